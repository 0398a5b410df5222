package com.app.general;

import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.app.general.di.component.DaggerNetworkComponent;
import com.app.general.di.component.NetworkComponent;
import com.app.general.di.component.RareComponent;
import com.app.general.retrofit.ApiHeaders;

/**
 * Application class holding the shared instance and the dependency injection component.
 */
public class General extends MultiDexApplication{

    /**
     * Set in onCreate, so getInstance returns null before the application is created.
     */
    private static General mObject;
    private NetworkComponent injector;

    public static General getInstance() {
        return mObject;
    }

    /*
     * @see android.app.Application#onCreate()
     */
    @Override
    public void onCreate() {

        super.onCreate();

        // Assigned before the component is built so that code running during start-up can already
        // reach getInstance.
        mObject = this;

        // Enabling dex-multiplicity resources
        MultiDex.install(this);

        // One component for the whole process; getInjector and getRareInjector both return this
        // same instance.
        injector = DaggerNetworkComponent.create();

    }

    /**
     * Sets the device id suffix sent in the API headers.
     */
    protected void initAppIdentifiers(boolean isUser){
        // A user gets the suffix "_v" and any other caller gets "_u"; the value is stored for the
        // API headers.
        if (isUser){
            ApiHeaders.setDeviceIdSuffix("_v");
        }else {
            ApiHeaders.setDeviceIdSuffix("_u");
        }
    }

    public NetworkComponent getInjector() {
        return injector;
    }

    /**
     * Returns the network component typed as RareComponent, so that type must stay a supertype of
     * NetworkComponent.
     */
    public RareComponent getRareInjector(){
        return injector;
    }

}
