package com.app.general.utils;

import com.nineoldandroids.animation.Animator;

/**
 * Called when a YoYo animation starts and ends; the other animator events are ignored.
 */
public abstract class YOYOAnimationListener implements Animator.AnimatorListener {

    /**
     * Left empty so subclasses implement only onAnimationStart and onAnimationEnd.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
