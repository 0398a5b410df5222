package com.app.general.utils;

import dagger.internal.Factory;

/**
 * Dagger factory for Base64Encoder; one enum instance serves all callers.
 */
public enum Base64Encoder_Factory implements Factory<Base64Encoder> {
/**
 * The only constant; the encoder has no fields, so one factory serves every request.
 */
INSTANCE;

  @Override
  public Base64Encoder get() {  
    // Each call builds a fresh encoder.
    return new Base64Encoder();
  }

  public static Factory<Base64Encoder> create() {  
    return INSTANCE;
  }
}
