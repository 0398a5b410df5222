package com.app.general.utils;

import javax.inject.Inject;

/**
 * The Base64 encoder the component provides; nothing in the app encodes through it yet.
 */
public class Base64Encoder {

    /**
     * Injectable with no arguments, so the component can build it through Base64Encoder_Factory.
     */
    @Inject
    public Base64Encoder() {
    }
}
