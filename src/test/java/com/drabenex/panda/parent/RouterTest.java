/*
 * Tests the route tables that PandaApplication loads at start. A route built without an activity
 * starts from the application with FLAG_ACTIVITY_NEW_TASK. A route with a request code starts only
 * when an activity is given, and then starts for result.
 */
package com.drabenex.panda.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cyvelor.api.KRouter;
import com.drabenex.lib.web.WebViewActivity;
import com.standin.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The route tables that PandaApplication loads at start; a route of a table starts its activity with
 * its extras and request code (unregistered routes: com.lib.router.RouterTest).
 */
public class RouterTest extends AppTestBase {

    @Test
    public void aRouteOfTheWebTableStartsItsActivityWithItsExtras() {
        // No activity is given, so the start is recorded on the application's shadow.
        KRouter.getInstance().build("common/webView").withString("url", "u").withString("title", "t").go();

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("u", intent.getStringExtra("url"));
        assertEquals("t", intent.getStringExtra("title"));
        // Android requires this flag to start an activity from a non-activity context.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void aRequestCodeNeedsAnActivity() {
        // Without an activity a result cannot be delivered, so nothing is started.
        KRouter.getInstance().build("common/webView").requestCode(7).go();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KRouter.getInstance().build(activity, "common/webView").requestCode(7).go();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(WebViewActivity.class.getName(), started.intent.getComponent().getClassName());
        // The request code set on the route reaches startActivityForResult unchanged.
        assertEquals(7, started.requestCode);
    }
}
