/*
 * Dagger factory whose single enum instance returns a new DateUtills on each get call.
 */
package com.app.general.utils;

import dagger.internal.Factory;

public enum DateUtills_Factory implements Factory<DateUtills> {
  INSTANCE;

  @Override
  public DateUtills get() {
    return new DateUtills();
  }

  public static Factory<DateUtills> create() {
    return INSTANCE;
  }
}
