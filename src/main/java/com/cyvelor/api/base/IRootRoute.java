/*
 * Implemented by classes that add route-to-class entries into a shared map.
 */
package com.cyvelor.api.base;

import java.util.Map;

public interface IRootRoute {

    /**
     * 加载所有路由，加载进route维护的Map中
     *
     * @param routeList
     */
    void loadRouteList(Map<String, Class> routeList);
}
