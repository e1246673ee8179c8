/*
 * Binds a multi-type list of schedule rows. Type 1001 rows show a weekday label over a nested list
 * of that row's time slots; type 1002 rows show an empty-state layout and have nothing bound. A
 * tap on a slot's edit or delete view becomes a ScheduleItem built from the row and the tapped
 * slot, and that item goes to the listener set through setOnItemClickListener.
 */
package com.drabenex.panda.component.manager.app.groupsetting.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.recycleview.RecyclerViewDivider;
import com.lib.common.utils.DisplayUtils;
import com.lib.data.rule.data.ScheduleItem;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.study.adapter.StudyRecorderAdapter;
import com.drabenex.panda.component.manager.study.model.ScheduleModel;

public class AddTimeGroupSettingAdapter extends BaseMultiItemQuickAdapter<AddTimeGroupSettingMultipleEntity<ScheduleModel>,
        BaseViewHolder> {
    private static final String TAG = "StudyAndSleepModelAdapter";

    /**
     * Used for the nested layout manager, the nested adapter, the divider colour and the dip
     * conversion.
     */
    private Context mContext;

    /**
     * Stays null until it is set, and taps are ignored while it is null.
     */
    private OnItemClickListener mClickListener;

    public AddTimeGroupSettingAdapter(Context context) {
        mContext = context;
        addItemType(1002, R.layout.cm_study_group_time_empty_view);
        addItemType(1001, R.layout.cm_item_study_sleep_model_layout);
    }

    /**
     * Runs on every bind, including for recycled views, so each call rebuilds the nested list's
     * layout manager, divider and adapter from the current row.
     */
    @Override
    protected void convert(BaseViewHolder helper, final AddTimeGroupSettingMultipleEntity<ScheduleModel> scheduleItem) {
        if (scheduleItem.getItemType() == 1001) {
            ScheduleModel data = scheduleItem.getData();
            if (data == null) {
                return;
            }
            helper.setText(R.id.tv_weekday, data.getShowText());
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            RecyclerView scheduleRecList = helper.getView(R.id.ry_study_rec_list);
            scheduleRecList.setLayoutManager(layoutManager);
            RecyclerViewDivider divider = new RecyclerViewDivider(
                    1,
                    mContext.getResources().getColor(R.color.color_F3F3F3), DisplayUtils.dip2px(mContext, 1.0F));
            divider.setStartIndex(1);
            divider.isDrawLast(false);
            // Removes the divider added by an earlier bind of this recycled view; without this
            // step, dividers would stack up on each rebind.
            if (scheduleRecList.getItemDecorationCount() > 0) {
                scheduleRecList.removeItemDecorationAt(0);
            }
            scheduleRecList.addItemDecoration(divider);
            StudyRecorderAdapter adapter = new StudyRecorderAdapter(mContext);
            adapter.setType(data.getType());
            // Only these two child views report clicks through the listener below.
            adapter.addChildClickViewIds(R.id.tv_time_edit, R.id.tv_time_delete);
            scheduleRecList.setAdapter(adapter);
            adapter.setNewInstance(data.getScheduleTimes());
            // position indexes the row's getScheduleTimes() list, the same list that was handed to
            // the nested adapter.
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    //编辑
                    if(view.getId() == R.id.tv_time_edit){
                        if (mClickListener != null){
                            // Copies the weekday and app rule from the row, and the times and id
                            // from the tapped slot, so the receiver gets one flat slot.
                            ScheduleItem tempScheduleItem = new ScheduleItem();
                            tempScheduleItem.setWeekDay(scheduleItem.getData().getWeekday());
                            tempScheduleItem.setAppRule(scheduleItem.getData().getAppRule());
                            tempScheduleItem.setBeginTime(scheduleItem.getData().getScheduleTimes().get(position).getBeginTime());
                            tempScheduleItem.setEndTime(scheduleItem.getData().getScheduleTimes().get(position).getEndTime());
                            tempScheduleItem.setId(scheduleItem.getData().getScheduleTimes().get(position).getId());
                            mClickListener.onEditClick(tempScheduleItem);
                        }
                    }

                    //删除
                    if(view.getId() == R.id.tv_time_delete){
                        // Builds the same copy as for edit and sends it to onDeleteClick; the
                        // adapter's own data is left unchanged here.
                        if (mClickListener != null){
                            ScheduleItem tempScheduleItem = new ScheduleItem();
                            tempScheduleItem.setWeekDay(scheduleItem.getData().getWeekday());
                            tempScheduleItem.setAppRule(scheduleItem.getData().getAppRule());
                            tempScheduleItem.setBeginTime(scheduleItem.getData().getScheduleTimes().get(position).getBeginTime());
                            tempScheduleItem.setEndTime(scheduleItem.getData().getScheduleTimes().get(position).getEndTime());
                            tempScheduleItem.setId(scheduleItem.getData().getScheduleTimes().get(position).getId());
                            mClickListener.onDeleteClick(tempScheduleItem);
                        }
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mClickListener = listener;
    }
    /**
     * Each callback receives a newly built ScheduleItem, so changing it does not change the row's
     * data.
     */
    public interface OnItemClickListener {
        void onEditClick(ScheduleItem scheduleItem);
        void onDeleteClick(ScheduleItem scheduleItem);
    }
}
