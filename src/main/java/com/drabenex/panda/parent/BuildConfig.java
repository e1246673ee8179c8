package com.drabenex.panda.parent;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.drabenex.panda.parent";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "default_";
    public static final int VERSION_CODE = 60;
    public static final String VERSION_NAME = "1.0.60";
    public static final String BUILD_HOST = "https://www.service-host.example/";
}
