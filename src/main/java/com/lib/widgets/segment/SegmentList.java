/*
 * RecyclerView that shows the tab row, building its own horizontal LinearLayoutManager,
 * SegmentAdapter and SegmentItemDecoration in every constructor. The decoration is given the same
 * adapter so it can tell which item is last. Callers feed names with notifySegmentNameList, move
 * the highlight with setIndex and set the gap with setItemSpace. Each of these calls is forwarded
 * to the adapter or the decoration.
 */
package com.lib.widgets.segment;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SegmentList extends RecyclerView {
    private Context mContext;
    private SegmentItemDecoration mSegmentItemDecoration;
    private SegmentAdapter mAdapter;

    public SegmentList(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SegmentList(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SegmentList(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(HORIZONTAL);
        setLayoutManager(layoutManager);

        mAdapter = new SegmentAdapter(mContext);
        // Created after the adapter because it reads item counts from that adapter.
        mSegmentItemDecoration = new SegmentItemDecoration(mContext, mAdapter);
        addItemDecoration(mSegmentItemDecoration);
        setAdapter(mAdapter);
    }

    /**
     * 设置item点击事件
     *
     * @param segmentItemClick SegmentItemClick
     */
    public void setSegmentItemClickListener(SegmentItemClickListener segmentItemClick) {
        if (mAdapter != null) {
            mAdapter.setSegmentItemClickListener(segmentItemClick);
        }
    }

    public void notifySegmentNameList(List<String> itemNameList) {
        mAdapter.notifySegmentNameList(itemNameList);
    }

    public void setIndex(int index) {
        // The index is passed on unchecked and causes a full rebind of all tabs.
        mAdapter.setSelectPosition(index);
    }

    public void setItemSpace(int space) {
        // Changing the space alone does not lay the rows out again, so the notification below
        // makes them pick up the new offsets.
        mSegmentItemDecoration.setItemSpace(space);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
