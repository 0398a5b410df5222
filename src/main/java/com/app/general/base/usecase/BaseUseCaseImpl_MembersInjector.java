/*
 * Dagger members injector for BaseUseCaseImpl that keeps one Provider per injected field and, in
 * injectMembers, takes a value from each and writes it straight into the protected fields of the
 * given instance. Whether a get returns a shared object or a new one depends on how the component
 * wrapped that provider. The component builds this class through create, passing the providers in
 * the same order as the fields.
 */
package com.app.general.base.usecase;

import com.app.general.utils.DateUtills;
import com.app.general.utils.MasterGson;
import com.app.general.utils.PostFromAnyThreadBus;
import com.app.general.utils.ValidationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseUseCaseImpl_MembersInjector
    implements MembersInjector<BaseUseCaseImpl> {
  private final Provider<MasterGson> masterGsonProvider;
  private final Provider<DateUtills> dateUtillsProvider;
  private final Provider<PostFromAnyThreadBus> mBusProvider;
  private final Provider<ValidationHelper> validationHelperProvider;

  public BaseUseCaseImpl_MembersInjector(
      Provider<MasterGson> masterGsonProvider,
      Provider<DateUtills> dateUtillsProvider,
      Provider<PostFromAnyThreadBus> mBusProvider,
      Provider<ValidationHelper> validationHelperProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider shows up as a
    // NullPointerException on the first injectMembers call.
    assert masterGsonProvider != null;
    this.masterGsonProvider = masterGsonProvider;
    assert dateUtillsProvider != null;
    this.dateUtillsProvider = dateUtillsProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert validationHelperProvider != null;
    this.validationHelperProvider = validationHelperProvider;
  }

@Override
  public void injectMembers(BaseUseCaseImpl instance) {  
    // A null instance fails here with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.masterGson = masterGsonProvider.get();
    instance.dateUtills = dateUtillsProvider.get();
    instance.mBus = mBusProvider.get();
    instance.validationHelper = validationHelperProvider.get();
  }

  public static MembersInjector<BaseUseCaseImpl> create(
      Provider<MasterGson> masterGsonProvider,
      Provider<DateUtills> dateUtillsProvider,
      Provider<PostFromAnyThreadBus> mBusProvider,
      Provider<ValidationHelper> validationHelperProvider) {  
      return new BaseUseCaseImpl_MembersInjector(masterGsonProvider, dateUtillsProvider, mBusProvider, validationHelperProvider);
  }
}
