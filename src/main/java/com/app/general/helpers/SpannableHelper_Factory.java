/*
 * Creates a new SpannableHelper from a Context supplied by contextProvider. Nothing is cached, so
 * each get() returns a different instance.
 */
package com.app.general.helpers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new SpannableHelper on each get() call.
 */
public final class SpannableHelper_Factory implements Factory<SpannableHelper> {
  private final Provider<Context> contextProvider;

  public SpannableHelper_Factory(Provider<Context> contextProvider) {  
    // Checked only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SpannableHelper get() {  
    // The context is fetched on every call and passed to the constructor.
    return new SpannableHelper(contextProvider.get());
  }

  public static Factory<SpannableHelper> create(Provider<Context> contextProvider) {  
    return new SpannableHelper_Factory(contextProvider);
  }
}
