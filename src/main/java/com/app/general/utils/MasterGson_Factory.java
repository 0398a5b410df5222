/*
 * Dagger factory that asks the Gson provider on every get, so each MasterGson built here wraps
 * whatever Gson the provider supplies at that moment.
 */
package com.app.general.utils;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a MasterGson on the provided Gson.
 */
public final class MasterGson_Factory implements Factory<MasterGson> {
  private final Provider<Gson> gsonProvider;

  public MasterGson_Factory(Provider<Gson> gsonProvider) {  
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MasterGson get() {  
    return new MasterGson(gsonProvider.get());
  }

  public static Factory<MasterGson> create(Provider<Gson> gsonProvider) {  
    return new MasterGson_Factory(gsonProvider);
  }
}
