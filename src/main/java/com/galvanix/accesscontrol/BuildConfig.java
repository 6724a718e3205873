package com.galvanix.accesscontrol;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.gloportal.dunkirk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dunkirkEstate";
  public static final int VERSION_CODE = 202110263;
  public static final String VERSION_NAME = "7.0.99";
  // Fields from product flavor
  public static final String FLAVOR_client = "dunkirk";
  public static final String FLAVOR_guard = "estate";
  public static final int MIN_SDK_VERSION = 19;
}
