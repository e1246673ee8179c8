/*
 * Opens the main screen after a log-in with an Android child, switches to the me tab and checks
 * the account texts it shows and where each entry leads. The expected phone and member id are read
 * from the account service, so they follow whatever account the log-in made. Entries are tapped by
 * their label, and the started activity's class is read from the application's record of started
 * intents. The second test changes the paid service time, refreshes the group, and reopens the tab
 * before each check of the renewal tip.
 */
package com.drabenex.panda.parent.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lib.service.api.IAccountInfoApi;
import com.lib.service.core.Servicer;
import com.standin.server.TestPayments;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The me tab: phone, VIP id, service time, renewal tip and its entries. */
public class MeTabTest extends MainRouteTestBase {

    @Test
    public void meTabShowsTheAccountAndOpensItsEntries() {
        logInWithChild("android");
        MainActivity main = openMain();
        tab(main, 3);
        IAccountInfoApi account = Servicer.getInstance().getService(IAccountInfoApi.class);
        assertTrue(shows(account.getPhone()));
        assertTrue(shows("会员ID：" + account.getPUid()));
        // The date is formatted with Locale.ROOT so its digits do not depend on the default
        // locale; the logged-in account's service ends today.
        assertTrue(shows("服务到期：" + new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date())));
        // With the service ending today, the account counts as expired, so the expired tip is
        // expected rather than a count of days.
        assertTrue(shows("会员已到期，请及时续费"));

        // Each row pairs an entry's label with the activity class its tap must start; three labels
        // share one web activity, so only the class is checked, not the page it loads.
        String[][] entries = {
                {"监管设备", "com.drabenex.panda.component.me.supervisedevices.SuperviseDevicesActivity"},
                {"我的订单", "com.drabenex.panda.component.me.order.MyOrderActivity"},
                {"账号管理", "com.drabenex.panda.component.me.setting.AccountSettingActivity"},
                {"全局守护管理", "com.drabenex.panda.component.me.manager.GuardManagerActivity"},
                {"关于我们", "com.drabenex.panda.component.manager.about.AboutUsActivity"},
                {"开通会员", "com.drabenex.lib.web.WebViewActivity"},
                {"帮助中心", "com.drabenex.lib.web.WebViewActivity"},
                {"意见反馈", "com.drabenex.lib.web.WebViewActivity"},
        };
        for (String[] entry : entries) {
            tap(entry[0]);
            // nextStarted takes the intent off the record, so each check sees only the start this
            // tap caused; the label is the failure message, naming the entry that went wrong.
            assertEquals(entry[0], entry[1], nextStarted());
        }
        // The tip area takes its own clicks and also opens the web activity.
        main.findViewById(com.drabenex.panda.me.R.id.cl_view_tip).performClick();
        assertEquals("com.drabenex.lib.web.WebViewActivity", nextStarted());
    }

    /** The renewal tip counts whole days left: hidden beyond 30, "N days" within. */
    @Test
    public void renewalTipFollowsTheServiceTime() {
        logInWithChild("android");
        String phone = Servicer.getInstance().getService(IAccountInfoApi.class).getPhone();
        // 45 days of service left, which is beyond the 30-day limit of the tip.
        TestPayments.setAccountPaid(phone, 45, 1);
        // Waits for the account service to read the changed time before the screen is opened.
        refreshGroup();
        MainActivity main = openMain();
        tab(main, 3);
        // No tip containing this substring should show at 45 days.
        assertFalse(shows("到期，"));

        TestPayments.setAccountPaid(phone, 10, 1);
        refreshGroup();
        tab(main, 0);
        // The tab is left and reopened after the refresh, and the check below relies on the new
        // time being shown.
        tab(main, 3);
        // The stored time has whole seconds and some time has passed: 9 full days are left.
        assertTrue(shows("会员还有9天到期，为了不影响孩子的守护请及时续费"));
    }
}
