/*
 * Operations a web container offers to its collaborators. They give access to its WebView and root
 * View, load URLs or JavaScript, show and hide a custom view, and update the title or error page.
 * They also reload the page and close the hosting activity.
 */
package com.drabenex.lib.web.listener;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.FragmentManager;

import com.drabenex.lib.web.delegate.CoreDelegate;

import java.util.List;

public interface ICoreWebView {
    List<CoreDelegate> getCoreDelegateList();

    WebView getWebView();

    View getView();

    void loadJavascript(String js);

    void loadUrl(String url);

    void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

    void onHideCustomView();

    FragmentManager getFragmentManager();

    String getWebViewTag();

    String getArgumentParam();

    void finishActivity();

    void setReceivedTitle(String title);

    void reload();

    void showErrorPage(int errorCode);

    String getCurrentUrl();
}
