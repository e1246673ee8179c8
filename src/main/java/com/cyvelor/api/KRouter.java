/*
 * Static entry point for page routing. init stores the application context and debug flag, then
 * loads the route table through ClazzParser. getInstance refuses to run until that load has been
 * marked done. The build methods create RouteBuilder objects, whose go() performs the navigation.
 */
package com.cyvelor.api;

import android.annotation.SuppressLint;
import android.content.Context;

import com.cyvelor.api.navigator.RouteBuilder;
import com.cyvelor.api.parse.ClazzParser;

/**
 * 主要功能: 路由容器
 * <p>
 */
public class KRouter {
    @SuppressLint("StaticFieldLeak")
    private static volatile KRouter sInstance;
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;
    private static ClazzParser mClazzParse;
    /*是否完成初始化*/
    private static boolean isInit;

    public static void init(Context context, boolean isDebug) {
        mIsDebug = isDebug;
        // application context
        mContext = context.getApplicationContext();
        mClazzParse = new ClazzParser();
        // Later init calls still replace the context, debug flag and parser but skip reloading
        // routes. ClazzParser.init returns true even when loading throws, so the first call always
        // sets isInit.
        if (!isInit) {
            isInit = mClazzParse.init(mContext);
        }
    }


    public static KRouter getInstance() {
        if (!isInit) {
            throw new RuntimeException("KRouter: please CyveLor.init(context) first!");
        }
        // Double-checked locking on the volatile field, so only one instance is created even under
        // concurrent first calls.
        if (sInstance == null) {
            synchronized (KRouter.class) {
                if (sInstance == null) {
                    sInstance = new KRouter();
                }
            }
        }
        return sInstance;
    }

    private KRouter() {
    }

    public Context getContext() {
        return mContext;
    }

    /**********************
     * debug
     *********************/

    private static boolean mIsDebug = true;


    public static boolean isDebug() {
        return mIsDebug;
    }


    /**********************
     * navigator
     ***************/
    public RouteBuilder build(String path) {
        // The stored context is the application context, so Navigator adds FLAG_ACTIVITY_NEW_TASK
        // and drops any request code.
        return new RouteBuilder(mContext, path);
    }

    public RouteBuilder build(Context context, String path) {
        return new RouteBuilder(context, path);
    }
}
