/*
 * Dagger factory that constructs a GeneralRequest from an OkHttpClient provider and a Gson
 * provider. Each get() asks both providers again and returns a new instance, so any reuse depends
 * on the caller holding on to one.
 */
package com.app.general.async;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class GeneralRequest_Factory implements Factory<GeneralRequest> {
  private final Provider<OkHttpClient> mOkHttpClientProvider;
  private final Provider<Gson> mGsonProvider;

  public GeneralRequest_Factory(Provider<OkHttpClient> mOkHttpClientProvider, Provider<Gson> mGsonProvider) {  
    // These checks are assert statements, so they run only when assertions are enabled.
    assert mOkHttpClientProvider != null;
    this.mOkHttpClientProvider = mOkHttpClientProvider;
    assert mGsonProvider != null;
    this.mGsonProvider = mGsonProvider;
  }

  @Override
  public GeneralRequest get() {  
    return new GeneralRequest(mOkHttpClientProvider.get(), mGsonProvider.get());
  }

  public static Factory<GeneralRequest> create(Provider<OkHttpClient> mOkHttpClientProvider, Provider<Gson> mGsonProvider) {  
    return new GeneralRequest_Factory(mOkHttpClientProvider, mGsonProvider);
  }
}
