/*
 * Supplies Android system objects for injection. The application and its context both come from
 * General.getInstance(). The notification and input-method managers are looked up through
 * whichever Context the graph injects.
 */
package com.app.general.di.module;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.app.general.General;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Android system objects, all taken from the running application.
 */
@Module
public class AndroidModules {

    @Provides
    @Singleton
    public Application provideApp() {
        // provideApp and provideAppContext both return this same call, so Application and Context
        // resolve to one object, each held as a singleton.
        return General.getInstance();
    }

    @Provides
    @Singleton
    public Context provideAppContext() {
        return General.getInstance();
    }

    @Provides
    public NotificationManager provideNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Provides
    public InputMethodManager provideInputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
