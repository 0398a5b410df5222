/*
 * Dagger members injector for NetworkChangeReceiver. It runs the injector for the
 * BroadcastReceiver supertype first, then sets the receiver's package-visible mBus field from the
 * provider.
 */
package com.app.general.utils;

import android.content.BroadcastReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills NetworkChangeReceiver's bus after the BroadcastReceiver supertype injector runs.
 */
public final class NetworkChangeReceiver_MembersInjector implements MembersInjector<NetworkChangeReceiver> {
  private final MembersInjector<BroadcastReceiver> supertypeInjector;
  private final Provider<PostFromAnyThreadBus> mBusProvider;

  public NetworkChangeReceiver_MembersInjector(MembersInjector<BroadcastReceiver> supertypeInjector, Provider<PostFromAnyThreadBus> mBusProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
  }

  @Override
  public void injectMembers(NetworkChangeReceiver instance) {  
    // Rejects null explicitly, so the failure names its cause instead of surfacing inside the
    // supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection; whether receivers share one bus depends on the
    // provider's scope.
    instance.mBus = mBusProvider.get();
  }

  public static MembersInjector<NetworkChangeReceiver> create(MembersInjector<BroadcastReceiver> supertypeInjector, Provider<PostFromAnyThreadBus> mBusProvider) {  
      return new NetworkChangeReceiver_MembersInjector(supertypeInjector, mBusProvider);
  }
}
