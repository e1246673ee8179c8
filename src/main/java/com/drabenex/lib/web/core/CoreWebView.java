/*
 * Hosts one Android WebView inflated from a layout and configures it during construction from a
 * CoreClient listener: clients, settings, an extended user agent, cookies for each supported host
 * and JavaScript interfaces. loadUrl may rewrite a URL prefix using a host map from
 * WebViewManager, then checks it before loading and tells the listener. Page events from the
 * clients come back through ICoreWebView methods and are forwarded to an optional container
 * listener. Lifecycle calls go to the CoreClient, and onDestroy tears down the WebView and clears
 * the references, so the instance cannot be reused afterwards. A random UUID tag identifies the
 * WebView in logs and in WebViewManager.
 */
package com.drabenex.lib.web.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.drabenex.lib.web.R;
import com.drabenex.lib.web.client.CoreClient;
import com.drabenex.lib.web.client.CoreWebChromeClient;
import com.drabenex.lib.web.client.CoreWebViewClient;
import com.drabenex.lib.web.delegate.CoreDelegate;
import com.drabenex.lib.web.listener.CoreWebviewListener;
import com.drabenex.lib.web.listener.ICoreWebView;
import com.drabenex.lib.web.listener.WebViewActionListener;
import com.drabenex.lib.web.manager.WebViewManager;
import com.drabenex.lib.web.utils.WebLog;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CoreWebView extends FrameLayout implements ICoreWebView {
    private static final String TAG = "CoreWebView_TAG";
    private Context mContext;
    private View mRootView;
    /**
     * Becomes null after onRecycle; most methods check it before use.
     */
    private WebView mWebView;
    private WebSettings mWebSettings;
    /**
     * Supplies the configuration, delegates and lifecycle handling; cleared on recycle, after
     * which lifecycle forwards do nothing.
     */
    private CoreWebviewListener mCoreListener;
    /**
     * Optional; each forward to it checks for null.
     */
    private WebViewActionListener.WebViewContainerListener mCoreContainerListener;
    private CoreWebViewClient mWebViewClient;
    private CoreWebChromeClient mWebChromeClient;
    /**
     * Bound to the main looper so loadJavascript runs evaluateJavascript on the UI thread whatever
     * thread calls it.
     */
    private Handler mHandler;

    public CoreWebView(Context context) {
        super(context);
        initView(context);
    }

    public CoreWebView(Context context, AttributeSet attrs) {
        super(context,attrs);
        initView(context);
    }


    public CoreWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        initView(context);
    }
    private void initView(Context context){
        mContext = context;
        mHandler = new Handler(Looper.getMainLooper());
        mRootView = inflate(mContext, R.layout.layout_core_webview,this);
        mWebView = mRootView.findViewById(R.id.cr_webview);
        // The tag is unique to each instance; getWebViewTag returns it, and onRecycle uses it to
        // drop this view's delegates from WebViewManager before clearing it.
        mWebView.setTag(UUID.randomUUID().toString());
        // Built before the clients and the init steps because all of them read from it; it
        // receives this view so it can call back through ICoreWebView.
        mCoreListener = new CoreClient(mContext,this);
        mWebViewClient = new CoreWebViewClient(mCoreListener);
        mWebChromeClient = new CoreWebChromeClient(mCoreListener);
        // initWebView must run first because it assigns mWebSettings, which initUserAgent writes
        // to.
        initWebView();
        initUserAgent();
        initCookies();
        initJavascriptInterface();
    }

    private void initWebView(){
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(mWebChromeClient);
        mWebView.requestFocus();
        mWebSettings = mWebView.getSettings();
        // Needed for evaluateJavascript and for the interfaces added in initJavascriptInterface.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);      // 设置缓存模式
        mWebSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        mWebSettings.setUseWideViewPort(true);   //将图片调整到适合webView的大小
        // Fixes page text at 100% so the system font size does not rescale web content.
        mWebSettings.setTextZoom(100);
        mWebSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content settings only exist from API 21; compatibility mode lets secure pages
            // load some insecure resources.
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }


    private void initCookies(){
        // Runs before the empty checks, so it takes effect even when no cookies are set below.
        WebViewManager.getInstance().removeWebViewCookies();
        CookieManager cookieManager = CookieManager.getInstance();
        List<String> cookiesList = mCoreListener.getCookiesList();
        List<String> supportHost = mCoreListener.getSupportHost();
        // Either list being null or empty sets no cookies at all.
        if(null == cookiesList || cookiesList.size() == 0){
            return;
        }
        if(null == supportHost || supportHost.size() == 0){
            return;
        }
        for(String hostName : supportHost){
            for(String cookies : cookiesList){
                // Every cookie is set on every host: 2 hosts and 3 cookies make 6 calls, and "a=1"
                // for host "example.com" becomes "a=1;domain=example.com;path=/".
                cookieManager.setCookie(hostName, String.format("%s;domain=%s;path=%s", cookies, hostName, "/"));
            }
        }
        WebLog.i(TAG,"initCookies==" + cookiesList.size());
    }

    /**
     * 初始化user-agent
     */
    private void initUserAgent(){
        // Entries are appended to the system string, e.g. system "Mozilla/5.0 …" with ["AppX/1",
        // ";Net/wifi"] gives "Mozilla/5.0 …;AppX/1;Net/wifi".
        String systemUserAgent = mWebView.getSettings().getUserAgentString();
        List<String> usearList = mCoreListener.getUserAgentList();
        // With no entries the system user agent is left unchanged.
        if(usearList == null || usearList.size() == 0){
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(systemUserAgent);
        for(String userAgent : usearList){
            if(TextUtils.isEmpty(userAgent)){
                continue;
            }
            // Entries that already start with ";" supply their own separator, which avoids ";;".
            if(!userAgent.startsWith(";")){
                builder.append(";");
            }
            builder.append(userAgent);
        }
        mWebSettings.setUserAgentString(builder.toString());
        WebLog.i(TAG,"initUserAgent==" + builder.toString());
    }
    @SuppressLint("JavascriptInterface")
    private void initJavascriptInterface(){
        Map<String,Object> map = mCoreListener.getJavascriptInterface();
        if(null == map || map.size() == 0){
            WebLog.i(TAG,"JavascriptInterface is empty");
            return;
        }
        // Each key becomes the name under which page JavaScript reaches the mapped object.
        for(String name : map.keySet()){
            Object obj = map.get(name);
            mWebView.addJavascriptInterface(obj,name);
        }
        WebLog.i(TAG,"initJavascriptInterface==" + map.toString());
    }

    @Override
    public void loadUrl(String url){
        // Rewriting comes before validation, so the rewritten URL is the one checked and loaded.
        url = hostChange(url);
        if(mWebView == null || TextUtils.isEmpty(url)){
            showErrorPage(-100);
            return ;
        }
        // Any URL beginning with "http" (which includes https) or "file" passes; others, such as
        // "about:blank", report -102 instead of loading.
        if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("file")) {
            showErrorPage(-102);
            return ;
        }
        mWebView.loadUrl(url);
        // The listener is told once the load has been started, not when the page finishes.
        mCoreListener.loadUrlAfter(mWebView);
        WebLog.i(TAG,"loadUrl==" + "alias=" + mWebView.getTag() + "loadUrl=" + url);
    }
    /**
     * 测试用
     * @param url
     * @return
     */
    private String hostChange(String url){
        Map<String,String> hostMap = WebViewManager.getInstance().getTestHostMap();
        if(hostMap == null || hostMap.size() == 0){
            return url;
        }
        // The first key that prefixes the URL and has a non-empty value wins, in the map's
        // iteration order. replace swaps every occurrence of the key in the URL, not only the
        // prefix.
        for (String key : hostMap.keySet()) {
            if(url.startsWith(key)){
                if(TextUtils.isEmpty(hostMap.get(key))){
                    continue;
                }
                url = url.replace(key,hostMap.get(key));
                break;
            }
        }
        return url;
    }

    @Override
    public void reload() {
        // Posted to the view's queue; does nothing if no URL has been loaded yet.
        post(new Runnable() {
            @Override
            public void run() {
                if (mWebView == null || TextUtils.isEmpty(mWebView.getUrl())) {
                    return;
                }
                mWebView.reload();
                WebLog.i(TAG,"reload==" + "alias=" + mWebView.getTag());
            }
        });
    }
    @Override
    public void showErrorPage(final int errorCode) {
        if (mCoreContainerListener != null) {
            mCoreContainerListener.onError(errorCode);
        }
    }
    @Override
    public void loadJavascript(final String url) {
        WebLog.i(TAG,"loadJavascript; url == " + url);
        if (TextUtils.isEmpty(url)) return;
        if (mWebView == null) return;

        // The argument is a script, not a URL; the post moves execution to the main thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                evaluateJavascript(url);
            }
        });
    }
    private void evaluateJavascript(String url) {
        if (mWebView == null) return;
        // The script's result is only logged.
        mWebView.evaluateJavascript(url, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                WebLog.i(TAG,"loadJavascript==" + value);
            }
        });
    }
    @Override
    public String getCurrentUrl() {
        if(null != mWebView){
            return mWebView.getUrl();
        }
        // Returns "" after recycling; before any load, getUrl itself may return null.
        return "";
    }

    public void setContainerListener(WebViewActionListener.WebViewContainerListener coreListener) {
        this.mCoreContainerListener = coreListener;
    }



    @Override
    public List<CoreDelegate> getCoreDelegateList() {
        if(null == mCoreListener){
            // The empty list is immutable.
            return Collections.EMPTY_LIST;
        }
        return mCoreListener.getCoreDelegateList();
    }
    /**
     * Delegates live in the CoreClient, so adding or removing them needs the listener that
     * onRecycle clears.
     */
    public void addCoreDelegateList(CoreDelegate coreDelegate){
        mCoreListener.addCoreDelegate(coreDelegate);
    }

    public void removeCoreDelegateList(CoreDelegate coreDelegate){
        mCoreListener.removeCoreDelegate(coreDelegate);
    }
    @Override
    public void setReceivedTitle(String title) {
        if(mCoreContainerListener != null){
            mCoreContainerListener.onReceivedHTMLTitle(title);
        }
    }

    @Override
    public String getWebViewTag() {
        if(mWebView != null){
            return  (String) mWebView.getTag();
        }
        return "";
    }

    /**
     * Direct pass-throughs to the WebView's back/forward history.
     */
    public boolean canGoBack(){
        return mWebView.canGoBack();
    }
    public void goBack(){
        mWebView.goBack();
    }

    public void goForword(){
        mWebView.goForward();
    }
    public boolean canGoForward(){
        return mWebView.canGoForward();
    }


    /**
     * WebView生命周期
     *
     */
    private void onRecycle(){
        // Uses the tag to remove this view's delegates from WebViewManager; this must happen
        // before the tag is cleared further down.
        WebViewManager.getInstance().removeCoreDelegateList(getWebViewTag());
        if(mCoreListener != null){
            mCoreListener.clearCoreDelegate();
            mCoreListener = null;
        }
        if (mWebSettings != null) {
            mWebSettings.setJavaScriptEnabled(false);
            mWebSettings = null;
        }

        if (null == mWebView){
            return;
        }
        // The WebView's children are removed and it is taken out of its parent before its cache is
        // cleared and it is destroyed.
        mWebView.removeAllViews();
        ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        mWebView.setTag(null);
        mWebView.clearCache(true);
        mWebView.destroy();
        mWebView = null;
        mRootView = null;
        mCoreContainerListener = null;
        mCoreListener = null;
        mWebViewClient = null;
        mWebChromeClient = null;
    }
    public void onResume() {
        if(mCoreListener != null){
            mCoreListener.onResume();
        }
    }

    /**
     * Start
     */
    public void onStart(){
        if(mCoreListener != null){
            mCoreListener.onStart();
        }
    }

    /**
     * restart
     */
    public void onRestart(){
        if(mCoreListener != null){
            mCoreListener.onRestart();
        }
    }

    /**
     * pause
     */
    public void onPause(){
        if(mCoreListener != null){
            mCoreListener.onPause();
        }
    }

    /**
     * stop
     */

    public void onStop(){
        if(mCoreListener != null){
            mCoreListener.onStop();
        }

    }

    /**
     * destory
     */
    public void onDestroy(){
        // The listener is notified before onRecycle, because onRecycle nulls it.
        if(mCoreListener != null){
            mCoreListener.onDestroy();
        }
        onRecycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attach and detach are forwarded so the listener can follow the view's window state.
        if(mCoreListener != null){
            mCoreListener.onAttachedToWindow();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(mCoreListener != null){
            mCoreListener.onDetachedFromWindow();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        if(mCoreListener != null){
            mCoreListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(int requestCode,
                                                  String[] permissions, int[] grantResults){
        if(mCoreListener != null){
            mCoreListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public View getView() {
        return mRootView;
    }
    @Override
    public WebView getWebView() {
        return mWebView;
    }
    @Override
    public FragmentManager getFragmentManager() {
        // Null when no container listener is set; WebViewContainer's listener also returns null.
        if(mCoreContainerListener != null){
            return mCoreContainerListener.getMyFragmentManager();
        }
        return null;
    }

    @Override
    public String getArgumentParam() {
        if(mCoreContainerListener != null){
            return mCoreContainerListener.getArgumentParam();
        }
        // "" only when no container listener is set; otherwise whatever that listener returns,
        // which may be null.
        return "";
    }

    @Override
    public void finishActivity() {
        // Nothing is finished here; the request goes to the container, which passes it to its
        // ContainerCallback.
        if(mCoreContainerListener != null){
            mCoreContainerListener.onWebViewDestory();
        }
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        // Full-screen custom views are handed to the container; WebViewContainer's listener
        // currently ignores both calls.
        if(mCoreContainerListener != null){
            mCoreContainerListener.onShowCustomView(view, customViewCallback);
        }
    }

    @Override
    public void onHideCustomView() {
        if(mCoreContainerListener != null){
            mCoreContainerListener.onHideCustomView();
        }
    }





}
