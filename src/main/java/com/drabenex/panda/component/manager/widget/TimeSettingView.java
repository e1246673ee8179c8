/*
 * A start/end time-of-day picker built from four wheels that reports each end in seconds since
 * midnight. resetData fills both hour wheels with 0 to 23 and both minute wheels with 0 to 59,
 * each value followed by its unit label, so positions equal values. setDefaultTime maps seconds to
 * positions, and getStartTime and getEndTime parse the current items back into seconds. Listeners
 * on the start wheels move the end wheels to the start selection whenever the start becomes later
 * than the end.
 */
package com.drabenex.panda.component.manager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.drabenex.panda.component.manager.R;

import java.util.ArrayList;
import java.util.List;

public class TimeSettingView extends FrameLayout {
    private View mRootView;
    private OptionWheelLayout mWheelStartHour;
    private OptionWheelLayout mWheelStartMinuter;
    private OptionWheelLayout mWheelEndHour;
    private OptionWheelLayout mWheelEndMinuter;

    /**
     * These labels are appended in resetData and stripped in the getters, so changing one without
     * the other makes Integer.valueOf fail on the leftover text.
     */
    private String hourLabel = "时";
    private String minuteLabel = "分";
    private static final String TAG = "TimeSettingView_TAG";
    private Context mContext;
    public TimeSettingView(Context context) {
        super(context);
        initView(context);
    }

    public TimeSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TimeSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        mRootView = inflate(context,R.layout.cm_layout_time_setting, this);
        mWheelStartHour = mRootView.findViewById(R.id.wheel_start_hour);
        mWheelStartMinuter = mRootView.findViewById(R.id.wheel_start_minute);

        mWheelEndHour = mRootView.findViewById(R.id.wheel_end_hour);
        mWheelEndMinuter = mRootView.findViewById(R.id.wheel_end_minute);

        mWheelStartHour.setOnOptionSelectedListener(new OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position, Object item) {
                // The listener reports only the wheel that moved, so the start minute's current
                // position is fetched to complete the pair.
                onTimeOptionSelected(position, mWheelStartMinuter.getWheelView().getCurrentPosition());
            }
        });
        mWheelStartMinuter.setOnOptionSelectedListener(new OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position, Object item) {
                onTimeOptionSelected(mWheelStartHour.getWheelView().getCurrentPosition(), position);
            }
        });

        // Runs at the end of setup so every wheel has data before any getter or setDefaultTime
        // reads or positions it.
        resetData();
    }

    private void onTimeOptionSelected(int hourIndex, int minuteIndex) {
        // Only the end wheels are moved, and only when the start is later than the end. For
        // example, a start of 10:15 (36900) against an end of 9:00 (32400) moves the end to 10:15.
        // Start indexes can be reused as end positions because both wheel pairs hold identical
        // lists.
        if (getStartTime() > getEndTime()) {
            mWheelEndHour.setDefaultPosition(hourIndex);
            mWheelEndMinuter.setDefaultPosition(minuteIndex);
        }
    }

    public void resetData() {
        List<String> hourData = new ArrayList<>();
        for (int index = 0; index < 24; index++) {
            hourData.add(index + hourLabel);
        }
        mWheelStartHour.getWheelView().setData(hourData);
        mWheelEndHour.getWheelView().setData(hourData);

        List<String> minuteData = new ArrayList<>();
        for (int index = 0; index < 60; index++) {
            minuteData.add(index + minuteLabel);
        }
        mWheelStartMinuter.getWheelView().setData(minuteData);
        mWheelEndMinuter.getWheelView().setData(minuteData);
    }

    /**
     * For example 30600 gives hour 8 and minute (30600 - 28800) / 60 = 30, and seconds under a
     * minute are dropped. Unlike TimeSelectedView, zero is applied here and moves the wheels to
     * 0:00.
     */
    public void setDefaultTime(int pBeginTime, int pEndTime) {
        int hour = pBeginTime / 3600;
        int minute = (pBeginTime - hour * 60 * 60) / 60;

        int endHour = pEndTime / 3600;
        int endminute = (pEndTime - endHour * 60 * 60) / 60;

        mWheelStartHour.getWheelView().setDefaultPosition(hour);
        mWheelStartMinuter.getWheelView().setDefaultPosition(minute);

        mWheelEndHour.getWheelView().setDefaultPosition(endHour);
        mWheelEndMinuter.getWheelView().setDefaultPosition(endminute);
    }

    public int getStartTime() {

        // Hour times 3600 plus minute times 60, so 8 hours and 30 minutes give 30600.
        int serverTime = Integer.valueOf(((String) mWheelStartHour.getWheelView().getCurrentItem()).replace(hourLabel, "")) * 3600 +
                Integer.valueOf(((String) mWheelStartMinuter.getWheelView().getCurrentItem()).replace(minuteLabel, "")) * 60 ;

        return serverTime;
    }

    public int getEndTime() {
        int serverTime = Integer.valueOf(((String) mWheelEndHour.getWheelView().getCurrentItem()).replace(hourLabel, "")) * 3600 +
                Integer.valueOf(((String) mWheelEndMinuter.getWheelView().getCurrentItem()).replace(minuteLabel, "")) * 60 ;
        return serverTime;
    }
}
