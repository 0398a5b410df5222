/*
 * A borderless, non-cancelable dialog holding only a spinner, opened and closed by BaseActivity's
 * showLoader and hideLoader.
 */
package com.app.general.general;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * The progress dialog shown while work is running.
 */
public class Loader extends Dialog {

    public Loader(Context context) {
        super(context);
        // Back-key and outside-touch cancel are both off, so only dismiss() closes it.
        setCancelable(false);
        setContentView(new ProgressBar(context));
        // The transparent window background leaves only the spinner visible. The null check covers
        // a dialog that has no window.
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
