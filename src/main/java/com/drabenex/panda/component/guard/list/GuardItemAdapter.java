/*
 * Binds each GuardItem into a cg_item_guard_list row with prefix, task name, suffix and time
 * views.
 */
package com.drabenex.panda.component.guard.list;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.data.home.data.GuardItem;
import com.drabenex.panda.component.guard.R;

/**
 * 守护任务项适配器
 */
public class GuardItemAdapter extends BaseQuickAdapter<GuardItem, BaseViewHolder> {

    public Context mContext;

    public GuardItemAdapter(Context context) {
        super(R.layout.cg_item_guard_list);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, GuardItem guardItem) {
        // Type 102 shows the time in its own view after a fixed suffix, while every other type
        // appends the time to the prefix and hides the time view. Each branch sets all four views
        // so a recycled row keeps nothing from its last item.
        if (guardItem.getGuardType() == 102) {   //成功
            baseViewHolder.setText(R.id.tv_task_prefix, guardItem.getShowTaskType());
            baseViewHolder.setText(R.id.tv_task_name, guardItem.getTaskName());
            baseViewHolder.setText(R.id.tv_task_suffix, ",被成功限制");
            baseViewHolder.setText(R.id.tv_time, guardItem.getShowTime());
            baseViewHolder.setVisible(R.id.tv_time, true);
        } else {
            baseViewHolder.setText(R.id.tv_task_prefix, guardItem.getShowTaskType() + guardItem.getShowTime());
            baseViewHolder.setText(R.id.tv_task_name, guardItem.getTaskName());
            baseViewHolder.setText(R.id.tv_task_suffix, "任务");
            // setVisible(false) makes the view invisible, so it still takes up its space.
            baseViewHolder.setVisible(R.id.tv_time, false);
        }
    }

}
