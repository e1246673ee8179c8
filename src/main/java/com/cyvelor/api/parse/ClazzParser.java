/*
 * Fills RouteCenter's map from the generated route package. It takes the class names that
 * ClassUtils returns for that package, instantiates each one through its public no-argument
 * constructor as an IRootRoute, and lets it add its own entries.
 */
package com.cyvelor.api.parse;

import android.content.Context;

import com.cyvelor.api.Constance;
import com.cyvelor.api.base.IRootRoute;
import com.cyvelor.api.base.RouteCenter;
import com.cyvelor.api.utils.ClassUtils;

import java.util.Set;

/**
 * 主要功能: 解析抽象类  并将数据写入路由表
 */
public class ClazzParser {
    /**
     * 加载注册的route到RouteCenter中
     *
     * @param context
     * @return boolean
     */
    @SuppressWarnings("unchecked")
    public boolean init(Context context) {
        try {
            /**核心代码-加载 com.cyvelor.compile.generate 下未知类的路由信息*/
            Set<String> routeMap = ClassUtils.getFileNameByPackageName(context, Constance.ROUTE_ROOT_PACKAGE);
            if (!routeMap.isEmpty()) {
                // Any failure, such as a class not implementing IRootRoute, ends the loop. Entries
                // added before it stay in the map.
                for (String className : routeMap) {
                    // 反射获得每个类的对象，并将路由表的数据加载到RouteCenter的集合中
                    ((IRootRoute) (Class.forName(className).getConstructor().newInstance())).loadRouteList(RouteCenter.getRouteMap());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns true even after an exception, so KRouter treats a failed load as initialized.
        return true;
    }
}
