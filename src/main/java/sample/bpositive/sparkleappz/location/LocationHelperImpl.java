package sample.bpositive.sparkleappz.location;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresPermission;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import sample.bpositive.sparkleappz.R;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static com.google.android.gms.location.LocationServices.FusedLocationApi;
import static com.google.android.gms.location.LocationServices.SettingsApi;

/**
 * Wraps GoogleApiClient and the fused location provider. It is its own connection, settings-result
 * and location listener, so one instance carries the whole flow: connect, check settings, then
 * send locations.
 */
public class LocationHelperImpl implements LocationHelper,
        ConnectionCallbacks, OnConnectionFailedListener, LocationListener,
        ResultCallback<LocationSettingsResult> {
    private static final String TAG = "LocationHelperImpl";

    /**
     * These are static, so configureUpdateFrequency on one instance changes the values for every
     * instance created afterwards. The defaults are 10 s normal and 5 s fastest.
     */
    private static long NORMAL_UPDATE_INTERVAL = 10000;
    private static long FASTEST_UPDATE_INTERVAL = 5000;
    private static int ACCURACY = LocationRequest.PRIORITY_HIGH_ACCURACY;

    private boolean mNeedOneTimeUpdate;
    private Context mContext;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest locationRequest;
    private LocationUpdatesCallback mLocationUpdatesCallback;

    /**
     * @param context                - the context in which it is created
     * @param locationUpdatesCallback - {@link LocationUpdatesCallback} object
     * @param needOneTimeUpdate      - if true then only the last known location is delivered,
     *                               otherwise
     *                               it will get location updates continuously
     */
    public LocationHelperImpl(@NonNull Context context, @NonNull LocationUpdatesCallback
            locationUpdatesCallback, boolean needOneTimeUpdate) {
        mContext = context;
        mLocationUpdatesCallback = locationUpdatesCallback;
        mNeedOneTimeUpdate = needOneTimeUpdate;
    }

    /**
     * Use this method to set the update interval of location and state the accuracy you want.
     *
     * @param normalUpdateInterval - Set the desired interval for active location updates, in
     *                             milliseconds.
     *                             <p>
     *                             The location services may be able to deliver updates at a faster
     *                             rate than requested when there are multiple apps that have
     *                             requested for location updates. However, note that no updates
     *                             will be received at a faster rate than the fastest rate requested
     *                             by any of the currently installed applications.
     * @param fastestUpdateInterval - explicitly set a fastest interval for location updates, in
     *                              milliseconds.
     *                              <p>
     *                              This controls the fastest rate at which your application will
     *                              receive location updates, which might be faster than interval in
     *                              some situations (for example, if other applications are
     *                              triggering location updates).
     * @param highAccuracy - if true then high level of accuracy will be demanded
     */
    @Override
    public void configureUpdateFrequency(long normalUpdateInterval, long fastestUpdateInterval,
                                         boolean highAccuracy) {
        // This takes effect only in later startLocationUpdates calls, because the request is built
        // there.
        NORMAL_UPDATE_INTERVAL = normalUpdateInterval;
        FASTEST_UPDATE_INTERVAL = fastestUpdateInterval;
        ACCURACY = highAccuracy ? LocationRequest.PRIORITY_HIGH_ACCURACY : LocationRequest
            .PRIORITY_BALANCED_POWER_ACCURACY;
    }

    /**
     * Use this method if you need GPS permission for fine location.
     */
    @Override
    @RequiresPermission(allOf = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission
        .ACCESS_FINE_LOCATION}) public void checkApiClientPermission() {
        Log.d(TAG, "checkApiClientPermission() called ");
        // Each call replaces the previous client without disconnecting it, so call this once per
        // instance.
        mGoogleApiClient = new GoogleApiClient.Builder(mContext).addApi(LocationServices.API)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .build();
        mGoogleApiClient.connect();

    }

    /**
     * This method will return a location object based on last location cached on Fused Location
     * Api.
     * this method should only be invoked when you are certain that the api client is connected.
     * call it inside {@link LocationUpdatesCallback#onGoogleApiClientConnected()}.
     *
     * @return the last known location, or null if none is available
     * @throws IllegalStateException if the api client is not connected
     */
    @Nullable @Override public Location getLastLocation() {
        Log.d(TAG, "getLastLocation() called");
        // This throws NullPointerException, not IllegalStateException, if checkApiClientPermission
        // was never called, because the client is then still null.
        if (!mGoogleApiClient.isConnected()) {
            throw new IllegalStateException("Google Api Client not connected. " +
                "call inside onGoogleApiClientConnected()");
        }
        Location location = FusedLocationApi.getLastLocation(mGoogleApiClient);
        Log.d(TAG, "getLastLocation() returned: " + location);
        return location;
    }

    /**
     * One your inside {@link LocationUpdatesCallback#onGoogleApiClientConnected()} method call
     * this method if you want
     * location updates.
     */
    @Override public void startLocationUpdates() {
        Log.d(TAG, "startLocationUpdates() called ");
        if (!mGoogleApiClient.isConnected()) {
            throw new IllegalStateException("Google Api Client not connected. " +
                "call inside onGoogleApiClientConnected()");
        }
        // Stored in a field because requestLocationUpdates reuses this exact request once the
        // settings check succeeds.
        locationRequest = createLocationRequest();
        // Get tack of changes in location services setting.
        LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest).setAlwaysShow(true).build();
        PendingResult<LocationSettingsResult> result = SettingsApi.checkLocationSettings
            (mGoogleApiClient, locationSettingsRequest);
        // The result arrives later in onResult; updates are requested only from there, or from
        // processActivityResult.
        result.setResultCallback(this);
    }

    /**
     * Call this method to stop location updates.
     */
    @Override public void stopLocationUpdates() {
        if (mGoogleApiClient == null || !mGoogleApiClient.isConnected()) {
            return;
        }
        FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
    }

    /**
     * Disconnect the google api client
     */
    @Override public void disconnectApiClient() {
        Log.d(TAG, "disconnectApiClient() called");
        if (mGoogleApiClient == null || !mGoogleApiClient.isConnected()) {
            return;
        }
        mGoogleApiClient.disconnect();
    }

    /**
     * Remove all callbacks from google api client.
     */
    @Override public void removeCallbacks() {
        stopLocationUpdates();
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnectionCallbacksRegistered(this)) {
                mGoogleApiClient.unregisterConnectionCallbacks(this);
            }
            if (mGoogleApiClient.isConnectionFailedListenerRegistered(this)) {
                mGoogleApiClient.unregisterConnectionFailedListener(this);
            }
        }
        // Updates are stopped above and a settings result still pending is dropped in onResult.
        mLocationUpdatesCallback = null;
    }


    /**
     * Call this method inside {@link android.app.Activity#onActivityResult(int requestCode, int
     * resultCode, Intent data)} to
     * listen the result from platform setting screen.
     */
    @Override public void processActivityResult(int resultCode) {
        // Result codes other than OK and CANCELED are ignored.
        switch (resultCode) {
            case RESULT_OK:
                //User agreed to make required location settings changes.
                if (mGoogleApiClient == null || !mGoogleApiClient.isConnected()) {
                    mLocationUpdatesCallback.onErrorGettingLocation(mContext.getString(R.string
                            .unknown_error_occured),
                        new Throwable("Google api clinet is either not connected or " +
                            "null"));
                } else {
                    // Send the available location immediately because requestLocationUpdates()
                    // takes
                    // some amount of time to return location.
                    if (mNeedOneTimeUpdate) {
                        // In one-time mode only the cached location is sent and no updates are
                        // registered.
                        sendLastKnownLocation();
                    } else {
                        // The cached fix goes out first so the caller gets a location before the
                        // first periodic update; it may be null.
                        sendLastKnownLocation();
                        requestLocationUpdates();
                    }
                }
                break;
            case RESULT_CANCELED:
                //User chose not to make required location settings changes.
                mLocationUpdatesCallback.onUserDeniedLocationAccess();
                break;
        }
    }

    /**
     * {@link LocationSettingsRequest}: the answer about the location settings of a device
     * which is submitted by
     * the calling app will be used to determine the attainability of the
     * LocationRequest which is
     * supplied in the builder together with the call. The provided callback
     * will receive a
     * {@link LocationSettingsResult} object containing the details of
     * specific location settings. Some of them are also available as direct
     * status accessors.
     */
    @Override public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
        Log.d(TAG, "onResult() called with: " +
            "locationSettingsResult = [" + locationSettingsResult.getStatus() + "]");
        final Status status = locationSettingsResult.getStatus();
        if (mLocationUpdatesCallback == null) {
            return;
        }
        // Status codes other than these three are ignored, and the caller gets no callback for
        // them.
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                // Well done!! Location settings are satisfied and we can
                // fetch the user's location.
                // Send the available location immediately because requestLocationUpdates() takes
                // some amount of time to return location.
                if (mNeedOneTimeUpdate) {
                    sendLastKnownLocation();
                } else {
                    sendLastKnownLocation();
                    requestLocationUpdates();
                }
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                // Location settings are not satisfied. But could be fixed by showing the user
                // a dialog.
                mLocationUpdatesCallback.onResolutionRequired(status);
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                // Location settings are not satisfied in this situation there is nothing that can do.
                mLocationUpdatesCallback.onErrorGettingLocation(mContext.getString(R.string
                        .app_can_not_chnge_locationn_settings),
                    new Throwable("Settings Change Unavailable"));
                break;
        }
    }

    protected LocationRequest createLocationRequest() {
        LocationRequest mLocationRequest = new LocationRequest();
        // Example: with the defaults, updates arrive about every 10 s, but never more often than
        // every 5 s.
        mLocationRequest.setInterval(NORMAL_UPDATE_INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL);
        mLocationRequest.setPriority(ACCURACY);
        return mLocationRequest;
    }

    /**
     * Does nothing when the client is null or not connected; otherwise it forwards the cached
     * location, which may be null.
     */
    protected void sendLastKnownLocation() {
        // Send the available location immediately because requestLocationUpdates()
        // takes
        // some amount of time to return location.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            Location location = FusedLocationApi.getLastLocation(mGoogleApiClient);
            mLocationUpdatesCallback.onLocationUpdated(location);
        }


    }

    /**
     * Uses the request built in startLocationUpdates, so that method must have run first.
     */
    protected void requestLocationUpdates() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            //noinspection MissingPermission
            FusedLocationApi.requestLocationUpdates(mGoogleApiClient, locationRequest, this);
        }
    }

    /**
     * Once Google Api Client is connected then {@link LocationUpdatesCallback#onGoogleApiClientConnected()}
     * will be called.
     */
    @Override public void onConnected(@Nullable Bundle bundle) {
        Log.d(TAG, "onConnected() called with: bundle = [" + bundle + "]");
        // This is the point from which callers may use getLastLocation and startLocationUpdates.
        mLocationUpdatesCallback.onGoogleApiClientConnected();
    }

    /**
     * If GoogleApiClient was suspended then {@link LocationUpdatesCallback#onErrorGettingLocation(String, Throwable)}
     * will be called with the argument "Connection Suspended".
     */
    @Override public void onConnectionSuspended(int cause) {
        Log.d(TAG, "onConnectionSuspended() called with: " +
            "cause = [" + cause + "]");
        mLocationUpdatesCallback.onErrorGettingLocation(mContext.getString(R.string
                .unknown_error_occured),
            new Throwable("Connection Suspended"));
    }

    /**
     * If api client connection failed then {@link LocationUpdatesCallback#onErrorGettingLocation(String, Throwable)}
     * will be called with the argument "Connection Failed".
     *
     * @param connectionResult - the connection result
     */
    @Override public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

        Log.d(TAG, "onConnectionFailed() called with: " +
            "connectionResult = [" + connectionResult + "]");
        // Falls back to a generic resource string when the result has no message.
        mLocationUpdatesCallback.onErrorGettingLocation(connectionResult.getErrorMessage() == null
                ? mContext.getString(R.string.unknown_error_occured) : connectionResult
                .getErrorMessage(),
            new Throwable("Connection Failed"));
    }

    /**
     * Every time the location changes, {@link LocationUpdatesCallback#onLocationUpdated(Location)}
     * will be called.
     */
    @Override public void onLocationChanged(Location newLocation) {
        Log.d(TAG, "onLocationChanged() called with: " +
            "location = [" + newLocation + "]");

        mLocationUpdatesCallback.onLocationUpdated(newLocation);
    }

}
