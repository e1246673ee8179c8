/*
 * Process-wide singleton that stores the application's WebViewCallback and debug flag and builds a
 * CoreDelegate list for each WebView tag. init must run first. Until then every callback-backed
 * getter returns null, and delegate lists contain only delegates added through addCoreDelegate.
 * Each per-tag list is built once, from the callback's delegates followed by the global ones, and
 * cached in a map. postNotification walks that map to broadcast a string to every cached delegate.
 */
package com.drabenex.lib.web.manager;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.drabenex.lib.web.delegate.CoreDelegate;
import com.drabenex.lib.web.listener.WebViewCallback;
import com.drabenex.lib.web.utils.CoreUtil;
import com.drabenex.lib.web.utils.WebLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebViewManager {
    private static final String TAG = "WebViewManager";
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile WebViewManager instance;

    private WebViewCallback mCallback;
    private Context mContext;
    private boolean isDebug;
    /**
     * Delegates registered globally; copied into a per-tag list at the moment that list is first
     * built.
     */
    private List<CoreDelegate> mDelegateList;
    /**
     * Cache of delegate lists keyed by WebView tag; its values are also the only targets of
     * postNotification.
     */
    private Map<String, List<CoreDelegate>> mDelegateMap;

    private WebViewManager() {
        mDelegateMap = new HashMap<>();
        mDelegateList = new ArrayList<>();
    }

    public static WebViewManager getInstance() {
        if (instance == null) {
            synchronized (WebViewManager.class) {
                if (instance == null) {
                    instance = new WebViewManager();
                }
            }
        }
        return instance;
    }

    public void init(Context mContext, boolean isDebug, WebViewCallback callback) {
        init(mContext, isDebug, true, callback);
    }

    /**
     * With isInitSubProcess false, a call from a secondary process such as "pkg:remote" returns
     * here and leaves the manager unconfigured. The two-argument init always passes true.
     */
    public void init(Context mContext, boolean isDebug, boolean isInitSubProcess, WebViewCallback callback) {
        if (!isInitSubProcess && !CoreUtil.isMainProcess(mContext)) {
            return;
        }
        initEnv(mContext, isDebug, callback);
    }

    public void initEnv(Context mContext, boolean isDebug, WebViewCallback callback) {
        WebLog.i(TAG, "init process = " + CoreUtil.getCurrentProcessName(mContext));
        // Stores the application context so the singleton does not hold on to the caller's
        // Activity or other short-lived context.
        WebViewManager.this.mContext = mContext.getApplicationContext();
        this.isDebug = isDebug;
        WebLog.setIsDebug(isDebug);
        this.mCallback = callback;
    }

    /**
     * removeAllCookies works asynchronously and gets no completion callback here; flush then
     * writes the cookie store to persistent storage.
     */
    public void removeWebViewCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    public boolean isDebug() {
        return isDebug;
    }

    /***************manager common methods*******************/

    public List<CoreDelegate> getCoreDelegateList(String webViewTag) {
        // A cached list is returned as-is, so delegates added or removed globally after the first
        // call for a tag do not appear in it.
        if (!TextUtils.isEmpty(webViewTag) && mDelegateMap != null && mDelegateMap.containsKey(webViewTag)) {
            return mDelegateMap.get(webViewTag);
        }
        // A new list starts with the callback's delegates and then appends the global ones. It is
        // cached only for a non-empty tag, so a null or empty tag gets a fresh list on every call.
        List<CoreDelegate> coreDelegateList = null;
        if (mCallback != null) {
            coreDelegateList = mCallback.getWebViewDelegate();
        }
        if (coreDelegateList == null) {
            coreDelegateList = new ArrayList<>();
        }
        if (mDelegateList != null) {
            coreDelegateList.addAll(mDelegateList);
        }
        if (!TextUtils.isEmpty(webViewTag) && mDelegateMap != null) {
            mDelegateMap.put(webViewTag, coreDelegateList);
        }
        return coreDelegateList;
    }

    public void addCoreDelegate(CoreDelegate coreDelegate) {
        // Null and duplicate delegates (compared by equals) are ignored, so each delegate is held
        // at most once in the global list.
        if (coreDelegate != null && !mDelegateList.contains(coreDelegate)) {
            mDelegateList.add(coreDelegate);
        }
    }

    public void removeCoreDelegate(CoreDelegate coreDelegate) {
        if (coreDelegate != null && mDelegateList.contains(coreDelegate)) {
            mDelegateList.remove(coreDelegate);
        }
    }

    public void removeCoreDelegateList(String webViewTag) {
        // Dropping the cached list makes the next getCoreDelegateList call for this tag rebuild it
        // from current sources. Until then the tag receives no postNotification.
        if (!TextUtils.isEmpty(webViewTag) && mDelegateMap != null && mDelegateMap.containsKey(webViewTag)) {
            mDelegateMap.remove(webViewTag);
        }
    }

    /**
     * This getter and the ones below pass straight through to the callback and return null before
     * initEnv has stored one.
     */
    public List<String> getSupportHost() {
        if (mCallback != null) {
            return mCallback.getSupportHost();
        }
        return null;
    }

    public List<String> getUserAgentList() {
        if (mCallback != null) {
            return mCallback.getUserAgentList();
        }
        return null;
    }

    public List<String> getSupportCustomerUrl() {
        if (mCallback != null) {
            return mCallback.getSupportCustomerUrl();
        }
        return null;
    }

    public List<String> getCookiesList() {
        if (mCallback != null) {
            return mCallback.getCookiesList();
        }
        return null;
    }

    public Map<String, String> getTestHostMap() {
        if (mCallback != null) {
            return mCallback.testH5HostChange();
        }
        return null;
    }

    public WebViewCallback getCoreCallback() {
        return mCallback;
    }


    /***************postNotification*******************/

    public void postNotification(String value) {
        // Only tags whose list has been built through getCoreDelegateList are reached. A delegate
        // present in several tag lists, such as a global one, is notified once per list.
        if (mDelegateMap == null || mDelegateMap.size() == 0) {
            return;
        }
        for (List<CoreDelegate> mDelegateList : mDelegateMap.values()) {
            postNotification(mDelegateList, value);
        }
    }

    private void postNotification(List<CoreDelegate> mDelegateList, String value) {
        // Delegates are called in list order on the calling thread.
        if (mDelegateList == null || mDelegateList.size() == 0) {
            return;
        }
        for (CoreDelegate coreDelegate : mDelegateList) {
            coreDelegate.postNotification(value);
        }
    }


}
