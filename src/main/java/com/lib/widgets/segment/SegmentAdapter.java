/*
 * Recycler adapter for a horizontal row of text tabs with one selected tab. It keeps the tab names
 * and the selected index, and each bind enlarges the selected tab's text and shows its underline.
 * A click on a row makes that row's stored position the selection, redraws every row, then
 * notifies the SegmentItemClickListener. Both setSelectPosition and clicks go through full
 * data-set refreshes.
 */
package com.lib.widgets.segment;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.widgets.R;

import java.util.List;

/**
 * @description: ：页面顶部: 标签的适配器
 */
public class SegmentAdapter extends RecyclerView.Adapter<SegmentAdapter.SegmentItemViewHolder> {
    private Context mContext;
    // recyclerview中 item点击的监听器
    private SegmentItemClickListener mListener;
    private List<String> mItemNameList;
    /**
     * Index of the highlighted tab; it is not checked against the list size, so an out-of-range
     * value highlights no row.
     */
    private int mSelectPosition = 0;

    public SegmentAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public SegmentItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SegmentItemViewHolder(mContext, parent);
    }

    @Override
    public void onBindViewHolder(SegmentItemViewHolder holder, int position) {
        // No row exists until notifySegmentNameList has been called, since getItemCount returns 0
        // while the list is null.
        holder.onBindViewHolder(mItemNameList.get(position), position == mSelectPosition, position);
    }

    @Override
    public int getItemCount() {
        return mItemNameList != null ? mItemNameList.size() : 0;
    }

    public void notifySegmentNameList(List<String> itemNameList) {
        // Keeps the caller's list reference, so later edits to that list appear only after another
        // notify call.
        this.mItemNameList = itemNameList;
        notifyDataSetChanged();
    }

    /**
     * 设置item点击事件
     *
     * @param segmentItemClick SegmentItemClickListener
     */
    public void setSegmentItemClickListener(SegmentItemClickListener segmentItemClick) {
        this.mListener = segmentItemClick;
    }

    public void setSelectPosition(int mSelectPosition) {
        this.mSelectPosition = mSelectPosition;
        notifyDataSetChanged();
    }

    public class SegmentItemViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvSegmentName;
        private View mSegmentLine;

        /**
         * Position of the last bind, read by the click handler in place of the adapter position.
         */
        private int mPosition;

        public SegmentItemViewHolder(Context mContext, ViewGroup parent) {
            super(LayoutInflater.from(mContext).inflate(R.layout.item_segment_layout, parent, false));
            mTvSegmentName = itemView.findViewById(R.id.tv_segment_name);
            mSegmentLine = itemView.findViewById(R.id.segment_line);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: clicking the third tab sets the selection to 2 and rebinds all
                    // rows, so tab 2 gets 15sp text and its line; then onItemClick(2) is called.
                    mSelectPosition = mPosition;
                    notifyDataSetChanged();
                    if (mListener != null) {
                        mListener.onItemClick(mPosition);
                    }
                }
            });
        }

        public void onBindViewHolder(String itemName, boolean isSelect, int position) {//数据填充
            mPosition = position;
            mTvSegmentName.setText(itemName);
            // The selected tab's text is 15sp and the others are 13sp; the line is INVISIBLE
            // rather than GONE so it keeps its layout space in every row.
            mTvSegmentName.setTextSize(TypedValue.COMPLEX_UNIT_SP, isSelect ? 15 : 13);
            mSegmentLine.setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
