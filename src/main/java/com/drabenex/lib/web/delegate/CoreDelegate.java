/*
 * Base class for the plug-ins of one web view; each plug-in overrides only the hooks it needs.
 * init must run first: it stores the context and the ICoreWebView, and the protected fields stay
 * null until then. A subclass that reads them in a hook, as PbContainerDelegate does with
 * mCoreWebView, depends on that order. The hooks mirror the WebViewClient and WebChromeClient
 * callbacks, the activity lifecycle and result callbacks, and window attach and detach.
 */
package com.drabenex.lib.web.delegate;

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

import com.drabenex.lib.web.listener.ICoreWebView;

import java.util.List;
import java.util.Map;

/**
 * Plug-in of one web view: CoreClient hands it the web view, chrome and activity events. Every
 * hook does nothing by default; getters return null and boolean hooks false.
 */
public class CoreDelegate {
    protected Context mContext;
    protected ICoreWebView mCoreWebView;

    /**
     * Can be called again; a later context and web view replace the earlier ones.
     */
    public void init(Context context, ICoreWebView coreWebView) {
        mContext = context;
        mCoreWebView = coreWebView;
    }

    /**
     * Each getter returns null here; a subclass overrides it to supply user agents, cookies or
     * JavaScript interfaces.
     */
    public List<String> getUserAgentList() {
        return null;
    }

    public List<String> getCookiesList() {
        return null;
    }

    public Map<String, Object> getJavascriptInterface() {
        return null;
    }

    public void loadUrlAfter(WebView webView) {
    }

    public void postNotification(String value) {
    }

    public void onActivityResume() {
    }

    public void onActivityStart() {
    }

    public void onActivityRestart() {
    }

    public void onActivityPause() {
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onAttachedToWindow() {
    }

    public void onDetachedFromWindow() {
    }

    /**
     * False leaves the url alone. CoreWebViewClient returns the listener's answer to the WebView,
     * where true stops the load.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
    }

    public void onReceivedError(WebView view, int errorCode, String description) {
    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
    }

    public void onHideCustomView() {
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return false;
    }

    /**
     * False means the delegate does not take the dialog. When that answer reaches
     * CoreWebChromeClient, the default prompt runs.
     */
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return false;
    }

    /**
     * False says the delegate will not call filePathCallback; returning true obliges it to call
     * it.
     */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }
}
