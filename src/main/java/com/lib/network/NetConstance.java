/*
 * Process-wide static holder for a host string and a debug flag, which stay null and false until
 * initEnv is called.
 */
package com.lib.network;

public class NetConstance {
    public final static String STATUS_SUCCESS = "success";


    private static String mHost;

    private static boolean mIsDebug;

    public static void initEnv(boolean isDebug, String host) {
        mIsDebug = isDebug;
        mHost = host;

    }

    public static String getHost() {
        return mHost;
    }

    public static boolean isDebug() {
        return mIsDebug;
    }
}
