package com.jallatec.easframework.sdk.base;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String LIBRARY_PACKAGE_NAME = "com.jallatec.easframework.sdk.base";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_INT = 441;
    public static final int BUILD_NUMBER = 3003;
    public static final String PUBLISH_DESC = "新方案迁移";
    public static final String VERSION = "4.6.20(bbb)";
    public static final String AUTHOR = "AB";

    // This field is deprecated.
    // It always has the same value as LIBRARY_PACKAGE_NAME.
    @Deprecated
    public static final String APPLICATION_ID = "com.jallatec.easframework.sdk.base";
}
