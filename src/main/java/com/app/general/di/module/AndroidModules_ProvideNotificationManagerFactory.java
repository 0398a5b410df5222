/*
 * Builds the NotificationManager by passing a Context from contextProvider to
 * AndroidModules.provideNotificationManager. Each get() repeats the lookup, and a null result is
 * refused.
 */
package com.app.general.di.module;

import android.content.Context;
import android.app.NotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AndroidModules.provideNotificationManager, built from the application context.
 */
public final class AndroidModules_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final AndroidModules module;
  private final Provider<Context> contextProvider;

  public AndroidModules_ProvideNotificationManagerFactory(AndroidModules module, Provider<Context> contextProvider) {  
    // Both asserts are checked only when Java assertions are enabled; without them a null argument
    // fails at get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {  
    // The context is fetched first, and the module asks it for the notification system service.
    NotificationManager provided = module.provideNotificationManager(contextProvider.get());
    // A null service lookup is turned into a NullPointerException here, so get() returns only a
    // real manager.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NotificationManager> create(AndroidModules module, Provider<Context> contextProvider) {  
    return new AndroidModules_ProvideNotificationManagerFactory(module, contextProvider);
  }
}
