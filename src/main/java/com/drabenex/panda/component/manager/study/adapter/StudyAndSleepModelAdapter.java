/*
 * Binds a list whose rows are either an empty study placeholder, an empty sleep placeholder or one
 * schedule entry, using the three item types registered in the constructor. For a schedule row,
 * convert sets the heading text and builds a nested vertical list of that entry's time ranges,
 * shown by StudyRecorderAdapter. Edit and delete taps on a nested range are turned into a
 * ScheduleItem and passed to the listener registered through setOnItemClickListener. The listener
 * is read when the tap happens, so it can be set after the adapter is attached.
 */
package com.drabenex.panda.component.manager.study.adapter;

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
import com.drabenex.panda.component.manager.study.model.ScheduleModel;

public class StudyAndSleepModelAdapter extends BaseMultiItemQuickAdapter<StudyAndSleepModelMultipleEntity<ScheduleModel>, BaseViewHolder> {

    private static final String TAG = "StudyAndSleepModelAdapter";
    private Context mContext;
    private OnItemClickListener mClickListener;

    public StudyAndSleepModelAdapter(Context context) {
        this.mContext = context;
        // 1002: empty study list, 1003: empty sleep list, 1001: schedule row
        addItemType(1002, R.layout.cm_study_study_model_empty_view);
        addItemType(1003, R.layout.cm_study_sleep_model_empty_view);
        addItemType(1001, R.layout.cm_item_study_sleep_model_layout);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, StudyAndSleepModelMultipleEntity<ScheduleModel> scheduleItem) {
        // Only type 1001 has binding work; rows of type 1002 and 1003 show their registered layout
        // as inflated.
        switch (scheduleItem.getItemType()) {
            case 1001:
                ScheduleModel scheduleModel = (ScheduleModel) scheduleItem.getData();
                // A schedule row without data is left unbound rather than dereferencing null
                // below.
                if (scheduleModel == null) {
                    return;
                }
                viewHolder.setText(R.id.tv_weekday, scheduleModel.getShowText());
                // A new layout manager and nested adapter are built on every bind because a reused
                // holder may be bound to a different schedule entry.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                RecyclerView recyclerView = viewHolder.getView(R.id.ry_study_rec_list);
                recyclerView.setLayoutManager(linearLayoutManager);
                RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider(1, mContext.getResources().getColor(R.color.color_F3F3F3), DisplayUtils.dip2px(mContext, 1f));
                recyclerViewDivider.setStartIndex(1);
                recyclerViewDivider.isDrawLast(false);
                // Removing the decoration at index 0 before adding the new divider keeps one
                // divider on the nested list; without it, each rebind of a reused holder would
                // stack another divider.
                if (recyclerView.getItemDecorationCount() > 0) {
                    recyclerView.removeItemDecorationAt(0);
                }
                recyclerView.addItemDecoration(recyclerViewDivider);
                StudyRecorderAdapter studyRecorderAdapter = new StudyRecorderAdapter(mContext);
                // The type must reach the nested adapter before its data, since its convert reads
                // it to decide whether the edit button is shown.
                studyRecorderAdapter.setType(scheduleModel.getType());
                // Registering these ids makes the library route taps on the edit and delete views
                // to the child click listener set below.
                studyRecorderAdapter.addChildClickViewIds(R.id.tv_time_edit, R.id.tv_time_delete);
                recyclerView.setAdapter(studyRecorderAdapter);
                studyRecorderAdapter.setNewInstance(scheduleModel.getScheduleTimes());
                studyRecorderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                        // The ScheduleItem takes weekday and app rule from the parent entry and
                        // begin, end and id from the tapped range; position i indexes the same
                        // getScheduleTimes() list handed to the nested adapter, so both stay
                        // aligned while that list is unchanged.
                        if (view.getId() == R.id.tv_time_edit) {
                            if (mClickListener != null) {
                                ScheduleItem item = new ScheduleItem();
                                item.setWeekDay(((ScheduleModel) scheduleItem.getData()).getWeekday());
                                item.setAppRule(((ScheduleModel) scheduleItem.getData()).getAppRule());
                                item.setBeginTime(((ScheduleModel) scheduleItem.getData()).getScheduleTimes().get(i).getBeginTime());
                                item.setEndTime(((ScheduleModel) scheduleItem.getData()).getScheduleTimes().get(i).getEndTime());
                                item.setId(((ScheduleModel) scheduleItem.getData()).getScheduleTimes().get(i).getId());
                                mClickListener.onEditClick(item);
                            }
                        }

                        // The delete path copies the same fields as edit and differs only in the
                        // listener method called.
                        if (view.getId() == R.id.tv_time_delete) {
                            if (mClickListener != null) {
                                ScheduleItem item = new ScheduleItem();
                                item.setWeekDay(((ScheduleModel) scheduleItem.getData()).getWeekday());
                                item.setAppRule(((ScheduleModel) scheduleItem.getData()).getAppRule());
                                item.setBeginTime(((ScheduleModel) scheduleItem.getData()).getScheduleTimes().get(i).getBeginTime());
                                item.setEndTime(((ScheduleModel) scheduleItem.getData()).getScheduleTimes().get(i).getEndTime());
                                item.setId(((ScheduleModel) scheduleItem.getData()).getScheduleTimes().get(i).getId());
                                mClickListener.onDeleteClick(item);
                            }
                        }
                    }
                });
                break;
        }
    }

    /**
     * Stored in a field that the nested click handlers read at tap time, so replacing it affects
     * rows that are already bound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mClickListener = onItemClickListener;
    }

    /**
     * Callbacks receive a freshly built ScheduleItem for the one time range whose edit or delete
     * view was tapped.
     */
    public interface OnItemClickListener {

        void onEditClick(ScheduleItem scheduleItem);

        void onDeleteClick(ScheduleItem scheduleItem);
    }
}
