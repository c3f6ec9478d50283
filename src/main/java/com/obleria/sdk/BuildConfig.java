package com.obleria.sdk;

public final class BuildConfig {
  // The ad server's URL (ad requests and error logs) is the setting R.string.obleria_ad_server_url.

  // AES key (16 bytes) of the secure request field and the error logs. A placeholder: the ad
  // server's own key is not part of these sources.
  public static final String SECURE_KEY = "0123456789abcdef";

  public static final String LIBRARY_PACKAGE_NAME = "com.obleria.sdk";

  public static final boolean DEBUG = false;

  public static final String SDK_NAME = "obleria-sdk-android";

  public static final String BUILD_TYPE = "prod";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "2.6.1";
}
