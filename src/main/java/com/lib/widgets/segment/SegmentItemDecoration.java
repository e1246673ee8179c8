/*
 * Adds a right-hand gap of mSpace pixels after each tab except the last, reading the item count
 * from the adapter it was given.
 */
package com.lib.widgets.segment;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @description: ：设置中间分隔布局
 */
public class SegmentItemDecoration extends RecyclerView.ItemDecoration {

    private Context mContext;
    private RecyclerView.Adapter mAdapter;
    private int mSpace;

    public SegmentItemDecoration(Context context, RecyclerView.Adapter adapter) {
        this.mContext = context;
        this.mAdapter = adapter;
    }

    /**
     * Takes effect only when offsets are computed again; SegmentList forces that with
     * notifyDataSetChanged.
     */
    public void setItemSpace(int mSpace) {
        this.mSpace = mSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int totalCount = mAdapter.getItemCount();
        // With zero or one item no offset is set, so a lone tab gets no gap. Example: with 3 items
        // and space 8, items 0 and 1 get right = 8 and item 2 gets 0.
        if (totalCount <= 1) {
            return;
        }
        if (parent.getChildAdapterPosition(view) == totalCount - 1) {
            outRect.left = 0;
            outRect.right = 0;
        } else {
            outRect.left = 0;
            outRect.right = mSpace;
        }
    }
}
