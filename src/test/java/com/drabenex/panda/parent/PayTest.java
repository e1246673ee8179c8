/*
 * Tests the shop page's pay flow under Robolectric. The @Before step logs in and opens the
 * discount page, so each test starts with a fresh page. createOrder calls the page's androidBridge
 * from its own thread and then drains the main looper. installWeChat must run before createOrder,
 * because without it only a toast appears and no PayDialog. Clicking pay sends the order to the
 * test server and registers a PayCallbackManager listener. weChatAnswers then feeds PayResp codes
 * through WXPayEntryActivity, and the tests check the dialog or activity each code produces.
 */
package com.drabenex.panda.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.drabenex.lib.web.WebViewActivity;
import com.drabenex.panda.component.account.store.LoginInfoStore;
import com.drabenex.panda.parent.main.R;
import com.drabenex.panda.parent.pay.PayCallbackManager;
import com.drabenex.panda.parent.pay.PayDelegate;
import com.drabenex.panda.parent.pay.PayDialog;
import com.drabenex.panda.parent.pay.status.PayStatusActivity;
import com.drabenex.panda.parent.wxapi.WXPayEntryActivity;
import com.lib.common.CommonConfirmDialog;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.core.Servicer;
import com.standin.AppTestBase;
import com.standin.server.TestPayments;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The shop page's createOrder → pay sheet with the price → WeChat order from the stand-in → WeChat's answers. */
public class PayTest extends AppTestBase {

    private WebViewActivity page;

    @Before
    public void shopPage() {
        // A logged-in account is needed for the order: anOrderTheStandInRefusesSaysSo clears the
        // login and gets a failure instead of an order.
        logInWithChild(null);
        page = WebViewTest.open(server.url() + "sd/discount/index.html", "会员");
    }

    /** The page calls the bridge, as WebView does, on a thread of its own. */
    private void createOrder() throws Exception {
        // Gets the object registered as "androidBridge" on the shadow WebView; the cast holds only
        // if WebViewActivity registered a PayDelegate.PayWebInterface.
        PayDelegate.PayWebInterface bridge = (PayDelegate.PayWebInterface) shadowOf(WebViewTest.webView(page)).getJavascriptInterface("androidBridge");
        // Each payload value is checked later: totalAmount "9900" shows on the sheet as ￥99.0
        // (9900 / 100), and couponCode "C10" must reach the order.
        Thread js = new Thread(() -> bridge.postMessage("createOrder",
                "{\"productId\":\"vip_year\",\"totalAmount\":\"9900\",\"currencyType\":\"CNY\",\"couponCode\":\"C10\"}", "cb-2"));
        js.start();
        // join waits for postMessage to return, but anything it posts to the main thread runs only
        // at the idle below.
        js.join();
        // Runs the posted main-thread work, so the sheet or toast exists before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws if id is not a TextView inside dialog.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void withoutWeChatTheAppSaysSo() throws Exception {
        createOrder();

        assertEquals("请先安装微信！", ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.lib.utils.R.id.tv_content)).getText().toString());
        // instanceof is false on null, so this passes whether no dialog was ever shown or some
        // other dialog was.
        assertFalse(ShadowDialog.getLatestDialog() instanceof PayDialog);
    }

    private static void installWeChat() throws Exception {
        installWeChat(true);
    }

    /**
     * A WeChat app as the WeChat SDK recognises it (its signature, read from the SDK). Only one that
     * names its pay entry in its metadata takes pay requests; the SDK keeps the entry it last read,
     * so it is forgotten first.
     */
    private static void installWeChat(boolean takesPayments) throws Exception {
        // Reads the SDK's private static signature by reflection, so the fake package passes the
        // SDK's signature check.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature((String) signature.get(null))};
        Field payEntry = Class.forName("com.tencent.mm.opensdk.openapi.BaseWXApiImplV10").getDeclaredField("wxappPayEntryClassname");
        payEntry.setAccessible(true);
        // Cleared before installing, so a pay entry left cached by an earlier test cannot make
        // installWeChat(false) accept payments.
        payEntry.set(null, null);
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        // With false, metaData stays null and the package names no pay entry.
        if (takesPayments) {
            weChat.applicationInfo.metaData = new Bundle();
            weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        }
        // Registers the package with Robolectric's package manager, where the SDK looks for
        // WeChat.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    @Test
    public void theSheetOrdersAndWeChatsAnswersReachTheListener() throws Exception {
        installWeChat();
        createOrder();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof PayDialog && sheet.isShowing());
        // Both texts come from totalAmount 9900 in the payload.
        assertEquals("￥99.0元", text(sheet, R.id.tv_price));
        assertEquals("立即支付￥99.0元", text(sheet, R.id.tv_pay));

        // Clears the shared singleton, so the wait below sees the listener set by this click and
        // not one left by an earlier test.
        PayCallbackManager.getsInstance().clear();
        sheet.findViewById(R.id.tv_pay).performClick();
        // The listener appears only after the order call returns, which happens off the main
        // thread, so the test polls.
        idleUntil(() -> PayCallbackManager.getsInstance().getListener() != null);
        String order = TestPayments.lastOrderId();
        // The coupon the server stored with the order equals the payload's couponCode.
        assertEquals("C10", TestPayments.couponOf(order));

        // errCode -2 gives the cancel dialog and -1 the failure dialog; neither finishes the page,
        // so code 0 can still follow.
        weChatAnswers(-2);
        Dialog fail = ShadowDialog.getLatestDialog();
        assertTrue(fail instanceof CommonConfirmDialog && fail.isShowing());
        assertEquals("支付取消，请重新支付", text(fail, com.lib.utils.R.id.tv_content));
        weChatAnswers(-1);
        assertEquals("支付失败，请重新支付", text(ShadowDialog.getLatestDialog(), com.lib.utils.R.id.tv_content));

        weChatAnswers(0);
        Intent status = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayStatusActivity.class.getName(), status.getComponent().getClassName());
        // The status screen gets the server's order id as extra "preorderid".
        assertEquals(order, status.getStringExtra("preorderid"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void anOrderTheStandInRefusesSaysSo() throws Exception {
        installWeChat();
        // Clearing the stored login and the cached device data makes the server refuse the order.
        LoginInfoStore.getInstance().clearLoginInfo();
        Servicer.getInstance().getService(IAccountInfoApi.class).clearMemoryDeviceData();

        createOrder();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay).performClick();
        // The pay click leads to an asynchronous request, so the test polls until the failure
        // dialog appears.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonConfirmDialog);
        assertEquals("支付失败，请重新支付", text(ShadowDialog.getLatestDialog(), com.lib.utils.R.id.tv_content));
        // No order was recorded, so the failure dialog comes from the refusal.
        assertNull(TestPayments.lastOrderId());
    }

    @Test
    public void aRequestWeChatDoesNotTakeSaysSo() throws Exception {
        // WeChat is installed but does not take payments, so the pay request fails after the
        // order.
        installWeChat(false);
        createOrder();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonConfirmDialog);
        assertEquals("支付失败，请重新支付", text(ShadowDialog.getLatestDialog(), com.lib.utils.R.id.tv_content));
    }

    private static void weChatAnswers(int errCode) {
        // setup() runs the entry activity's lifecycle, and onResp is then called directly, as
        // WeChat would after a payment.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        // The entry activity finishes itself after each answer.
        assertTrue(entry.isFinishing());
        // Drains what the answer posted (dialogs, activity starts) before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
