/*
 * Fills the injectable fields of an AbstractDialog from providers. The supertype injector runs
 * first, then masterGson, mBus and imm each receive the value of one get call on their provider.
 * Instances come from create or the constructor, which both take all four providers.
 */
package com.app.general.general;

import android.support.v4.app.DialogFragment;
import android.view.inputmethod.InputMethodManager;

import com.app.general.utils.MasterGson;
import com.app.general.utils.PostFromAnyThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractDialog_MembersInjector
    implements MembersInjector<AbstractDialog> {
  private final MembersInjector<DialogFragment> supertypeInjector;
  private final Provider<MasterGson> masterGsonProvider;
  private final Provider<PostFromAnyThreadBus> mBusProvider;
  private final Provider<InputMethodManager> immProvider;

  public AbstractDialog_MembersInjector(
      MembersInjector<DialogFragment> supertypeInjector,
      Provider<MasterGson> masterGsonProvider,
      Provider<PostFromAnyThreadBus> mBusProvider,
      Provider<InputMethodManager> immProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider
    // surfaces later as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert masterGsonProvider != null;
    this.masterGsonProvider = masterGsonProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert immProvider != null;
    this.immProvider = immProvider;
  }

  @Override
  public void injectMembers(AbstractDialog instance) {
    // A null target fails at once with an explicit message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.masterGson = masterGsonProvider.get();
    instance.mBus = mBusProvider.get();
    // Assigning imm directly works because the field is package-private and this class is in the
    // same package.
    instance.imm = immProvider.get();
  }

  public static MembersInjector<AbstractDialog> create(
      MembersInjector<DialogFragment> supertypeInjector,
      Provider<MasterGson> masterGsonProvider,
      Provider<PostFromAnyThreadBus> mBusProvider,
      Provider<InputMethodManager> immProvider) {
    return new AbstractDialog_MembersInjector(
        supertypeInjector, masterGsonProvider, mBusProvider, immProvider);
  }
}
