package com.drabenex.lib.web.container;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.drabenex.lib.web.delegate.CoreDelegate;

/**
 * The container's own delegate: drives the page progress bar and hands the page title to the
 * container's title bar.
 */
public class PbContainerDelegate extends CoreDelegate {
    private ProgressBar mProgressBar;

    public PbContainerDelegate(ProgressBar progressBar) {
        mProgressBar = progressBar;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        mProgressBar.setProgress(newProgress);
        mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        mCoreWebView.setReceivedTitle(title);
    }
}
