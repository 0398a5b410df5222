package sample.bpositive.sparkleappz.location;

import android.Manifest;
import android.location.Location;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresPermission;

/**
 * Contract for a fused-location wrapper: connect first, then read or request locations only after
 * the connected callback has fired.
 */
public interface LocationHelper {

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
    void configureUpdateFrequency(long normalUpdateInterval, long fastestUpdateInterval, boolean
            highAccuracy);

    /**
     * Use this method if you need GPS permission for fine location.
     */
    @RequiresPermission(allOf = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission
        .ACCESS_FINE_LOCATION}) void checkApiClientPermission();

    /**
     * This method will return a location object based on last location cached on Fused Location
     * Api.
     * this method should only be invoked when you are certain that the api client is connected.
     * call it inside {@link LocationUpdatesCallback#onGoogleApiClientConnected()}.
     *
     * @return the last known location, or null if none is available
     * @throws IllegalStateException if the api client is not connected
     */
    @Nullable Location getLastLocation();

    /**
     * One your inside {@link LocationUpdatesCallback#onGoogleApiClientConnected()} method call
     * this method if you want
     * location updates.
     */
    void startLocationUpdates();

    /**
     * Call this method to stop location updates.
     */
    void stopLocationUpdates();

    /**
     * Disconnect the google api client
     */
    void disconnectApiClient();

    /**
     * Remove all callbacks from google api client.
     */
    void removeCallbacks();

    /**
     * Call this method inside {@link android.app.Activity#onActivityResult(int requestCode, int
     * resultCode, Intent data)} to
     * listen the result from platform setting screen.
     */
    void processActivityResult(int resultCode);
}
