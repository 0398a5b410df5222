package com.app.general.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Use to get User input between integerDigits,decimalDigits

public class DecimalDigitsInputFilter implements InputFilter {
    private Pattern mPattern;
    public DecimalDigitsInputFilter(int integerDigits, int decimalDigits) {
        // Allows up to integerDigits digits, an optional dot and up to decimalDigits digits after
        // it, or an empty string.
        mPattern = Pattern.compile("[0-9]{0," + integerDigits+ "}+((\\."+"[0-9]{0,"+ decimalDigits +"})?)||(\\."+")?");
    }
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Matches the text the field would hold after this edit.
        Matcher matcher = mPattern.matcher(dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length()));
        if (!matcher.matches())
            return "";
        // Returning null accepts the edit unchanged; "" rejects it.
        return null;
    }
}
