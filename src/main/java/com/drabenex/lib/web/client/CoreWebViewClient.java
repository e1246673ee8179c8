/*
 * Forwards the page-loading events of a WebView to one CoreWebviewListener. Page start and finish
 * run the default handling first and then the listener. Url overriding and request interception
 * return the listener's answer unchanged, and both url overloads end in the same listener method.
 * Errors reach the listener; for SSL errors the default handling runs after it as well.
 */
package com.drabenex.lib.web.client;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drabenex.lib.web.listener.CoreWebviewListener;

/**
 * Passes the WebViewClient events on to the CoreWebviewListener (CoreClient), which hands them to
 * the delegates.
 */
public class CoreWebViewClient extends WebViewClient {
    private CoreWebviewListener mListener;

    /**
     * The listener is used without null checks in every callback, so it must not be null.
     */
    public CoreWebViewClient(CoreWebviewListener listener) {
        mListener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // True stops the WebView from loading url itself.
        return mListener.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The delegates only see the url overload.
        return mListener.shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // A null answer lets the WebView fetch the resource as usual.
        return mListener.shouldInterceptRequest(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        mListener.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        mListener.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The failing url is dropped; the listener gets only the code and the description.
        mListener.onReceivedError(view, errorCode, description);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        mListener.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        mListener.onReceivedSslError(view, handler, error);
        // No delegate answers the handler: the default cancels the load.
        super.onReceivedSslError(view, handler, error);
    }
}
