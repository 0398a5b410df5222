/*
 * Hands out the Application by calling AndroidModules.provideApp on each get(). A null result is
 * rejected instead of returned.
 */
package com.app.general.di.module;

import android.app.Application;

import dagger.internal.Factory;

/**
 * Dagger factory for AndroidModules.provideApp.
 */
public final class AndroidModules_ProvideAppFactory implements Factory<Application> {
  private final AndroidModules module;

  public AndroidModules_ProvideAppFactory(AndroidModules module) {  
    // The assert is active only with Java assertions enabled; without them a null module surfaces
    // at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Application get() {  
    Application provided = module.provideApp();
    // Turns a null from the module into a NullPointerException, so callers never see null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Application> create(AndroidModules module) {  
    return new AndroidModules_ProvideAppFactory(module);
  }
}
