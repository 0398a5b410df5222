/*
 * Dagger factory that builds a new ValidationHelper on every get() call, passing the Context taken
 * from the supplied provider at that moment; the null check runs only when assertions are enabled.
 */
package com.app.general.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidationHelper_Factory implements Factory<ValidationHelper> {
  private final Provider<Context> contextProvider;

  public ValidationHelper_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ValidationHelper get() {  
    return new ValidationHelper(contextProvider.get());
  }

  public static Factory<ValidationHelper> create(Provider<Context> contextProvider) {  
    return new ValidationHelper_Factory(contextProvider);
  }
}
