/*
 * Initialises KRouter on a Robolectric application, then checks its global route map against the
 * generated route tables and checks that unknown or empty paths give no class.
 */
package com.lib.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cyvelor.api.Constance;
import com.cyvelor.api.KRouter;
import com.cyvelor.api.base.IRootRoute;
import com.cyvelor.api.base.RouteCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/** KRouter's route tables, found through ClassUtils, and an unregistered route (registered ones: parent.RouterTest). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouterTest {

    private static final String[] TABLES = {"component_account", "component_app", "component_manager",
            "component_me", "lib_web_sdk"};

    @Test
    public void initLoadsEveryRouteTableInTheBuild() throws Exception {
        KRouter.init(RuntimeEnvironment.getApplication(), true);
        Map<String, Class> expected = new HashMap<>();
        for (String table : TABLES) {
            // The table classes sit in the root route package under a fixed prefix. A module that
            // is absent from the build fails here with ClassNotFoundException.
            Class<?> clazz = Class.forName(Constance.ROUTE_ROOT_PACKAGE + ".CyveLorGenerate_" + table);
            ((IRootRoute) clazz.getConstructor().newInstance()).loadRouteList(expected);
        }
        // A path that appears in more than one table collapses into a single HashMap key, which
        // would lower this count of 32.
        assertEquals(32, expected.size());
        // The entry sets compare path and class together. The router may hold more routes, but
        // none of these may point to another class.
        assertTrue(RouteCenter.getRouteMap().entrySet().containsAll(expected.entrySet()));
    }

    @Test
    public void anUnregisteredRouteHasNoScreen() {
        KRouter.init(RuntimeEnvironment.getApplication(), true);
        assertNull(RouteCenter.getClazzByRoute("test/unregistered"));
        assertNull(RouteCenter.getClazzByRoute(""));
    }
}
