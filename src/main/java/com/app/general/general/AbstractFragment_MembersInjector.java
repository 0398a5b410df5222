/*
 * Fills the seven injectable fields of AbstractFragment from providers. It first passes the
 * instance to the supertype injector for Fragment's own fields, then assigns each field from one
 * get call on its provider, in a fixed order. Instances come from create or the constructor, which
 * both take the supertype injector and all seven providers.
 */
package com.app.general.general;

import android.support.v4.app.Fragment;
import android.view.inputmethod.InputMethodManager;

import com.app.general.db.DBHelper;
import com.app.general.utils.DateUtills;
import com.app.general.utils.MasterGson;
import com.app.general.utils.PostFromAnyThreadBus;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractFragment_MembersInjector
    implements MembersInjector<AbstractFragment> {
  /**
   * Handles the base Fragment type, so its members are filled before this class's own fields.
   */
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<Gson> mGsonProvider;
  private final Provider<Picasso> mPicassoProvider;
  private final Provider<InputMethodManager> immProvider;
  private final Provider<MasterGson> masterGsonProvider;
  private final Provider<PostFromAnyThreadBus> mBusProvider;
  private final Provider<DateUtills> dateUtillsProvider;
  private final Provider<DBHelper> mDbHelperProvider;

  public AbstractFragment_MembersInjector(
      MembersInjector<Fragment> supertypeInjector,
      Provider<Gson> mGsonProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<InputMethodManager> immProvider,
      Provider<MasterGson> masterGsonProvider,
      Provider<PostFromAnyThreadBus> mBusProvider,
      Provider<DateUtills> dateUtillsProvider,
      Provider<DBHelper> mDbHelperProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider
    // surfaces as a NullPointerException at its first get call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mGsonProvider != null;
    this.mGsonProvider = mGsonProvider;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
    assert immProvider != null;
    this.immProvider = immProvider;
    assert masterGsonProvider != null;
    this.masterGsonProvider = masterGsonProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert dateUtillsProvider != null;
    this.dateUtillsProvider = dateUtillsProvider;
    assert mDbHelperProvider != null;
    this.mDbHelperProvider = mDbHelperProvider;
  }

  @Override
  public void injectMembers(AbstractFragment instance) {
    // A null target fails at once with an explicit message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-type members are injected first, so fields declared on Fragment are set before the
    // subclass fields below.
    supertypeInjector.injectMembers(instance);
    instance.mGson = mGsonProvider.get();
    instance.mPicasso = mPicassoProvider.get();
    instance.imm = immProvider.get();
    instance.masterGson = masterGsonProvider.get();
    instance.mBus = mBusProvider.get();
    instance.dateUtills = dateUtillsProvider.get();
    // mDbHelper is package-private in AbstractFragment; direct assignment compiles only because
    // this class is in the same package.
    instance.mDbHelper = mDbHelperProvider.get();
  }

  /**
   * Static factory that passes its arguments unchanged to the constructor, so the same non-null
   * expectations apply.
   */
  public static MembersInjector<AbstractFragment> create(
      MembersInjector<Fragment> supertypeInjector,
      Provider<Gson> mGsonProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<InputMethodManager> immProvider,
      Provider<MasterGson> masterGsonProvider,
      Provider<PostFromAnyThreadBus> mBusProvider,
      Provider<DateUtills> dateUtillsProvider,
      Provider<DBHelper> mDbHelperProvider) {
    return new AbstractFragment_MembersInjector(
        supertypeInjector,
        mGsonProvider,
        mPicassoProvider,
        immProvider,
        masterGsonProvider,
        mBusProvider,
        dateUtillsProvider,
        mDbHelperProvider);
  }
}
