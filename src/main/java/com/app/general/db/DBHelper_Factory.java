/*
 * Dagger factory that builds a new DBHelper from the provided Context on every get and then runs
 * the given members injector on it. The component wraps it in a ScopedProvider so that only one
 * helper is kept.
 */
package com.app.general.db;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBHelper_Factory implements Factory<DBHelper> {
  private final MembersInjector<DBHelper> membersInjector;
  private final Provider<Context> contextProvider;

  public DBHelper_Factory(
      MembersInjector<DBHelper> membersInjector, Provider<Context> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DBHelper get() {  
    DBHelper instance = new DBHelper(contextProvider.get());
    // The component passes a no-op injector here, since DBHelper has no injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DBHelper> create(
      MembersInjector<DBHelper> membersInjector, Provider<Context> contextProvider) {  
      return new DBHelper_Factory(membersInjector, contextProvider);
  }
}
