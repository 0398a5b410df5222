/*
 * Hands out the application Context by calling AndroidModules.provideAppContext on each get(). A
 * null result is rejected instead of passed on.
 */
package com.app.general.di.module;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Dagger factory for AndroidModules.provideAppContext.
 */
public final class AndroidModules_ProvideAppContextFactory implements Factory<Context> {
  private final AndroidModules module;

  public AndroidModules_ProvideAppContextFactory(AndroidModules module) {  
    // This assert only runs when Java assertions are enabled; otherwise a null module is stored
    // and fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {  
    Context provided = module.provideAppContext();
    // A null from the module becomes a NullPointerException here, so get() never returns null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(AndroidModules module) {  
    return new AndroidModules_ProvideAppContextFactory(module);
  }
}
