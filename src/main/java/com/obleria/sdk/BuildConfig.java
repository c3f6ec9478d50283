package com.obleria.sdk;

public final class BuildConfig {
  public static final String BASE_ERROR_URL = "https://delog.vendor.example";

  public static final String BASE_RECOMMEND_URL = "https://deapi.vendor.example";

  public static final String LIBRARY_PACKAGE_NAME = "com.obleria.sdk";

  public static final boolean DEBUG = false;

  public static final String SDK_NAME = "obleria-sdk-android";

  public static final String BUILD_TYPE = "prod";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "2.6.1";
}
