/*
 * Produces the OkHttpClient by handing an Application from applicationProvider to
 * NetworkModules.provideHttpClient. In the module that client gets 30-second connect and read
 * timeouts. Each get() calls the module again, and a null result is refused.
 */
package com.app.general.di.module;

import android.app.Application;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for NetworkModules.provideHttpClient.
 */
public final class NetworkModules_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModules module;
  private final Provider<Application> applicationProvider;

  public NetworkModules_ProvideHttpClientFactory(NetworkModules module, Provider<Application> applicationProvider) {  
    // The asserts are checked only when Java assertions are enabled; a null argument otherwise
    // fails at get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkHttpClient get() {  
    // The application is fetched from its provider before the module is called.
    OkHttpClient provided = module.provideHttpClient(applicationProvider.get());
    // A null client becomes a NullPointerException here, so callers never receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(NetworkModules module, Provider<Application> applicationProvider) {  
    return new NetworkModules_ProvideHttpClientFactory(module, applicationProvider);
  }
}
