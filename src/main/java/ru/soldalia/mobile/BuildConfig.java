package ru.soldalia.mobile;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "ru.soldalia.mobile";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "packGeneral";
  public static final int VERSION_CODE = 99;
  public static final String VERSION_NAME = "";
  // Fields from product flavor: packGeneral
  public static final String FLAVOR_abi = "pack";
  public static final String FLAVOR_option = "general";
  // Fields from default config.
  public static final Boolean APPCENTER_CRASH_REPORT = Boolean.parseBoolean("true");
  public static final Boolean DEBUG_WEBVIEW = Boolean.parseBoolean("false");
}
