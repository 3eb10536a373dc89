package com.solriro.zennelia;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solriro.duokexiao";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "zenneliaMini";
  public static final int VERSION_CODE = 26;
  public static final String VERSION_NAME = "3.1.4";
  public static final boolean TINKER_ENABLE = true;
  public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
  public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
  public static final String WX_APP_ID = "YOUR_WX_APP_ID";
  public static final boolean isMiniZennelia = true;
  public static final String UMENG_APP_ID = "YOUR_UMENG_APP_ID";
}
