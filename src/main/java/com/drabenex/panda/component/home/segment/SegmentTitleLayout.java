/*
 * Two-tab title bar: it inflates its layout into itself, and a tap on either tab area sets the
 * selected position (0 or 1), restyles both labels and underlines through setSelected, then
 * reports the position to the optional listener. mPosition holds the selection and is written both
 * by taps and by outside calls to setSelected. The listener is called only from the tap handlers,
 * so selecting a tab in code does not notify it.
 */
package com.drabenex.panda.component.home.segment;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabenex.panda.component.home.R;

public class SegmentTitleLayout extends ConstraintLayout {

    // 上下文
    private Context mContext;
    // 根view
    private View mRootView;
    // 防护
    private TextView mTvGuard;
    private View mGuardLine;
    // 记录
    private TextView mTvRecord;
    private View mRecordLine;
    // 选中
    private int mPosition = 0;
    // 监听
    private OnItemClickListener mListener;

    /**
     * Each constructor passes to initView, so the child views exist whether the view is created in
     * code or from XML.
     */
    public SegmentTitleLayout(Context context) {
        super(context);
        initView(context);
    }

    public SegmentTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SegmentTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化view
     *
     * @param context 上下文
     */
    private void initView(Context context) {
        mContext = context;
        // Because this view is passed as the root, the layout's children are attached to this
        // ConstraintLayout and the lookups below search them.
        mRootView = inflate(context, R.layout.ch_layout_segment_title, this);

        mTvGuard = mRootView.findViewById(R.id.tv_guard);
        mGuardLine = mRootView.findViewById(R.id.guard_line);

        mTvRecord = mRootView.findViewById(R.id.tv_record);
        mRecordLine = mRootView.findViewById(R.id.record_line);

        // The clickable areas have their own ids apart from the labels. They are only needed for
        // their listeners, so they are not kept as fields.
        View mViewGuard = mRootView.findViewById(R.id.view_guard);
        View mViewRecord = mRootView.findViewById(R.id.view_record);

        // 点击事件
        mViewGuard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is restyled before the listener runs, so a listener that reads the view
                // sees the new selection. A null listener just skips the callback.
                mPosition = 0;
                setSelected(mPosition);
                if (mListener != null) {
                    mListener.onItemClick(mPosition);
                }
            }
        });
        // 点击事件
        mViewRecord.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPosition = 1;
                setSelected(mPosition);
                if (mListener != null) {
                    mListener.onItemClick(mPosition);
                }
            }
        });

        // Draws the initial state for position 0, so the bar is not shown with layout defaults
        // before the first tap.
        setSelected(mPosition);
    }

    /**
     * 选中
     */
    public void setSelected(int position) {
        // A value other than 0 or 1 is stored but matches neither branch, so the labels and lines
        // keep their previous look.
        mPosition = position;
        if (mPosition == 0) {
            // The selected label becomes 15sp and shows its underline, while the other label
            // becomes 13sp with its underline GONE. For example, position 1 makes tv_record 15sp
            // and hides guard_line.
            mTvGuard.setTextColor(getResources().getColor(R.color.color_333333));
            mTvGuard.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

            mTvRecord.setTextColor(getResources().getColor(R.color.color_333333));
            mTvRecord.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

            mGuardLine.setVisibility(VISIBLE);
            mRecordLine.setVisibility(GONE);
        }
        if (mPosition == 1) {
            mTvGuard.setTextColor(getResources().getColor(R.color.color_333333));
            mTvGuard.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

            mTvRecord.setTextColor(getResources().getColor(R.color.color_333333));
            mTvRecord.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

            mGuardLine.setVisibility(GONE);
            mRecordLine.setVisibility(VISIBLE);
        }
    }

    /**
     * 点击监听
     */
    public interface OnItemClickListener {
        /**
         * 点击事件位置
         *
         * @param position 位置
         */
        void onItemClick(int position);
    }

    /**
     * 设置点击监听
     */
    public void setOnItemClick(OnItemClickListener listener) {
        // Replaces any earlier listener. After null is set, taps still restyle the bar but report
        // nothing.
        this.mListener = listener;
    }
}
