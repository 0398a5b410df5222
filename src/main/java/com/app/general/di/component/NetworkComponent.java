/*
 * Singleton-scoped Dagger component over NetworkModules that adds injection for the network
 * receiver and both async types to everything RareComponent declares.
 */
package com.app.general.di.component;

import com.app.general.async.SuperAsync;
import com.app.general.async.SuperAsync2;
import com.app.general.di.module.NetworkModules;
import com.app.general.utils.NetworkChangeReceiver;

import dagger.Component;

import javax.inject.Singleton;

@Singleton @Component(modules = NetworkModules.class) public interface NetworkComponent extends RareComponent {

  void inject(NetworkChangeReceiver networkChangeReceiver);
  void inject(SuperAsync superAsync);
  void inject(SuperAsync2 superAsync);
}
