package com.ralnevia.laotu;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.ralnevia.laotu";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 25;
  public static final String VERSION_NAME = "1.0";
  public static final boolean LOG_DEBUG = false;
  public static final boolean USE_CANARY = false;
}
