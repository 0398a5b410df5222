/*
 * Hands out the Gson from NetworkModules.provideGson by calling the module on every get(). A null
 * result throws instead of being returned.
 */
package com.app.general.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;


/**
 * Dagger factory for NetworkModules.provideGson.
 */
public final class NetworkModules_ProvideGsonFactory implements Factory<Gson> {
  private final NetworkModules module;

  public NetworkModules_ProvideGsonFactory(NetworkModules module) {  
    // The assert only fires when Java assertions are enabled.
    assert module != null;
    this.module = module;

  }

  @Override
  public Gson get() {  
    Gson provided = module.provideGson();
    // A null from the module becomes a NullPointerException here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Gson> create(NetworkModules module) {  
    return new NetworkModules_ProvideGsonFactory(module);
  }
}
