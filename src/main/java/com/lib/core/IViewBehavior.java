/*
 * Page-state commands shared by the base activity, fragment, layout and view model: loading,
 * empty, error, toast loading and finish.
 */
package com.lib.core;

public interface IViewBehavior {
    void showLoadView(String msg);
    void showLoadView();
    void hideLoading();
    void showEmptyView();
    void showErrorView();
    void showToastLoadView();
    void showToastLoadView(String msg);
    void hideToastLoadView();
    void finishActivity();
}
