/*
 * Otto bus that enforces use on the main thread and makes that workable by handing posts from
 * other threads to a handler on the main looper.
 */
package com.app.general.utils;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * An Otto bus whose events are always delivered on the main thread, whoever posts them.
 */
public class PostFromAnyThreadBus extends Bus {
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public PostFromAnyThreadBus() {
        super(ThreadEnforcer.MAIN);
    }

    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            // Off the main thread the post is queued, so the caller returns before any subscriber
            // runs.
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    PostFromAnyThreadBus.super.post(event);
                }
            });
        }
    }
}
