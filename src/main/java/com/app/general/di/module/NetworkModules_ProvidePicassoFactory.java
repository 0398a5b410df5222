/*
 * Builds the Picasso image loader by fetching an Application and an OkHttpClient from their
 * providers and passing both to NetworkModules.providePicasso. The module wraps that client in an
 * OkHttp3Downloader, so images load through the same HTTP client. A null result is refused.
 */
package com.app.general.di.module;

import android.app.Application;

import com.squareup.picasso.Picasso;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for NetworkModules.providePicasso.
 */
public final class NetworkModules_ProvidePicassoFactory implements Factory<Picasso> {
  private final NetworkModules module;
  private final Provider<Application> applicationProvider;
  private final Provider<OkHttpClient> clientProvider;

  public NetworkModules_ProvidePicassoFactory(NetworkModules module, Provider<Application> applicationProvider, Provider<OkHttpClient> clientProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider fails at
    // get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public Picasso get() {  
    // The application is fetched before the client, and both are fetched on every get().
    Picasso provided = module.providePicasso(applicationProvider.get(), clientProvider.get());
    // A null Picasso becomes a NullPointerException here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Picasso> create(NetworkModules module, Provider<Application> applicationProvider, Provider<OkHttpClient> clientProvider) {  
    return new NetworkModules_ProvidePicassoFactory(module, applicationProvider, clientProvider);
  }
}
