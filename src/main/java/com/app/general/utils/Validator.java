package com.app.general.utils;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * The checks behind ValidationHelper's rules. Each answers the question its name asks: isMinLength
 * and isEmoji report a fault, checkEmail reports a malformed address, checkPhone a well-formed
 * number.
 */
public class Validator {
    private static final Validator INSTANCE = new Validator();
    /**
     * Whole-string match: an optional + then 10 to 13 digits, with no spaces or dashes.
     * "+919876543210" passes; "98765 43210" does not.
     */
    private static final Pattern PHONE = Pattern.compile("\\+?[0-9]{10,13}");

    public static Validator getInstance() {
        return INSTANCE;
    }

    /**
     * True when the value is shorter than min characters.
     */
    public boolean isMinLength(String value, int min) {
        // Null counts as too short.
        return value == null || value.length() < min;
    }

    /**
     * True when the value holds an emoji or another character outside the basic plane.
     */
    public boolean isEmoji(String value) {
        if (value == null) return false;
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // One surrogate half flags any character beyond the basic plane; OTHER_SYMBOL also
            // catches symbols inside it, such as ©.
            if (Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL) return true;
        }
        return false;
    }

    /**
     * True when the value is not a well-formed email address.
     */
    public boolean checkEmail(String value) {
        // matches needs the whole value to be an address; a null value throws, here and in
        // checkPhone.
        return !Patterns.EMAIL_ADDRESS.matcher(value).matches();
    }

    /**
     * True when the value is a phone number of 10 to 13 digits, with an optional leading +.
     */
    public boolean checkPhone(String value) {
        return PHONE.matcher(value).matches();
    }
}
