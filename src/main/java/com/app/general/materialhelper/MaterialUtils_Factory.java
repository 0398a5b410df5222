/*
 * Dagger factory whose single INSTANCE builds a new MaterialUtils on every get(); create() returns
 * it.
 */
package com.app.general.materialhelper;

import dagger.internal.Factory;

public enum  MaterialUtils_Factory implements Factory<MaterialUtils> {
    INSTANCE;

    @Override
    public MaterialUtils get() {
        return new MaterialUtils();
    }

    public static Factory<MaterialUtils> create() {
        return INSTANCE;
    }
}
