/*
 * Groups two nested callback interfaces. A container implements the first to receive custom-view,
 * title, error and teardown events. The second handles navigation bar actions such as back,
 * forward and close.
 */
package com.drabenex.lib.web.listener;

import android.view.View;
import android.webkit.WebChromeClient;

import androidx.fragment.app.FragmentManager;

public class WebViewActionListener {


    public interface WebViewContainerListener {
        void onHideCustomView();

        void onWebViewDestory();

        String getArgumentParam();

        void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

        FragmentManager getMyFragmentManager();

        void onReceivedHTMLTitle(String title);

        void onError(int errorCode);
    }


    public interface NavigationBarListener {
        void onCloseClick();

        void goBack();

        void goForword();

        void onBackClick();

        boolean canGoBack();

        String getArgumentParam();
    }
}
