package com.edu.xfx.member;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.edu.xfx.member";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yingYongBao";
  public static final int VERSION_CODE = 71;
  public static final String VERSION_NAME = "1.7.0";
}
