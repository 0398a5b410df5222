// Stand-in for Google Play services' GoogleApiClient (not served here): the services it connects
// to live in this process, so connecting always succeeds, on the main looper.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
    private final Context context;
    private final List<ConnectionCallbacks> callbacks = new ArrayList<>();
    private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();
    private boolean connected;

    private GoogleApiClient(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Connecting always succeeds here, posted to the main looper, and failure listeners are stored
     * but never called, unlike Play services.
     */
    public void connect() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                connected = true;
                for (ConnectionCallbacks c : new ArrayList<>(callbacks)) c.onConnected(null);
            }
        });
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnectionCallbacksRegistered(ConnectionCallbacks c) {
        return callbacks.contains(c);
    }

    public void unregisterConnectionCallbacks(ConnectionCallbacks c) {
        callbacks.remove(c);
    }

    public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener l) {
        return failedListeners.contains(l);
    }

    public void unregisterConnectionFailedListener(OnConnectionFailedListener l) {
        failedListeners.remove(l);
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(com.google.android.gms.common.ConnectionResult result);
    }

    public static class Builder {
        private final GoogleApiClient client;
        private boolean autoManage;

        public Builder(Context context) {
            client = new GoogleApiClient(context);
        }

        public Builder addApi(Api api) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks c) {
            client.callbacks.add(c);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener l) {
            client.failedListeners.add(l);
            return this;
        }

        /** The client connects now and lives as long as the activity. */
        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener l) {
            autoManage = true;
            return addOnConnectionFailedListener(l);
        }

        public GoogleApiClient build() {
            // Connects at build and never disconnects on its own, unlike Play services, where an
            // auto-managed client follows the activity's onStart and onStop.
            if (autoManage) client.connect();
            return client;
        }
    }
}
