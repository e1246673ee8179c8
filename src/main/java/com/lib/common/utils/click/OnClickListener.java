/*
 * Base click listener that drops clicks FastClickUtil reports as fast and passes the rest to
 * click(). The gap defaults to 1000 ms and is checked against a cache that every listener shares.
 */
package com.lib.common.utils.click;

import android.view.View;

/**
 * 根据View间隔时间进行判断点击
 */
public abstract class OnClickListener implements View.OnClickListener {

    private int mMinClickTime = 1000;

    public OnClickListener() {
    }

    /**
     * 自定义快点间隔时间
     */
    public OnClickListener(int minClickTime) {
        mMinClickTime = minClickTime;
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick(v, mMinClickTime)) {
            return;
        }
        click(v);
    }

    public abstract void click(View v);
}
