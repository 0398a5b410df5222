/*
 * Dagger factory that builds a new MarshMallowHelper on each get() call, shared through its single
 * INSTANCE.
 */
package com.app.general.materialhelper;

import dagger.internal.Factory;

public enum  MarshMallowHelper_Factory implements Factory<MarshMallowHelper> {
    INSTANCE;

    @Override
    public MarshMallowHelper get() {
        return new MarshMallowHelper();
    }

    public static Factory<MarshMallowHelper> create() {
        return INSTANCE;
    }
}
