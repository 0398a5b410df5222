/*
 * Gives text views an asset typeface, named per view in layout XML or taken from a string resource
 * when none is named; CustomEditView calls the same static routine.
 */
package com.app.general.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.app.general.R;

/**
 * A TextView whose font comes from the CustomTextView styleable (index 0, an asset path), or the
 * font_lato asset when the layout names none.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(this, attrs);
    }

    static void applyFont(android.widget.TextView view, AttributeSet attrs) {
        // Returns early in the layout editor preview, so design tools render the view without
        // loading the asset font.
        if (view.isInEditMode()) return;
        Context context = view.getContext();
        String fontName = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            fontName = a.getString(0);
            a.recycle();
        }
        if (fontName == null) fontName = context.getString(R.string.font_lato);
        // Keeps the style the view already has, such as bold from XML, and uses NORMAL when no
        // typeface is set yet.
        view.setTypeface(Typeface.createFromAsset(context.getAssets(), fontName), view.getTypeface() == null ? Typeface.NORMAL : view.getTypeface().getStyle());
    }
}
