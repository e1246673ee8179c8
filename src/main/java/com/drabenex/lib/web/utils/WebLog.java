package com.drabenex.lib.web.utils;

import android.util.Log;

/**
 * Log output of the web SDK; written only when the SDK was initialised in debug mode.
 */
public class WebLog {
    private static boolean isDebug;

    public static void setIsDebug(boolean debug) {
        isDebug = debug;
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, msg);
        }
    }
}
