/*
 * Process-wide static table mapping route strings to page classes, filled by ClazzParser and read
 * by Navigator.
 */
package com.cyvelor.api.base;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 主要功能： 路由信息的集合
 * <p>
 */
public class RouteCenter {

    private static Map<String, Class> mRouteMap = new HashMap<>();

    public static Map<String, Class> getRouteMap() {
        return mRouteMap;
    }

    /**
     * Returns null for a null or empty route and for any route with no registered class.
     */
    public static Class<?> getClazzByRoute(String route) {
        if (TextUtils.isEmpty(route)) {
            return null;
        }

        if (mRouteMap.containsKey(route)) {
            return mRouteMap.get(route);
        }

        return null;
    }

    public static void onClear() {
        mRouteMap.clear();
    }
}
