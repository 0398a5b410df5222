/*
 * Builds the InputMethodManager by handing a Context from contextProvider to
 * AndroidModules.provideInputMethodManager. The module is called again on every get(), and a null
 * result is rejected.
 */
package com.app.general.di.module;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AndroidModules.provideInputMethodManager, built from the application context.
 */
public final class AndroidModules_ProvideInputMethodManagerFactory implements Factory<InputMethodManager> {
  private final AndroidModules module;
  private final Provider<Context> contextProvider;

  public AndroidModules_ProvideInputMethodManagerFactory(AndroidModules module, Provider<Context> contextProvider) {  
    // The asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later inside get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public InputMethodManager get() {  
    // The context is fetched first and then passed in. The module uses it to look up the input
    // method system service.
    InputMethodManager provided = module.provideInputMethodManager(contextProvider.get());
    // getSystemService can give null, and that null is turned into a NullPointerException here
    // instead of being returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<InputMethodManager> create(AndroidModules module, Provider<Context> contextProvider) {  
    return new AndroidModules_ProvideInputMethodManagerFactory(module, contextProvider);
  }
}
