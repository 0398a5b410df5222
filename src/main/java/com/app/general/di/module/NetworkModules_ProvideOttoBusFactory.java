/*
 * Hands out the PostFromAnyThreadBus from NetworkModules.provideOttoBus on each get(). A null
 * result throws instead of being returned.
 */
package com.app.general.di.module;

import com.app.general.utils.PostFromAnyThreadBus;

import dagger.internal.Factory;


/**
 * Dagger factory for NetworkModules.provideOttoBus.
 */
public final class NetworkModules_ProvideOttoBusFactory implements Factory<PostFromAnyThreadBus> {
  private final NetworkModules module;

  public NetworkModules_ProvideOttoBusFactory(NetworkModules module) {  
    // Active only when Java assertions are enabled.
    assert module != null;
    this.module = module;

  }

  @Override
  public PostFromAnyThreadBus get() {  
    // The module is called on every get(). Any sharing of one bus depends on how the graph scopes
    // this provider.
    PostFromAnyThreadBus provided = module.provideOttoBus();
    // A null bus becomes a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PostFromAnyThreadBus> create(NetworkModules module) {  
    return new NetworkModules_ProvideOttoBusFactory(module);
  }
}
