/*
 * Opens the About screen by its route and checks the version label. It also checks that each
 * agreement entry starts the web page screen with its title and, for the privacy entry, a URL
 * ending in privacy_a.html.
 */
package com.drabenex.panda.component.manager.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.about.AboutUsActivity;
import com.drabenex.lib.web.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** About shows the version and opens the agreement pages. */
public class AboutUsTest extends AppScreenTestBase {

    @Test
    public void versionAndAgreements() {
        AboutUsActivity activity = open("page/about/us", extras());
        assertEquals("V1.0.60", ((TextView) activity.findViewById(R.id.tv_version_name)).getText().toString());

        activity.findViewById(R.id.view_special).performClick();
        // getNextStartedActivity removes the intent it returns, so the next read after the privacy
        // click sees only the privacy page.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("用户协议", page.getStringExtra("title"));
        activity.findViewById(R.id.view_privacy).performClick();
        page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("用户隐私协议", page.getStringExtra("title"));
        // Only the end of the URL is checked, so the host part can change.
        assertEquals(true, page.getStringExtra("url").endsWith("/privacy_a.html"));
    }
}
