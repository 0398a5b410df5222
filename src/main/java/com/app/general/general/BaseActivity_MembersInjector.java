/*
 * Fills BaseActivity's injected fields for one instance. Each provider is asked for a fresh value
 * on every injection, and the AppCompatActivity injector runs first. BaseActivity.onCreate
 * triggers this through the application's injector, so the fields are set before onResume uses
 * mBus.
 */
package com.app.general.general;

import android.app.NotificationManager;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodManager;

import com.app.general.db.DBHelper;
import com.app.general.materialhelper.MaterialUtils;
import com.app.general.utils.MasterGson;
import com.app.general.utils.PostFromAnyThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BaseActivity's injected fields from Dagger providers after the AppCompatActivity
 * supertype injector runs.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  private final Provider<MasterGson> masterGsonProvider;
  private final Provider<NotificationManager> notificationManagerProvider;
  private final Provider<DBHelper> dbHelperProvider;
  private final Provider<InputMethodManager> immProvider;
  private final Provider<PostFromAnyThreadBus> mBusProvider;
  private final Provider<MaterialUtils> materialUtilsProvider;

  public BaseActivity_MembersInjector(MembersInjector<AppCompatActivity> supertypeInjector, Provider<MasterGson> masterGsonProvider, Provider<NotificationManager> notificationManagerProvider, Provider<DBHelper> dbHelperProvider, Provider<InputMethodManager> immProvider, Provider<PostFromAnyThreadBus> mBusProvider, Provider<MaterialUtils> materialUtilsProvider) {  
    // Each assert runs only with Java assertions enabled; otherwise a null provider is stored and
    // fails during injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert masterGsonProvider != null;
    this.masterGsonProvider = masterGsonProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
    assert immProvider != null;
    this.immProvider = immProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert materialUtilsProvider != null;
    this.materialUtilsProvider = materialUtilsProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {  
    // Injecting into null throws at once, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so its fields are set before this class's.
    supertypeInjector.injectMembers(instance);
    // Each field is filled from its provider in declaration order. A provider that throws leaves
    // the later fields unset.
    instance.masterGson = masterGsonProvider.get();
    instance.notificationManager = notificationManagerProvider.get();
    instance.dbHelper = dbHelperProvider.get();
    instance.imm = immProvider.get();
    // The bus must be set before onResume registers the activity with it.
    instance.mBus = mBusProvider.get();
    instance.materialUtils = materialUtilsProvider.get();
  }

  /**
   * Builds an injector with the same seven providers, in the same order as the constructor.
   */
  public static MembersInjector<BaseActivity> create(MembersInjector<AppCompatActivity> supertypeInjector, Provider<MasterGson> masterGsonProvider, Provider<NotificationManager> notificationManagerProvider, Provider<DBHelper> dbHelperProvider, Provider<InputMethodManager> immProvider, Provider<PostFromAnyThreadBus> mBusProvider, Provider<MaterialUtils> materialUtilsProvider) {  
      return new BaseActivity_MembersInjector(supertypeInjector, masterGsonProvider, notificationManagerProvider, dbHelperProvider, immProvider, mBusProvider, materialUtilsProvider);
  }
}
