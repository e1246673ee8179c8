package com.igexin.sdk;

import android.content.Context;

/**
 * Stand-in for the Getui push SDK (not served by any package registry). It connects to no push
 * server and delivers no messages; it only tells the debug logger what it was asked to do.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private IUserLoggerInterface mLogger;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        log("initialize");
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        mLogger = logger;
    }

    public boolean bindAlias(Context context, String alias) {
        log("bindAlias " + alias);
        return true;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSeft) {
        log("unBindAlias " + alias);
        return true;
    }

    private void log(String s) {
        if (mLogger != null) {
            mLogger.log(s);
        }
    }
}
