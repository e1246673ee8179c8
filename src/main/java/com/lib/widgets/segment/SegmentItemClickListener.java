package com.lib.widgets.segment;

/**
 * @description: ：页面顶部item点击的监听接口
 */
public interface SegmentItemClickListener {

    /**
     * @param position 被点击item的位置
     */
    void onItemClick(int position);
}
