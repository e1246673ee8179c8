/*
 * Tests WebViewActivity. open routes "common/webView" through KRouter, takes the started intent
 * and builds the activity with it. PayTest reuses open and webView. The androidBridge answers
 * getEnvInfo by evaluating window.HybridBridge.clientCallback with the callback id and the stored
 * pToken. It answers only while the WebView shows a page of the host it was opened for.
 */
package com.drabenex.panda.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyvelor.api.KRouter;
import com.drabenex.lib.web.R;
import com.drabenex.lib.web.WebViewActivity;
import com.drabenex.panda.component.account.store.LoginInfoStore;
import com.drabenex.panda.component.account.view.smslogin.api.response.DevicesData;
import com.drabenex.panda.parent.pay.PayDelegate;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.core.Servicer;
import com.standin.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A page opens from its route with its title; the androidBridge answers getEnvInfo to the pages of its host. */
public class WebViewTest extends AppTestBase {

    /**
     * A null title is put in the intent as is; withoutATitleThePageTitleIsShown covers that case.
     */
    static WebViewActivity open(String url, String title) {
        // Throws a NullPointerException if the route starts nothing.
        KRouter.getInstance().build("common/webView").withString("url", url).withString("title", title).go();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    static WebView webView(WebViewActivity page) {
        // The WebView id comes from the web library's R, not the app's.
        return page.findViewById(R.id.cr_webview);
    }

    private static String title(WebViewActivity page) {
        return ((TextView) page.findViewById(com.lib.utils.R.id.tv_common_title)).getText().toString();
    }

    @Test
    public void pageOpensWithItsTitleAndTheBridgeGivesThePToken() {
        DevicesData login = new DevicesData();
        login.setPtoken("pt-web-1");
        LoginInfoStore.getInstance().saveLoginInfo(login);
        // The saved ptoken "pt-web-1" is the value getEnvInfo must return below as pToken.
        Servicer.getInstance().getService(IAccountInfoApi.class).clearMemoryDeviceData();
        String url = server.url() + "sd/about/agreement_a.html";

        WebViewActivity page = open(url, "用户协议");

        assertEquals(url, shadowOf(webView(page)).getLastLoadedUrl());
        assertEquals("用户协议", title(page));
        PayDelegate.PayWebInterface bridge = (PayDelegate.PayWebInterface) shadowOf(webView(page)).getJavascriptInterface("androidBridge");
        // Called on the test thread; the idle then runs the main-thread work that evaluates the
        // callback.
        bridge.postMessage("getEnvInfo", "{}", "cb-7");
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(webView(page)).getLastEvaluatedJavascript();
        // js is passed as the failure message, so a mismatch shows the whole script.
        assertTrue(js, js.startsWith("window.HybridBridge.clientCallback(") && js.contains("cb-7") && js.contains("\"pToken\":\"pt-web-1\""));

        // A link has led to a page of another host: it is not answered.
        webView(page).loadUrl("https://elsewhere.example/page.html");
        bridge.postMessage("getEnvInfo", "{}", "cb-8");
        shadowOf(Looper.getMainLooper()).idle();
        // Since the last evaluated script is unchanged, no callback was sent for cb-8.
        assertEquals(js, shadowOf(webView(page)).getLastEvaluatedJavascript());
    }

    @Test
    public void withoutATitleThePageTitleIsShown() {
        // Opened with no title, so the title bar must take the page's own title.
        WebViewActivity page = open(server.url() + "sd/about/privacy_a.html", null);

        WebView web = webView(page);
        // Calls the chrome client directly, as the WebView does when the page reports its title.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "隐私");
        assertEquals("隐私", title(page));
    }
}
