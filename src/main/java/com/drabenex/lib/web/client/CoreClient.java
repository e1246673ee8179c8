/*
 * Fans out WebView, page and host-Activity events to a list of CoreDelegate objects and merges
 * what they return. The constructor seeds the list from WebViewManager using the WebView's tag and
 * initialises each delegate with the context and ICoreWebView, and later additions are initialised
 * the same way. Event methods return early when the list is empty and otherwise call every
 * delegate in list order. Query methods rebuild reused collections on each call, appending global
 * entries from WebViewManager for user agents and cookies. The URL-override and file-chooser hooks
 * report true if any delegate does.
 */
package com.drabenex.lib.web.client;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.drabenex.lib.web.delegate.CoreDelegate;
import com.drabenex.lib.web.listener.CoreWebviewListener;
import com.drabenex.lib.web.listener.ICoreWebView;
import com.drabenex.lib.web.listener.WebViewCallback;
import com.drabenex.lib.web.manager.WebViewManager;
import com.drabenex.lib.web.utils.WebLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CoreClient implements CoreWebviewListener {

    private static final String TAG = "CoreClient_TAG";
    /**
     * Static, so shared by every CoreClient; each constructor call overwrites it with a fresh
     * random UUID, leaving the value of the most recently created client.
     */
    private static String mAlias;

    /**
     * Delegates in dispatch order; every event and query method walks this list front to back.
     */
    private List<CoreDelegate> mCoreDelegateList;

    private ICoreWebView mCoreWebView;
    private Context mContext;

    /**
     * Reused result buffers: the getters below clear and refill them on each call, so a list or
     * map returned earlier changes when the getter runs again.
     */
    private List<String> mUserAgentList;
    private List<String> mCookiesList;
    private Map<String, Object> mJavascriptInterfaceMap;

    public CoreClient(Context context, ICoreWebView coreWebView) {
        mAlias = UUID.randomUUID().toString();
        mCoreWebView = coreWebView;
        mContext = context;
        mUserAgentList = new ArrayList<>();
        mCookiesList = new ArrayList<>();
        mJavascriptInterfaceMap = new HashMap<>();
        mCoreDelegateList = new ArrayList<>();
        // Runs last because initDelegate uses the context, the WebView and the delegate list
        // assigned above.
        initDelegate();
    }

    /**
     * Copies the delegates WebViewManager holds for this WebView's tag and initialises each one;
     * it appends, so any delegates already in the list stay ahead of them.
     */
    public void initDelegate() {
        mCoreDelegateList.addAll(WebViewManager.getInstance().getCoreDelegateList(mCoreWebView.getWebViewTag()));
        if (!CoreDelegateIsEmpty()) {
            for (CoreDelegate delegate : mCoreDelegateList) {
                delegate.init(mContext, mCoreWebView);
            }
        }
    }

    @Override
    public void addCoreDelegate(CoreDelegate coreDelegate) {
        // Null and already-present delegates (compared by equals) are ignored; a new one is
        // initialised before it joins the list, so it is never dispatched to uninitialised.
        if (coreDelegate != null && !mCoreDelegateList.contains(coreDelegate)) {
            coreDelegate.init(mContext, mCoreWebView);
            mCoreDelegateList.add(coreDelegate);
        }
    }

    @Override
    public void removeCoreDelegate(CoreDelegate coreDelegate) {
        // Removal only unlinks the delegate; no teardown call is made on it.
        if (coreDelegate != null && mCoreDelegateList.contains(coreDelegate)) {
            mCoreDelegateList.remove(coreDelegate);
        }
    }

    @Override
    public void clearCoreDelegate() {
        mCoreDelegateList.clear();
    }

    @Override
    public List<CoreDelegate> getCoreDelegateList() {
        // The live list is returned, so changes made by callers alter which delegates receive
        // later events.
        return mCoreDelegateList;
    }

    private boolean CoreDelegateIsEmpty() {
        if (mCoreDelegateList == null || mCoreDelegateList.size() == 0) {
            return true;
        }
        return false;
    }

    @Override
    public void loadUrlAfter(WebView webView) {
        // Notifies delegates after a load has been issued; the log line is written only when at
        // least one delegate exists.
        if (CoreDelegateIsEmpty()) {
            return;
        }
        for (CoreDelegate delegate : mCoreDelegateList) {
            delegate.loadUrlAfter(webView);
        }
        WebLog.i(TAG, "loadUrlAfter==alias=" + webView.getTag());
    }


    @Override
    public List<String> getUserAgentList() {
        mUserAgentList.clear();
        // With no delegates the global WebViewManager agents are not added either, so an empty
        // list results.
        if (CoreDelegateIsEmpty()) {
            return mUserAgentList;
        }
        for (CoreDelegate delegate : mCoreDelegateList) {
            // Each delegate's getUserAgentList is called twice, once for the null check and once
            // to copy its entries.
            if (delegate.getUserAgentList() != null) {
                mUserAgentList.addAll(delegate.getUserAgentList());
            }
        }
        // Global agents go after the delegates' entries: delegates giving [a] and [b] plus global
        // [g] yield [a, b, g].
        List<String> UserAgentList = WebViewManager.getInstance().getUserAgentList();
        if (UserAgentList != null) {
            mUserAgentList.addAll(UserAgentList);
        }
        return mUserAgentList;
    }

    @Override
    public List<String> getCookiesList() {
        mCookiesList.clear();
        // Same order as user agents: delegates' cookies first, then WebViewManager's; an empty
        // delegate list yields an empty list without the global cookies.
        if (CoreDelegateIsEmpty()) {
            return mCookiesList;
        }
        for (CoreDelegate delegate : mCoreDelegateList) {
            if (delegate.getCookiesList() != null) {
                mCookiesList.addAll(delegate.getCookiesList());
            }
        }
        List<String> cookiesList = WebViewManager.getInstance().getCookiesList();
        if (cookiesList != null) {
            mCookiesList.addAll(cookiesList);
        }
        return mCookiesList;
    }


    @Override
    public List<String> getSupportHost() {
        // Read straight from WebViewManager, independent of the delegates.
        return WebViewManager.getInstance().getSupportHost();
    }

    @Override
    public Map<String, Object> getJavascriptInterface() {
        mJavascriptInterfaceMap.clear();
        if (CoreDelegateIsEmpty()) {
            WebLog.i(TAG, "core Delegate is empty = ");
            return mJavascriptInterfaceMap;
        }
        for (CoreDelegate delegate : mCoreDelegateList) {
            if (delegate.getJavascriptInterface() != null) {
                // putAll in list order means a later delegate's object replaces an earlier one
                // under the same name: {bridge: A} then {bridge: B} leaves bridge mapped to B.
                mJavascriptInterfaceMap.putAll(delegate.getJavascriptInterface());
            }
        }
        WebLog.i(TAG, "mJavascriptInterfaceMap = " + mJavascriptInterfaceMap.toString());
        return mJavascriptInterfaceMap;
    }

    @Override
    public void onResume() {
        // Lifecycle hooks map onto the delegates' onActivity* methods and, unlike the page
        // callbacks below, log only when delegates exist.
        if (CoreDelegateIsEmpty()) {
            return;
        }
        for (CoreDelegate delegate : mCoreDelegateList) {
            delegate.onActivityResume();
        }
        WebLog.i(TAG, "===onResume===" + this);
    }

    @Override
    public void onStart() {
        if (CoreDelegateIsEmpty()) {
            return;
        }
        for (CoreDelegate delegate : mCoreDelegateList) {
            delegate.onActivityStart();
        }
        WebLog.i(TAG, "===onStart===" + this);
    }

    @Override
    public void onRestart() {
        if (CoreDelegateIsEmpty()) {
            return;
        }
        for (CoreDelegate delegate : mCoreDelegateList) {
            delegate.onActivityRestart();
        }
        WebLog.i(TAG, "===onRestart===" + this);
    }

    @Override
    public void onPause() {
        if (CoreDelegateIsEmpty()) {
            return;
        }
        for (CoreDelegate delegate : mCoreDelegateList) {
            delegate.onActivityPause();
        }
        WebLog.i(TAG, "===onPause===" + this);
    }

    @Override
    public void onStop() {
        if (CoreDelegateIsEmpty()) {
            return;
        }
        for (CoreDelegate delegate : mCoreDelegateList) {
            delegate.onActivityStop();
        }
        WebLog.i(TAG, "===onStop===" + this);
    }

    @Override
    public void onDestroy() {
        if (CoreDelegateIsEmpty()) {
            return;
        }
        // Delegates are told of destruction but stay in the list; clearing it is left to
        // clearCoreDelegate.
        for (CoreDelegate delegate : mCoreDelegateList) {
            delegate.onActivityDestroy();
        }
        WebLog.i(TAG, "===onDestroy===" + this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (CoreDelegateIsEmpty()) {
            return;
        }
        for (CoreDelegate delegate : mCoreDelegateList) {
            delegate.onActivityResult(requestCode, resultCode, data);
        }
        WebLog.i(TAG, "===onActivityResult===" + this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (CoreDelegateIsEmpty()) {
            return;
        }
        for (CoreDelegate delegate : mCoreDelegateList) {
            delegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        WebLog.i(TAG, "===onRequestPermissionsResult===" + this);
    }

    @Override
    public void onAttachedToWindow() {
        if (CoreDelegateIsEmpty()) {
            return;
        }
        for (CoreDelegate delegate : mCoreDelegateList) {
            delegate.onAttachedToWindow();
        }
        WebLog.i(TAG, "===onAttachedToWindow===" + this);
    }

    @Override
    public void onDetachedFromWindow() {
        if (CoreDelegateIsEmpty()) {
            return;
        }
        for (CoreDelegate delegate : mCoreDelegateList) {
            delegate.onDetachedFromWindow();
        }
        WebLog.i(TAG, "===onDetachedFromWindow===" + this);
    }


    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Request interception bypasses the delegates and defers to the single global callback
        // from WebViewManager; without one the result is null.
        WebViewCallback webViewCallback = WebViewManager.getInstance().getCoreCallback();
        if (webViewCallback == null) {
            return null;
        }
        return webViewCallback.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // This overload answers false without consulting delegates; only the String overload below
        // dispatches to them.
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        WebLog.i(TAG, "===shouldOverrideUrlLoading===alias=" + view.getTag());
        boolean retValue = false;
        if (CoreDelegateIsEmpty()) {
            return retValue;
        }
        // No short-circuit: every delegate sees the URL even after one claims it, and the result
        // is true if any returned true, e.g. false, true, false gives true.
        for (CoreDelegate delegate : mCoreDelegateList) {
            if (delegate.shouldOverrideUrlLoading(view, url)) {
                retValue = true;
            }
        }
        return retValue;
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // Error, SSL, page and chrome callbacks log before the empty check, so they are logged
        // even when no delegate is registered.
        WebLog.i(TAG, "===onReceivedHttpError===alias=" + view.getTag());
        if (CoreDelegateIsEmpty()) {
            return;
        }
        for (CoreDelegate delegate : mCoreDelegateList) {
            delegate.onReceivedHttpError(view, request, errorResponse);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description) {
        WebLog.i(TAG, "===onReceivedError===alias=" + view.getTag());
        if (CoreDelegateIsEmpty()) {
            return;
        }
        for (CoreDelegate delegate : mCoreDelegateList) {
            delegate.onReceivedError(view, errorCode, description);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        WebLog.i(TAG, "===onReceivedSslError===alias=" + view.getTag());
        if (CoreDelegateIsEmpty()) {
            return;
        }
        for (CoreDelegate delegate : mCoreDelegateList) {
            // Every delegate receives the same SslErrorHandler; this method itself makes no call
            // on it.
            delegate.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        WebLog.i(TAG, "===onPageStarted===alias=" + view.getTag());
        if (CoreDelegateIsEmpty()) {
            return;
        }
        for (CoreDelegate delegate : mCoreDelegateList) {
            delegate.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        WebLog.i(TAG, "===onPageFinished===alias=" + view.getTag());
        if (CoreDelegateIsEmpty()) {
            return;
        }
        for (CoreDelegate delegate : mCoreDelegateList) {
            delegate.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        WebLog.i(TAG, "===onReceivedTitle===alias=" + view.getTag());
        if (CoreDelegateIsEmpty()) {
            return;
        }
        for (CoreDelegate delegate : mCoreDelegateList) {
            delegate.onReceivedTitle(view, title);
        }
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        WebLog.i(TAG, "===onShowCustomView===alias=" + view.getTag());
        if (CoreDelegateIsEmpty()) {
            return;
        }
        for (CoreDelegate delegate : mCoreDelegateList) {
            delegate.onShowCustomView(view, callback);
        }
    }

    @Override
    public void onHideCustomView() {
        // Logs without an alias because no view is passed to this callback.
        WebLog.i(TAG, "===onHideCustomView===");
        if (CoreDelegateIsEmpty()) {
            return;
        }
        for (CoreDelegate delegate : mCoreDelegateList) {
            delegate.onHideCustomView();
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        WebLog.i(TAG, "===onProgressChanged===alias=" + view.getTag());
        if (CoreDelegateIsEmpty()) {
            return;
        }
        for (CoreDelegate delegate : mCoreDelegateList) {
            delegate.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        WebLog.i(TAG, "===onJsBeforeUnload===alias=" + view.getTag());
        if (CoreDelegateIsEmpty()) {
            return false;
        }
        for (CoreDelegate delegate : mCoreDelegateList) {
            // Delegate return values are discarded and false is returned in every case.
            delegate.onJsBeforeUnload(view, url, message, result);
        }
        return false;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        WebLog.i(TAG, "===onJsPrompt===alias=" + view.getTag());
        if (CoreDelegateIsEmpty()) {
            return false;
        }
        for (CoreDelegate delegate : mCoreDelegateList) {
            // As with onJsBeforeUnload, the delegates' answers are not collected.
            delegate.onJsPrompt(view, url, message, defaultValue, result);
        }
        return false;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        WebLog.i(TAG, "===onShowFileChooser===alias=" + webView.getTag());
        boolean retValue = false;
        if (CoreDelegateIsEmpty()) {
            return retValue;
        }
        for (CoreDelegate delegate : mCoreDelegateList) {
            // As with URL overriding, every delegate is offered the chooser and true results if
            // any of them accepted it.
            if (delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams)) {
                retValue = true;
            }
        }
        return retValue;
    }

}
