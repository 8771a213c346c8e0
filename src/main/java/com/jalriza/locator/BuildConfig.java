package com.jalriza.locator;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.jalriza.locator";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "northwind";
    public static final int VERSION_CODE = 11;
    public static final String VERSION_NAME = "1.0.3.5";
}
