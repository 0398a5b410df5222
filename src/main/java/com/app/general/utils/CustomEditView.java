package com.app.general.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * An EditText with the same font rule as CustomTextView.
 */
public class CustomEditView extends AppCompatEditText {

    public CustomEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Uses CustomTextView's font lookup, so both widgets read the same attribute and fall back
        // to the same default.
        CustomTextView.applyFont(this, attrs);
    }
}
