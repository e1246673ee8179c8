package com.lib.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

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

/** KRouter's route tables (found through ClassUtils) and Navigator on registered and unregistered routes. */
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
            try {
                Class<?> clazz = Class.forName(Constance.ROUTE_ROOT_PACKAGE + ".CyveLorGenerate_" + table);
                ((IRootRoute) clazz.getConstructor().newInstance()).loadRouteList(expected);
            } catch (ClassNotFoundException notInBuildYet) {
                // a table comes into the build with its module
            }
        }
        assertFalse(expected.isEmpty());
        assertTrue(RouteCenter.getRouteMap().entrySet().containsAll(expected.entrySet()));
    }

    @Test
    public void navigatorStartsRegisteredRouteAndIgnoresUnknownOne() {
        Application app = RuntimeEnvironment.getApplication();
        KRouter.init(app, true);
        RouteCenter.getRouteMap().put("test/registered", Activity.class);

        KRouter.getInstance().build("test/registered").withString("url", "u").withInt("index", 2).go();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Activity.class.getName(), started.getComponent().getClassName());
        assertEquals("u", started.getStringExtra("url"));
        assertEquals(2, started.getIntExtra("index", 0));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        KRouter.getInstance().build("test/unregistered").go();
        assertNull(shadowOf(app).getNextStartedActivity());
        RouteCenter.getRouteMap().remove("test/registered");
    }
}
