/*
 * Renders each schedule time range as "begin - end", with both values passed through
 * TimeUtils.formatSecondToHHMM. The edit view is hidden when the adapter's type is 111, and the
 * type is set by the parent list before data is supplied.
 */
package com.drabenex.panda.component.manager.study.adapter;

import android.content.Context;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.lib.common.utils.TimeUtils;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.study.model.ScheduleModel;

public class StudyRecorderAdapter extends BaseQuickAdapter<ScheduleModel.ScheduleTime, BaseViewHolder> {

    private static final String TAG = "StudyRecorderAdapter";
    private Context mContext;
    private int mType;

    public StudyRecorderAdapter(Context context) {
        super(R.layout.cm_item_study_recorder_layout);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ScheduleModel.ScheduleTime scheduleModel) {
        // Each bind creates a Gson instance to log the whole entry as JSON, with the formatted
        // times logged after it.
        Log.i(TAG, "convert : scheduleModel = " + new Gson().toJson(scheduleModel));
        String beginTime = TimeUtils.formatSecondToHHMM(scheduleModel.getBeginTime());
        String endTime = TimeUtils.formatSecondToHHMM(scheduleModel.getEndTime());
        Log.i(TAG, "convert : beginTime = " + beginTime);
        Log.i(TAG, "convert : endTime = " + endTime);
        holder.setText(R.id.tv_schedule_time, beginTime + " - " + endTime);
        // type 111 entries cannot be edited
        holder.setVisible(R.id.tv_time_edit, !(mType == 111));
    }

    /**
     * Must be called before data is set, because rows already bound keep the visibility chosen
     * from the previous type.
     */
    public void setType(int type) {
        this.mType = type;
    }
}
