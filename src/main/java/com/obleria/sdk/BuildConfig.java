package com.obleria.sdk;

public final class BuildConfig {
  // The ad server's URL (ad requests and error logs) is the setting R.string.obleria_ad_server_url.

  public static final String LIBRARY_PACKAGE_NAME = "com.obleria.sdk";

  public static final boolean DEBUG = false;

  public static final String SDK_NAME = "obleria-sdk-android";

  public static final String BUILD_TYPE = "prod";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "2.6.1";
}
