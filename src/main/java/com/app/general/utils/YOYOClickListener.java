/*
 * Static helpers that play a YoYo animation technique on a view for the given duration; the second
 * variant also attaches a listener that receives the animation's callbacks.
 */
package com.app.general.utils;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class YOYOClickListener {

    public static void animateMe(final View av, Techniques techniques, long duration) {
        YoYo.with(techniques)
                .duration(duration)
                .playOn(av);
    }

    public static void animateMe(final View av, Techniques techniques, long duration, final YOYOAnimationListener listener) {
        YoYo.with(techniques)
                .duration(duration)
                .withListener(listener)
                .playOn(av);
    }
}
