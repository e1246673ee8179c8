/*
 * Tests the splash screen's privacy dialog on first start. firstStart marks the stored consent as
 * outdated, starts SplashActivity and returns the dialog it shows. Clicking agree saves the
 * consent and routes to the login or main screen depending on the login state. Clicking cancel
 * finishes the splash without saving.
 */
package com.drabenex.panda.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.cyvelor.api.base.RouteCenter;
import com.drabenex.lib.web.WebViewActivity;
import com.drabenex.panda.component.account.store.LoginInfoStore;
import com.drabenex.panda.parent.main.splash.PrivacyUtils;
import com.drabenex.panda.parent.main.splash.SplashActivity;
import com.lib.common.CommonPrivacyDialog;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.core.Servicer;
import com.lib.utils.R;
import com.standin.AppTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The first start shows the privacy dialog; agree saves the consent and routes on, cancel closes. */
public class SplashTest extends AppTestBase {

    /**
     * Set by firstStart; the tests check it for finishing.
     */
    private SplashActivity splash;

    @Before
    public void loggedOut() {
        // Starts logged out, so agree routes to login; agreeWhenLoggedInOpensTheMainScreen logs in
        // again.
        LoginInfoStore.getInstance().clearLoginInfo();
        Servicer.getInstance().getService(IAccountInfoApi.class).clearMemoryDeviceData();
    }

    private Dialog firstStart() {
        // Saving -1 makes isUpdatePrivacyVersion true, so the dialog shows; cancelCloses relies on
        // it staying true.
        PrivacyUtils.saveUserPrivacyVersion(-1);
        // setup() runs create, start and resume, during which the dialog is shown.
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonPrivacyDialog && dialog.isShowing());
        return dialog;
    }

    private static String nextStarted() {
        // Throws a NullPointerException if no activity was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void agreeSavesConsentAndOpensTheLogin() {
        firstStart().findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(PrivacyUtils.isUpdatePrivacyVersion());
        // Resolves the route to its class, so the test follows the route table rather than a fixed
        // class name.
        assertEquals(RouteCenter.getClazzByRoute("login/sendSms").getName(), nextStarted());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreeWhenLoggedInOpensTheMainScreen() {
        logInWithChild(null);
        firstStart().findViewById(R.id.tv_sure).performClick();

        assertEquals(RouteCenter.getClazzByRoute("main/mainActivity").getName(), nextStarted());
    }

    @Test
    public void cancelCloses() {
        firstStart().findViewById(R.id.tv_cancel).performClick();

        assertTrue(splash.isFinishing());
        // Cancel leaves the consent unsaved, so the dialog would show again on the next start.
        assertTrue(PrivacyUtils.isUpdatePrivacyVersion());
    }

    @Test
    public void agreementLinkOpensItsPage() {
        TextView content = firstStart().findViewById(R.id.tv_content);
        // Collects the ClickableSpans in the dialog text; the second one opens the privacy
        // agreement.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        links[1].onClick(content);

        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("用户隐私协议", page.getStringExtra("title"));
        // Only the end of the path is checked, because the host depends on the test server.
        assertTrue(page.getStringExtra("url").endsWith("/privacy_a.html"));
    }
}
