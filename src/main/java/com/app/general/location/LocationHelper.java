/*
 * Declares a location contract: connecting an API client, starting and stopping updates at
 * configurable intervals, handling an activity result, and reading the last location.
 */
package com.app.general.location;

import android.location.Location;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresPermission;

public interface LocationHelper {
    /**
     * Both coarse and fine location permissions are required here.
     */
    @RequiresPermission(allOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    void connectApiClient();

    void startLocationUpdates();

    void stopLocationUpdates();

    void disconnectApiClient();

    void configureUpdateFrequency(long updateInterval, long fastestUpdateInterval, boolean forceRefresh);

    void processActivityResult(int resultCode);

    void removeCallbacks();

    @Nullable
    Location getLastLocation();
}
