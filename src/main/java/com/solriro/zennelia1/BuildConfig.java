package com.solriro.zennelia1;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solriro.zennelia1";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "zenneliaMini";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "3.0.0";
  // Fields from product flavor: zenneliaMini
  public static final boolean isMiniZennelia = true;
}
