package com.app.general;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.app.general";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String LIVE_SERVER_BASE_URL = "http://localhost/api/v5/";
  public static final String PLACE_API_URL = "https://maps.googleapis.com/maps/api/";
  public static final String ENCRYPTION_PASSWORD = "12345";
  public static final String ENCRYPTION_IV = "12345";
}
