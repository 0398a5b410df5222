package com.app.general.materialhelper;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.transition.ChangeBounds;
import android.transition.Slide;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.Gravity;

import com.app.general.R;
import com.app.general.general.AbstractFragment;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Utility class to handle material design related helpers
 */
@Singleton
public class MaterialUtils {

    @Inject
    public MaterialUtils(){}

    /**
     * Method to check whether the current version of the phone is lollipop or not
     *
     * @return it will return boolean. Ture indicates the device is running on lollipop or later and false indicates, the current device is running on below lollipop
     */
    public boolean isLolipopAbove() {
        // Callers should guard the transition helper with this check, since it targets Lollipop
        // only.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Method which will add the transection effect while loading next screen and unloading the current screen.
     *
     * @param mContext        Context
     * @param newInstance     AbstractFragment Curent fragment
     * @param nextFragment AbstractFragment on which to add the transection effects
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void addTransectionEffect(Context mContext, AbstractFragment newInstance, AbstractFragment nextFragment) {

        // Each call inflates fresh transitions, so fragments never share transition objects across
        // calls.
        Transition mSet = TransitionInflater.from(mContext).inflateTransition(R.transition.change_image_trans);
        Transition mSlideLeftFade = TransitionInflater.from(mContext).inflateTransition(android.R.transition.slide_left);
        Transition mSlideRightFade = TransitionInflater.from(mContext).inflateTransition(android.R.transition.slide_right);


        // The same Slide instance serves as the enter transition for both fragments.
        final Slide mEnterTransition = new Slide(Gravity.RIGHT);
        mEnterTransition.setDuration(300);

        ChangeBounds mChangeBounds = new ChangeBounds();
        // This ChangeBounds is configured but never assigned to either fragment.
        mChangeBounds.setDuration(300);

        // newInstance may be null, for example on the first screen; nextFragment must not be.
        if (newInstance != null){
            newInstance.setSharedElementReturnTransition(mSlideLeftFade);
            newInstance.setExitTransition(mSlideRightFade);
            newInstance.setEnterTransition(mEnterTransition);
        }
        nextFragment.setEnterTransition(mEnterTransition);
        nextFragment.setSharedElementEnterTransition(mSet);





        // Turning off overlap makes the entering fragment wait until the exiting one finishes.
        nextFragment.setAllowEnterTransitionOverlap(false);
        nextFragment.setAllowReturnTransitionOverlap(false);
    }

}
