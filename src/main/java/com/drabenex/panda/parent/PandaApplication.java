/*
 * Sets up process-wide services when the app starts. attachBaseContext installs MultiDex before
 * any other app code runs. onCreate then initializes MMKV and KRouter, registers service
 * implementations with the Servicer registry, configures WebView, and sets the network environment
 * last. initApi runs first, so the account, application and request-parameter services are
 * registered before web and network setup.
 */
package com.drabenex.panda.parent;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.cyvelor.api.KRouter;
import com.lib.common.utils.DeviceUtils;
import com.lib.network.NetConstance;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.api.IApplicationApi;
import com.lib.service.api.IHttpCommonParamApi;
import com.lib.service.core.Servicer;
import com.drabenex.lib.web.delegate.CoreDelegate;
import com.drabenex.lib.web.listener.WebViewCallback;
import com.drabenex.lib.web.manager.WebViewManager;
import com.drabenex.panda.component.account.service.AccountInfoApi;
import com.drabenex.panda.parent.app.ApplicationApiImpl;
import com.drabenex.panda.parent.app.HttpCommonParamApi;
import com.drabenex.panda.parent.pay.PayDelegate;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PandaApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so classes in secondary dex files
        // can be loaded by everything that runs afterwards.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        KRouter.init(this, BuildConfig.DEBUG);

        initApi();
        initWebView();
        initNetWork();
    }

    /**
     * When the panda.host property is unset, BUILD_HOST is used, and the chosen host is passed
     * along with the debug flag.
     */
    private void initNetWork() {
        // The setting panda.host points the app at another server, such as the back-end stand-in on this machine.
        NetConstance.initEnv(BuildConfig.DEBUG, System.getProperty("panda.host", BuildConfig.BUILD_HOST));
    }

    private void initApi() {
        Servicer.getInstance().register(IApplicationApi.class, new ApplicationApiImpl(this));
        // AccountInfoApi must be registered before HttpCommonParamApi is built, because that
        // constructor looks up IAccountInfoApi once from Servicer and keeps the result.
        Servicer.getInstance().register(IAccountInfoApi.class, new AccountInfoApi(this));
        Servicer.getInstance().register(IHttpCommonParamApi.class, new HttpCommonParamApi(this));
    }

    private void initWebView() {
        // setDataDirectorySuffix exists from API 28. From that level a WebView data directory
        // cannot be shared between processes, so each process other than the main one takes a
        // suffix named after its process. The main process's name equals the package name, so it
        // keeps the default directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = DeviceUtils.getProcessName(this);
            if (!this.getPackageName().equals(processName)) {
                // Non-main processes get their own WebView data directory
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // Remote debugging of web content follows BuildConfig.DEBUG, so it is off when DEBUG is
        // false.
        WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);

        // The callback returns null for every list, for the host map and for request interception,
        // so the only thing it supplies is the delegate list.
        WebViewManager.getInstance().init(this, BuildConfig.DEBUG, new WebViewCallback() {
            @Override
            public List<String> getCookiesList() {
                return null;
            }

            @Override
            public List<String> getUserAgentList() {
                return null;
            }

            @Override
            public List<String> getSupportHost() {
                return null;
            }

            @Override
            public List<String> getSupportCustomerUrl() {
                return null;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return null;
            }

            @Override
            public List<CoreDelegate> getWebViewDelegate() {
                // Each call builds a new list holding a new PayDelegate.
                List<CoreDelegate> list = new ArrayList<>();
                list.add(new PayDelegate());
                return list;
            }

            @Override
            public Map<String, String> testH5HostChange() {
                return null;
            }
        });

    }
}
