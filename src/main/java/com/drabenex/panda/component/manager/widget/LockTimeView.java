/*
 * Offers a wheel of lock durations and reports the chosen number when confirm is tapped. initView
 * fills the wheel with the five values 10 to 50 in steps of 10, each followed by mLabel, and
 * preselects the middle one. It routes confirm clicks to selectTimeClick, which strips mLabel from
 * the current item and passes the bare number string to the registered OnSureClickListener.
 */
package com.drabenex.panda.component.manager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.drabenex.panda.component.manager.R;

import java.util.ArrayList;
import java.util.List;

public class LockTimeView extends ConstraintLayout {
    private View mRootView;
    private TextView mTvTitle;
    private TextView mTvSure;
    private OptionWheelLayout mWheelTime;
    private OnSureClickListener mListener;
    /**
     * Suffix appended to every wheel entry and removed again when reading the selection, so
     * display and parsing must use the same value.
     */
    private String mLabel = "分钟";

    public LockTimeView(Context context) {
        super(context);
        initView(context);
    }

    public LockTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LockTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mRootView = inflate(context, R.layout.cm_lock_time_layout, this);
        mTvTitle = mRootView.findViewById(R.id.tv_title);
        mTvSure = mRootView.findViewById(R.id.tv_sure);
        mWheelTime = mRootView.findViewById(R.id.wheel_time);

        List<String> data = new ArrayList<>();
        data.add("10" + mLabel);
        data.add("20" + mLabel);
        data.add("30" + mLabel);
        data.add("40" + mLabel);
        data.add("50" + mLabel);
        mWheelTime.getWheelView().setData(data);
        // Position 2 is the third entry, so the wheel opens on 30 followed by the label.
        mWheelTime.setDefaultPosition(2);

        mTvSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTimeClick();
            }
        });
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    private void setData(List<String> data, String label) {
        if (data == null) {
            return;
        }
        // The label is stored before the list is built so that selectTimeClick later strips the
        // same suffix that was appended here.
        mLabel = label;
        List<String> showList =new ArrayList<>();
        for (String index: data) {
            showList.add(index + mLabel);
        }
        mWheelTime.getWheelView().setData(showList);
    }

    private void selectTimeClick() {
        // Without a listener a tap on confirm does nothing.
        if (mListener != null) {
            String time = (String)mWheelTime.getWheelView().getCurrentItem();
            // For example the item 30 followed by the label becomes "30". The result stays a
            // string and callers parse it themselves.
            time = time.replace(mLabel, "");
            mListener.onSureClick(time);
        }
    }

    public void setOnSureClickListener(OnSureClickListener listener) {
        mListener = listener;
    }

    public interface OnSureClickListener {
        void onSureClick(String time);
    }
}
