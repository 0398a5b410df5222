/*
 * Base for splash-flow fragments: once the host activity exists, it is stored as the navigation
 * listener through which subclasses report screen events such as animation end, register taps,
 * registration data and submit.
 */
package sample.bpositive.sparkleappz.frags.splash.base;

import android.os.Bundle;

import sample.bpositive.sparkleappz.activities.SplashActivity;
import sample.bpositive.sparkleappz.frags.BaseFrag;
import sample.bpositive.sparkleappz_.model.UserRegistration;

public abstract class SplashBase extends BaseFrag {

    SplashNavigationInterface listener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fragments using this base must be hosted by SplashActivity; any other host makes this
        // cast throw ClassCastException.
        setListener((SplashActivity) getActivity());
    }

    public SplashNavigationInterface getListener() {
        return listener;
    }

    public void setListener(SplashNavigationInterface listener) {
        this.listener = listener;
    }


    public interface SplashNavigationInterface {
        void onScreen1AnimationFinish();

        void onScreenOpenRegisterClick();

        void onScreen2RegisterNextClick(UserRegistration registration);

        void onScreen3SubmitClick(boolean needToProcess);
    }

}
