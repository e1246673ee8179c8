/*
 * Checks that both push service classes are declared, then captures the push SDK's debug log to
 * see the alias bound when the main screen opens and unbound at log-out. The alias is the
 * account's member id, read after log-in. Log-out goes through the me tab's entry and a
 * confirmation dialog; afterwards the account reports LOGOUT, the SMS log-in screen is started and
 * the main activity finishes.
 */
package com.drabenex.panda.parent.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.drabenex.panda.component.home.push.GeTuiIntentService;
import com.drabenex.panda.component.home.push.GeTuiPushService;
import com.igexin.sdk.PushManager;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.common.LoginStatus;
import com.lib.service.core.Servicer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The push services are declared; the main screen binds the alias, logging out unbinds it and returns to log-in. */
public class PushTest extends MainRouteTestBase {

    @Test
    public void aliasBoundAtMainAndUnboundAtLogout() throws PackageManager.NameNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // getServiceInfo throws NameNotFoundException when the component is not declared, so these
        // two calls are the declaration check and need no assertion.
        app.getPackageManager().getServiceInfo(new ComponentName(app, GeTuiPushService.class), 0);
        app.getPackageManager().getServiceInfo(new ComponentName(app, GeTuiIntentService.class), 0);
        List<String> push = new ArrayList<>();
        // Every debug log line is added to push, so later checks match whole messages such as
        // "bindAlias " followed by the alias.
        PushManager.getInstance().setDebugLogger(app, push::add);

        logInWithChild("android");
        String alias = Servicer.getInstance().getService(IAccountInfoApi.class).getPUid();
        MainActivity main = openMain();
        // The bind must already be logged once openMain has idled the main looper.
        assertTrue(push.contains("bindAlias " + alias));

        tab(main, 3);
        // Tapping the log-out entry opens a confirmation that shows the log-out tip.
        tap(main.getString(R.string.ce_me_entry_logout));
        assertTrue(shows(main.getString(R.string.ce_me_logout_tip)));
        // tap searches the topmost window first, so the dialog's confirm button is found before
        // any text behind it.
        tap(main.getString(com.lib.utils.R.string.common_sure));
        assertTrue(push.contains("unBindAlias " + alias));
        assertEquals(LoginStatus.LOGOUT, Servicer.getInstance().getService(IAccountInfoApi.class).loginStatus());
        // The next started activity is the SMS log-in screen.
        assertEquals("com.drabenex.panda.component.account.view.sendsms.SendSmsActivity", nextStarted());
        assertTrue(main.isFinishing());
    }
}
