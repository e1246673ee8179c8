/*
 * Forwards the browser-chrome events of a WebView to one CoreWebviewListener. Progress and title
 * events run the platform default first and then the listener. Custom-view and file-chooser events
 * go to the listener alone. The JavaScript prompt and before-unload dialogs fall back to the
 * default whenever the listener returns false.
 */
package com.drabenex.lib.web.client;

import android.net.Uri;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.drabenex.lib.web.listener.CoreWebviewListener;

/**
 * Passes the WebChromeClient events on to the CoreWebviewListener (CoreClient), which hands them to
 * the delegates.
 */
public class CoreWebChromeClient extends WebChromeClient {
    private CoreWebviewListener mListener;

    /**
     * Every callback calls the listener without a null check, so a non-null listener must be
     * passed.
     */
    public CoreWebChromeClient(CoreWebviewListener listener) {
        mListener = listener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        mListener.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        mListener.onReceivedTitle(view, title);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        mListener.onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        mListener.onHideCustomView();
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // True means the listener has taken the dialog and will answer result itself, so the
        // default prompt is skipped.
        if (mListener.onJsPrompt(view, url, message, defaultValue, result)) {
            return true;
        }
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        if (mListener.onJsBeforeUnload(view, url, message, result)) {
            return true;
        }
        return super.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // The listener's answer goes straight to the WebView; true promises that filePathCallback
        // will be called.
        return mListener.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }
}
