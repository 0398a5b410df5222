/*
 * Dagger members injector for SuperAsync. It first lets the supertype injector handle any members
 * of AsyncTask, then writes the package-private mRequest and masterGson fields. Both providers are
 * asked for a value on every injectMembers call. A null instance throws NullPointerException.
 */
package com.app.general.async;

import android.os.AsyncTask;

import com.app.general.utils.MasterGson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuperAsync_MembersInjector implements MembersInjector<SuperAsync> {
  private final MembersInjector<AsyncTask<Void, Void, String>> supertypeInjector;
  private final Provider<GeneralRequest> mRequestProvider;
  private final Provider<MasterGson> masterGsonProvider;

  public SuperAsync_MembersInjector(MembersInjector<AsyncTask<Void, Void, String>> supertypeInjector, Provider<GeneralRequest> mRequestProvider, Provider<MasterGson> masterGsonProvider) {  
    // These null checks are asserts and run only with assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mRequestProvider != null;
    this.mRequestProvider = mRequestProvider;
    assert masterGsonProvider != null;
    this.masterGsonProvider = masterGsonProvider;
  }

  @Override
  public void injectMembers(SuperAsync instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members go first, so any injected AsyncTask fields are set before SuperAsync's
    // own.
    supertypeInjector.injectMembers(instance);
    instance.mRequest = mRequestProvider.get();
    instance.masterGson = masterGsonProvider.get();
  }

  public static MembersInjector<SuperAsync> create(MembersInjector<AsyncTask<Void, Void, String>> supertypeInjector, Provider<GeneralRequest> mRequestProvider, Provider<MasterGson> masterGsonProvider) {  
    return new SuperAsync_MembersInjector(supertypeInjector, mRequestProvider, masterGsonProvider);
  }
}
