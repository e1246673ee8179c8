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
import com.drabenex.panda.parent.main.splash.PrivacyUtils;
import com.drabenex.panda.parent.main.splash.SplashActivity;
import com.lib.common.CommonPrivacyDialog;
import com.lib.utils.R;
import com.standin.AppTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J01: the first start shows the privacy dialog; agree saves the consent and routes on, cancel closes. */
public class SplashTest extends AppTestBase {

    private SplashActivity splash;
    private Dialog dialog;

    @Before
    public void firstStart() {
        PrivacyUtils.saveUserPrivacyVersion(-1);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonPrivacyDialog && dialog.isShowing());
    }

    @Test
    public void agreeSavesConsentAndOpensTheLogin() {
        dialog.findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(PrivacyUtils.isUpdatePrivacyVersion());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RouteCenter.getClazzByRoute("login/sendSms").getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void cancelCloses() {
        dialog.findViewById(R.id.tv_cancel).performClick();

        assertTrue(splash.isFinishing());
        assertTrue(PrivacyUtils.isUpdatePrivacyVersion());
    }

    @Test
    public void agreementLinkOpensItsPage() {
        TextView content = dialog.findViewById(R.id.tv_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        links[1].onClick(content);

        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("用户隐私协议", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").endsWith("/privacy_a.html"));
    }
}
