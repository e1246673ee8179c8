/*
 * Flags a click as fast when the same view id was clicked within a delay. Last click times sit in
 * a static LRU cache of five ids that every caller shares, so a sixth distinct id evicts the least
 * recently used one.
 */
package com.lib.common.utils.click;

import android.util.LruCache;
import android.view.View;

/**
 * 快速点击判断工具
 */
public class FastClickUtil {
    private static final int MAX_CLICK_VIEW = 5;//可以记录5个连续的点击view
    private static final int MIN_CLICK_DELAY_TIME = 1000;//默认连续点击的相同view间隔 1000ms
    private static LruCache<Integer, Long> mClickLruCache = new LruCache<>(MAX_CLICK_VIEW);

    public static boolean isFastClick(View view){
        return isFastClick(view, MIN_CLICK_DELAY_TIME);
    }

    /**
     * 判断是否连续快点，若快点则返回true
     */
    public static boolean isFastClick(View view, long clickDelayTime) {
        if (view == null){
            return false;
        }
        if (mClickLruCache.get(view.getId())==null){
            addClickView(view.getId());
            return false;
        }
        long lastTime = mClickLruCache.get(view.getId());
        long currentTime = System.currentTimeMillis();
        addClickView(view.getId());
        // The time was stored whether or not the click is fast. With the 1000 ms default, clicks
        // at 0, 800 and 1600 ms therefore all count as fast after the first, and a gap of exactly
        // 1000 ms also counts.
        return currentTime - lastTime <= clickDelayTime;
    }

    private static void addClickView(Integer viewId) {
        mClickLruCache.put(viewId, System.currentTimeMillis());
    }

}
