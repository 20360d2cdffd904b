package com.dordetor.buyer;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.dordetor.buyer";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "googlePlaystore";
  public static final int VERSION_CODE = 144;
  public static final String VERSION_NAME = "2.2.1.0";
}
