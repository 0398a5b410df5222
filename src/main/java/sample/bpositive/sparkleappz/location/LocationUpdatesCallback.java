package sample.bpositive.sparkleappz.location;

import android.location.Location;
import android.support.annotation.Nullable;

import com.google.android.gms.common.api.Status;

/**
 * Receives every outcome of LocationHelperImpl. All methods may be called any number of times,
 * since each settings result or location change triggers another call.
 */
public interface LocationUpdatesCallback {

    /**
     * This method is called when the Google Api client is connected. This method is the
     * starting point of getting location updates.
     */
    void onGoogleApiClientConnected();

    /**
     * This method will be called when some error has occurred while trying to get last known
     * location or while waiting
     * for location changes.
     *
     * @param errorMsg - appropriate error message
     * @param err      - {@link Throwable} to understand error in a better way
     */
    void onErrorGettingLocation(String errorMsg, Throwable err);

    /**
     * Called when the user declined to change the location settings on the
     * platform settings screen.
     */
    void onUserDeniedLocationAccess();

    /**
     * Called when user have location settings but they are need to be changed for them
     *
     * @param status is required to show dialog to user to let the user change the location
     *               settings.
     */
    void onResolutionRequired(Status status);

    /**
     * Called every time location is changes according to level of accuracy.
     *
     * @param location location will be <code>null</code> if there is no previously saved data or
     *                 location is not available on devices
     */
    void onLocationUpdated(@Nullable Location location);

}
