/*
 * Contract for a component that receives WebView client and chrome events, host lifecycle events,
 * and permission and activity results. It also keeps a list of CoreDelegate objects. Most
 * signatures match Android's WebViewClient, WebChromeClient and Activity callbacks, so an
 * implementer can forward each framework event to the method of the same name. It also supplies
 * string lists and a String-to-Object map that a WebView can be set up from before loading.
 */
package com.drabenex.lib.web.listener;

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

import java.util.List;
import java.util.Map;

public interface CoreWebviewListener {

    /**
     * Matches WebChromeClient.onJsPrompt, where returning true tells WebView the prompt is handled
     * and result must be confirmed or cancelled by the handler.
     */
    boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result);

    void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse);

    void onHideCustomView();

    void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback);

    void onDetachedFromWindow();

    void onAttachedToWindow();

    void onProgressChanged(WebView view, int newProgress);

    List<String> getUserAgentList();

    List<String> getCookiesList();

    List<String> getSupportHost();

    void onReceivedTitle(WebView view, String title);

    WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest webRequest);

    /**
     * This overload and the one taking a WebResourceRequest match the two forms of
     * WebViewClient.shouldOverrideUrlLoading. In both, true keeps WebView from loading the URL
     * itself.
     */
    boolean shouldOverrideUrlLoading(WebView view, String url);

    void onReceivedError(WebView view, int errorCode, String description);

    boolean onJsBeforeUnload(WebView webView, String url, String message, JsResult jsResult);

    void onPageFinished(WebView webView, String s);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onDestroy();

    void onStop();

    void onPause();

    void onRestart();

    void onResume();

    void onStart();

    /**
     * Delegate registration: add and remove single delegates, clear all of them, and read the
     * current list back through getCoreDelegateList.
     */
    void addCoreDelegate(CoreDelegate coreDelegate);

    void clearCoreDelegate();

    void removeCoreDelegate(CoreDelegate coreDelegate);

    void loadUrlAfter(WebView webView);

    List<CoreDelegate> getCoreDelegateList();

    Map<String, Object> getJavascriptInterface();

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);

    boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request);

    /**
     * Matches WebChromeClient.onShowFileChooser. In that contract, returning true obliges the
     * handler to invoke filePathCallback later, passing null to cancel.
     */
    boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);


}
