/*
 * Application-supplied configuration read by WebViewManager: string lists, a string map, default
 * CoreDelegate instances and a request interception hook.
 */
package com.drabenex.lib.web.listener;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.drabenex.lib.web.delegate.CoreDelegate;

import java.util.List;
import java.util.Map;

public interface WebViewCallback {


    List<String> getUserAgentList();

    List<String> getCookiesList();

    List<String> getSupportHost();

    List<String> getSupportCustomerUrl();

    Map<String, String> testH5HostChange();

    List<CoreDelegate> getWebViewDelegate();

    WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request);

}
