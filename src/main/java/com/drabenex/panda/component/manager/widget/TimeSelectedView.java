/*
 * A single time-of-day picker built from an hour wheel and a minute wheel, converting between
 * wheel positions and seconds since midnight. The hour wheel holds 0 to 24 and the minute wheel 0
 * to 59, each value followed by its label, so a position equals the number shown. setDefaultTime
 * turns seconds into positions, and getSelectTime parses the shown items back into seconds.
 */
package com.drabenex.panda.component.manager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.drabenex.panda.component.manager.R;

import java.util.ArrayList;
import java.util.List;

public class TimeSelectedView extends ConstraintLayout {
    private View mRootView;
    private OptionWheelLayout mWheelHour;
    private OptionWheelLayout mWheelMinuter;
    private String hourLabel = "时";
    private String minuteLabel = "分";
    private Context mContext;
    public TimeSelectedView(Context context) {
        super(context);
        initView(context);
    }

    public TimeSelectedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TimeSelectedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        mRootView = inflate(context, R.layout.cm_layout_time_selected, this);
        mWheelHour = mRootView.findViewById(R.id.view_left);
        List<String> hourData = new ArrayList<>();
        for (int index = 0; index <= 24; index++) {
            hourData.add(index + hourLabel);
        }
        mWheelHour.getWheelView().setData(hourData);

        mWheelMinuter = mRootView.findViewById(R.id.view_right);
        List<String> minuteData = new ArrayList<>();
        for (int index = 0; index < 60; index++) {
            minuteData.add(index + minuteLabel);
        }
        mWheelMinuter.getWheelView().setData(minuteData);
    }

    public void setDefaultTime(int pBeginTime) {
        // Zero or negative input is ignored, leaving the wheels at their current positions rather
        // than moving them to 0.
        if (pBeginTime <= 0) {
            return;
        }
        // For example 5430 gives hour 1 and minute (5430 - 3600) / 60 = 30. Leftover seconds below
        // a full minute are dropped.
        int hour = pBeginTime / 3600;
        int minute = (pBeginTime - hour * 60 * 60) / 60;
        mWheelHour.getWheelView().setDefaultPosition(hour);
        mWheelMinuter.getWheelView().setDefaultPosition(minute);
    }

    public int getSelectTime() {
        // The labels are stripped before parsing, so 1 hour and 30 minutes yield 3600 + 1800 =
        // 5400.
        int serverTime = Integer.valueOf(((String) mWheelHour.getWheelView().getCurrentItem()).replace(hourLabel, "")) * 3600 +
                Integer.valueOf(((String) mWheelMinuter.getWheelView().getCurrentItem()).replace(minuteLabel, "")) * 60 ;
        return serverTime;
    }
}
