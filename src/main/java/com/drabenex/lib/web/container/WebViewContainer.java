/*
 * Wraps a title bar, a CoreWebView and a progress bar that are inflated together from one layout,
 * and relays events between the web view and the screen that hosts it. Titles reported by the page
 * fill the title bar unless a custom title was set, and destroy requests from the page go to an
 * optional ContainerCallback. The back button walks the page history first and raises the same
 * destroy callback once no history is left. Lifecycle, activity-result and permission calls from
 * the host are forwarded to the CoreWebView.
 */
package com.drabenex.lib.web.container;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.lib.common.titlebar.CommonTitleBar;
import com.drabenex.lib.web.R;
import com.drabenex.lib.web.core.CoreWebView;
import com.drabenex.lib.web.listener.ContainerCallback;
import com.drabenex.lib.web.listener.WebViewActionListener;

public class WebViewContainer extends FrameLayout {
    private Context mContext;
    private View mRootView;
    private CommonTitleBar mCommonTitleBar;//titleBar
    private CoreWebView mCoreWebView;
    private ProgressBar mProgressBar;
    /**
     * Set by setTitle; while non-empty, titles reported by the page are ignored.
     */
    private String mCustomerTitle;
    /**
     * May stay null; every notification checks it first.
     */
    private ContainerCallback mMBCallback;
    public WebViewContainer(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public WebViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WebViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        mContext = context;
        // Passing this as the root attaches the layout's children directly to this FrameLayout;
        // the three lookups below depend on those ids existing in that layout.
        mRootView = inflate(mContext, R.layout.container_web_view,this);
        mCommonTitleBar = mRootView.findViewById(R.id.title_bar);
        mCoreWebView = mRootView.findViewById(R.id.core_web_view);
        mProgressBar = mRootView.findViewById(R.id.pb_web_progress_bar);
        // Works here because the CoreWebView built its listener during inflation; the delegate
        // gets the progress bar so page progress can reach it.
        mCoreWebView.addCoreDelegateList(new PbContainerDelegate(mProgressBar));
        initListener();
    }

    public void setContainerCallback(ContainerCallback callback){
        this.mMBCallback = callback;
    }

    private void initListener(){
        mCommonTitleBar.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        // Only the title and destroy callbacks act. Errors and custom views are ignored, and null
        // is returned for the fragment manager and argument param, so CoreWebView passes null on
        // for both.
        mCoreWebView.setContainerListener(new WebViewActionListener.WebViewContainerListener() {
            @Override
            public void onError(int state) {

            }
            @Override
            public FragmentManager getMyFragmentManager() {
                return null;
            }
            @Override
            public String getArgumentParam() {
                return null;
            }
            @Override
            public void onReceivedHTMLTitle(String title) {
                // Example: after setTitle("Help"), a page title "Home" leaves the bar showing
                // "Help"; setTitle("") or setTitle(null) lets page titles through again.
                if(TextUtils.isEmpty(mCustomerTitle)){
                    mCommonTitleBar.setTitle(title);
                }
            }

            @Override
            public void onShowCustomView(View view,WebChromeClient.CustomViewCallback customViewCallback) {

            }

            @Override
            public void onHideCustomView() {

            }
            @Override
            public void onWebViewDestory() {
                if(mMBCallback != null){
                    mMBCallback.onWebViewDestory();
                }
            }
        });
    }
    public void setTitle(String title){
        // Stored before it is shown, so later page titles cannot overwrite it.
        mCustomerTitle = title;
        mCommonTitleBar.setTitle(title);
    }
    public void loadUrl(String mUrl){
        if(null != mCoreWebView){
            // URL rewriting and validation happen inside CoreWebView; the error codes it reports
            // reach the onError above, which does nothing with them.
            mCoreWebView.loadUrl(mUrl);
        }
    }
    public void loadJavascript(String script){
        if(null != mCoreWebView){
            mCoreWebView.loadJavascript(script);
        }
    }

    /**
     * Pressing back with history steps back one page; with no history it signals the host through
     * the same callback the page uses to close itself.
     */
    private void onBack() {
        if (mCoreWebView.canGoBack()) {
            mCoreWebView.goBack();
        } else {
            if(mMBCallback != null){
                mMBCallback.onWebViewDestory();
            }
        }
    }

    /**
     * The host must forward its lifecycle events here; the CoreWebView needs them to drive its
     * listener and, on destroy, to release the WebView.
     */
    public void onResume(){
        if(null != mCoreWebView){
            mCoreWebView.onResume();
        }
    }


    public void onRestart(){
        if(null != mCoreWebView){
            mCoreWebView.onRestart();
        }
    }

    public void onStart(){
        if(null != mCoreWebView){
            mCoreWebView.onStart();
        }
    }
    public void onPause(){
        if(null != mCoreWebView){
            mCoreWebView.onPause();
        }
    }
    public void onStop(){
        if(null != mCoreWebView){
            mCoreWebView.onStop();
        }
    }

    public void onDestroy(){
        if(null != mCoreWebView){
            mCoreWebView.onDestroy();
        }
    }
    /**
     * Results and permission grants are passed through unchanged so the web layer can consume
     * responses to its own requests.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        if(null != mCoreWebView){
            mCoreWebView.onActivityResult( requestCode,  resultCode,  data);
        }
    }

    public void onRequestPermissionsResult(int requestCode,
                                                  String[] permissions, int[] grantResults){
        if(null != mCoreWebView){
            mCoreWebView.onRequestPermissionsResult( requestCode,  permissions,  grantResults);
        }
    }
}
