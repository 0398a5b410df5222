package com.app.general.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.general.General;

import javax.inject.Inject;

/**
 * Posts the connectivity (a Boolean: online or not) on the bus whenever it changes.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Inject
    PostFromAnyThreadBus mBus;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A receiver built outside the component arrives without a bus; the bus is filled on first
        // delivery.
        if (mBus == null) {
            General.getInstance().getInjector().inject(this);
        }
        // Posts a boxed Boolean, so subscribers must take a Boolean event.
        mBus.post(CheckInternet.checkInternetConnection(context));
    }
}
