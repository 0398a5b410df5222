/*
 * Dagger members injector that fills SuperAsync2's package-private mRequest and masterGson fields,
 * which requires it to sit in the same package. Each injectMembers call fetches a fresh value from
 * both providers. A null instance throws NullPointerException instead of being skipped.
 */
package com.app.general.async;

import com.app.general.utils.MasterGson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuperAsync2_MembersInjector implements MembersInjector<SuperAsync2> {
  private final Provider<GeneralRequest> mRequestProvider;
  private final Provider<MasterGson> masterGsonProvider;

  public SuperAsync2_MembersInjector(Provider<GeneralRequest> mRequestProvider, Provider<MasterGson> masterGsonProvider) {  
    // These null checks are asserts and run only with assertions enabled.
    assert mRequestProvider != null;
    this.mRequestProvider = mRequestProvider;
    assert masterGsonProvider != null;
    this.masterGsonProvider = masterGsonProvider;
  }

  @Override
  public void injectMembers(SuperAsync2 instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRequest = mRequestProvider.get();
    instance.masterGson = masterGsonProvider.get();
  }

  public static MembersInjector<SuperAsync2> create(Provider<GeneralRequest> mRequestProvider, Provider<MasterGson> masterGsonProvider) {  
    return new SuperAsync2_MembersInjector(mRequestProvider, masterGsonProvider);
  }
}
