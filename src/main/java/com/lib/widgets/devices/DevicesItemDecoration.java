/*
 * Adds horizontal offsets around device items. Small counts sit centred across the screen width,
 * and larger counts use fixed 14dp gaps. The spacing rule is chosen from the adapter's total item
 * count, and each item's offsets depend on its adapter position.
 */
package com.lib.widgets.devices;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.common.utils.DisplayUtils;

public class DevicesItemDecoration extends RecyclerView.ItemDecoration {

    private Context mContext;
    private RecyclerView.Adapter mAdapter;

    public DevicesItemDecoration(Context context, RecyclerView.Adapter adapter) {
        mContext = context;
        mAdapter = adapter;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int total = mAdapter.getItemCount();//子条目的总数量
        if (total == 0) {
            return;
        }
        if (total == 1) {
            // With one item, the left offset is half of the screen width minus 73dp, which centres
            // an item taken as 73dp wide. For example, a 1080px screen where 73dp is 219px gives
            // (1080 - 219) / 2 = 430px.
            outRect.left = (DisplayUtils.getScreenW(mContext) - DisplayUtils.dip2px(mContext, 73.0F)) / 2;
            return;
        }
        if (total == 2) {
            if (parent.getChildAdapterPosition(view) == 0) {
                // With two items, the first one gets a 77dp gap on its right. Its left offset
                // centres the block made of two 73dp items plus that gap.
                outRect.left = (DisplayUtils.getScreenW(mContext) - DisplayUtils.dip2px(mContext, 77.0F) - DisplayUtils.dip2px(mContext, 73.0F) * 2) / 2;
                outRect.right = DisplayUtils.dip2px(mContext, 77.0F);
            } else {
                outRect.left = 0;
                outRect.right = 0;
            }
            return;
        }
        if (total == 3) {
            // With three items, there is a 14dp margin at each screen edge. The remaining width is
            // split into two equal gaps, one after the first item and one after the second.
            int itemGap = (DisplayUtils.getScreenW(mContext) - DisplayUtils.dip2px(mContext, 14.0F) * 2 - DisplayUtils.dip2px(mContext, 73.0F) * total) / 2;
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = DisplayUtils.dip2px(mContext, 14.0F);
                outRect.right = itemGap;
            } else if (parent.getChildAdapterPosition(view) == 1) {
                outRect.left = 0;
                outRect.right = itemGap;
            } else {
                outRect.left = 0;
                outRect.right = 0;
            }
            return;
        }
        int gap = DisplayUtils.dip2px(mContext, 14.0F);
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = gap;
            outRect.right = gap;
        } else {
            outRect.left = 0;
            outRect.right = gap;
        }
    }
}
