package com.app.general.utils;

import android.util.Base64;

import javax.inject.Inject;

/**
 * Base64 text for bytes and back.
 */
public class Base64Encoder {

    @Inject
    public Base64Encoder() {
    }

    public String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
