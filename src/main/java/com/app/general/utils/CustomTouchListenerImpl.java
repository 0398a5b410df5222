/*
 * Adapts raw touch events on a view to one of two callback interfaces, depending on which
 * constructor built it. With a CustomTouchListener, down, up and move actions go straight to its
 * methods. With a CustomPressDoubleClickListener, each event first passes through a
 * GestureDetector whose GestureListener reports press, release and double tap, and onTouch itself
 * also reports release on up and move.
 */
package com.app.general.utils;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class CustomTouchListenerImpl implements View.OnTouchListener {

    /**
     * Both constructors create it, but it is only fed events when doubleClickListener is set,
     * because its listener calls that field.
     */
    GestureDetector mDetector;
    CustomTouchListener callback;
    CustomPressDoubleClickListener doubleClickListener;

    /**
     * Leaves callback null, so onTouch takes its gesture branch.
     */
    public CustomTouchListenerImpl(Context context, CustomPressDoubleClickListener customPressDoubleClickListener) {

        this.mDetector = new GestureDetector(context, new GestureListener());
        this.doubleClickListener = customPressDoubleClickListener;

    }

    /**
     * Leaves doubleClickListener null, so the GestureDetector is never fed and only the direct
     * down, up and move callbacks fire.
     */
    public CustomTouchListenerImpl(Context context, CustomTouchListener listener) {

        this.mDetector = new GestureDetector(context, new GestureListener());
        this.callback = listener;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // The detector runs before the switch below. On a quick tap, onPressedRelease can
        // therefore fire from both onSingleTapUp and the up branch.
        if (doubleClickListener != null) {
            this.mDetector.onTouchEvent(event);
        }

        if (callback != null) {

            // getAction() is compared unmasked, so multi-touch actions such as a second pointer
            // going down fall to default and return false.
            switch (event.getAction()) {

                case MotionEvent.ACTION_UP:
                    callback.onUp(v);
                    break;

                case MotionEvent.ACTION_DOWN:
                    callback.onDown(v);
                    // consume the down event so the rest of the gesture is delivered
                    return true;

                case MotionEvent.ACTION_MOVE:
                    callback.onMove(v);
                    break;

                default:
                    return false;
            }

        } else {

            switch (event.getAction()) {

                // Returning true on down keeps the view receiving the move and up events that
                // follow.
                case MotionEvent.ACTION_DOWN:
                    return true;

                case MotionEvent.ACTION_UP:
                    doubleClickListener.onPressedRelease();
                    break;

                // A move counts as a release, so a drag ends the pressed state reported by
                // onPressed.
                case MotionEvent.ACTION_MOVE:
                    doubleClickListener.onPressedRelease();
                    break;

                default:
                    return false;
            }

        }
        return false;
    }

    public interface CustomTouchListener {

        void onDown(View v);

        void onUp(View v);

        void onMove(View v);

    }

    public interface CustomPressDoubleClickListener {
        void onPressed();

        void onPressedRelease();

        void onDoubleClick();
    }

    /**
     * Reached only through mDetector, which onTouch feeds only when doubleClickListener is set.
     * Every override returns true to mark the gesture as handled.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            doubleClickListener.onPressed();
            return true;

        }


        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            doubleClickListener.onPressedRelease();
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            doubleClickListener.onPressedRelease();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            Log.d("Double Tap", "Tapped at: (" + e.getX() + "," + e.getY() + ")");
            doubleClickListener.onDoubleClick();
            return true;
        }
    }
}
