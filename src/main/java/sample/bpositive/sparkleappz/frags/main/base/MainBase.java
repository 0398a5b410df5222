/*
 * Base for fragments hosted by MainActivity: once the activity exists, it takes that activity as
 * its navigation listener and copies the activity's current location. Subclasses can then report
 * hospital, donor and profile taps and read the location through the getters.
 */
package sample.bpositive.sparkleappz.frags.main.base;

import android.os.Bundle;

import sample.bpositive.sparkleappz.activities.MainActivity;
import sample.bpositive.sparkleappz.frags.BaseFrag;
import sample.bpositive.sparkleappz_.model.places.Location;
import sample.bpositive.sparkleappz_.model.places.Result;

public abstract class MainBase extends BaseFrag {

    public interface MainNavigationListener {

        void onNearByHospitalClick(Result result);

        void onNearByDonorClick(String s, String s1, String s2, String s3);

        void onProfileClick();
    }


    /**
     * Copied once in onActivityCreated and null before that.
     */
    Location currentLocation;

    public Location getCurrentLocation() {

        return currentLocation;
    }

    MainNavigationListener listener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host to be MainActivity, and any other host throws
        // ClassCastException here.
        setListener(((MainActivity) getActivity()));
        currentLocation = ((MainActivity) getActivity()).getCurrentLocation();
    }

    public MainNavigationListener getListener() {
        return listener;
    }

    public void setListener(MainNavigationListener listener) {
        this.listener = listener;
    }


}
