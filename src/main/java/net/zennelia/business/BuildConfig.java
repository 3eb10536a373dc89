package net.zennelia.business;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "net.zennelia.business";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "zenneliaMini";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
}
