/*
 * Compound radio-style button: it inflates the blood_group layout into itself, applies a font and
 * label read from XML attributes, and reports taps on its inner row to one listener by passing its
 * own view id. Tapping does not change the selection; the owner sets it through setCheck.
 */
package sample.bpositive.sparkleappz.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import sample.bpositive.sparkleappz.R;

public class BloodGroupButton extends LinearLayout {
    TextView radioText;
    LinearLayout llRadio;
    Typeface myTypeface;
    CustomBloodGroupButtonSelectedListener callback;

    public BloodGroupButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Skipped in layout-editor previews, so nothing is inflated there and the child fields
        // stay null.
        if (!isInEditMode()) {
            init(attrs);
            setUpView(context, attrs);
        }
    }

    public BloodGroupButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(attrs);
            setUpView(context, attrs);
        }
    }

    public BloodGroupButton(Context context) {
        super(context);
        if (!isInEditMode()) {
            init(null);
            setUpView(context, null);
        }
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            // Index 0 of CustomTextView is read as an asset font path; without it the lato font
            // string is used. This runs before setUpView so the typeface exists when it is
            // applied.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            String fontName = a.getString(0);
            if (fontName != null) {
                myTypeface = Typeface.createFromAsset(getContext().getAssets(), fontName);
            } else {
                myTypeface = Typeface.createFromAsset(getContext().getAssets(), getResources().getString(R.string.font_lato));
            }
            a.recycle();
        }
    }

    public void setCounter(String strCounts) {

    }

    private void setUpView(Context mContext, AttributeSet attrs) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.blood_group, this);
        radioText = (TextView) v.findViewById(R.id.m_radio_text);
        llRadio = (LinearLayout) v.findViewById(R.id.m_ll_radio);
        llRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // Sends this view's id, not the row's, so a parent holding several buttons can
                    // tell them apart.
                    callback.onBloodGroupButtonSelected(getId());
                }
            }
        });
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BloodGroupButton);
            // Index 0 of BloodGroupButton gives the label; when it is absent the layout's own text
            // stays.
            String text = a.getString(0);
            if (text != null) {
                radioText.setText(text);
            }
            a.recycle();
        }
        // When built from code with no attributes, myTypeface was never set and is null here.
        radioText.setTypeface(myTypeface);
    }

    /**
     * @param b if true, marks the button as selected, otherwise clears the selection
     */
    public void setCheck(boolean b) {
        // Selection is kept on the inner row, so the state shows on that row rather than on this
        // view.
        llRadio.setSelected(b);
    }

    /**
     * Sets a listener that is notified when the user taps this button.
     */
    public void setOnBloodGroupButtonSelectedListener(CustomBloodGroupButtonSelectedListener callback) {
        this.callback = callback;
    }

    /**
     * Interface definition for a callback to be invoked when a user taps on the radio button.
     */
    public interface CustomBloodGroupButtonSelectedListener {

        void onBloodGroupButtonSelected(int radioItem);
    }
}
