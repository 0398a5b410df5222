/*
 * Builds the places Retrofit client from an OkHttpClient and a Gson supplied by providers. In the
 * module its base URL is the system property places.base.url when set, else
 * BuildConfig.PLACE_API_URL. It is bound under @Named("Google") to keep it apart from the main
 * Retrofit.
 */
package com.app.general.di.module;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for NetworkModules.providePlaceApiClient.
 */
public final class NetworkModules_ProvidePlaceApiClientFactory implements Factory<Retrofit> {
  private final NetworkModules module;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<Gson> gsonProvider;

  public NetworkModules_ProvidePlaceApiClientFactory(NetworkModules module, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {  
    // The asserts are checked only with Java assertions enabled.
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {  
    // The client is fetched before the Gson, and both are fetched on every get(). Through them
    // this Retrofit shares one HTTP client and converter setup with the main server client.
    Retrofit provided = module.providePlaceApiClient(clientProvider.get(), gsonProvider.get());
    // A null Retrofit becomes a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit> create(NetworkModules module, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {  
    return new NetworkModules_ProvidePlaceApiClientFactory(module, clientProvider, gsonProvider);
  }
}
