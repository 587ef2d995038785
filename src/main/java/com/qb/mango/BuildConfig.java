package com.qb.mango;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.qb.cangerreader";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "canger";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
