package com.lib.widgets.statusview;

/**
 * @describe 界面状态的View
 **/
public interface IPageStatusView {

    /**
     * 显示加载View
     */
    void showLoadView();

    /**
     * 显示加载View
     *
     * @param message 指定的信息
     */
    void showLoadView(String message);

    /**
     * 显示轻加载View
     */
    void showToastLoadView();

    /**
     * 显示轻加载View
     *
     * @param message 指定的信息
     */
    void showToastLoadView(String message);

    /**
     * 关闭加载View
     */
    void dismissLoadView();

    /**
     * 关闭轻加载View
     */
    void dismissToastLoadView();

    /**
     * 显示错误View
     */
    void showErrorView();

    /**
     * 显示空View
     */
    void showEmptyView();

    // 点击监听接口
    interface OnClickListener {
        /**
         * Takes no arguments, so the callback is not told which status view was clicked.
         */
        void onClick();
    }
}
