/*
 * Binds each guard command item to a row showing the device name and a toggle button whose label
 * and selected state follow the command.
 */
package com.drabenex.panda.component.me.manager;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.data.cmd.data.GuardCmdItem;
import com.drabenex.panda.me.R;

public class GuardManagerAdapter extends BaseQuickAdapter<GuardCmdItem, BaseViewHolder> {

    public GuardManagerAdapter() {
        super(R.layout.ce_item_guard_manager);
        // Registers the status button so its clicks reach the activity's child click listener.
        addChildClickViewIds(R.id.tv_status);
    }

    @Override
    protected void convert(BaseViewHolder holder, GuardCmdItem item) {
        holder.setText(R.id.tv_device_name, item.getDevice().getDevName());
        TextView textStatus = holder.getView(R.id.tv_status);
        // A stopped device (sysStop) shows the button selected with the label to turn guarding on;
        // any other or missing command shows it unselected with the label to turn guarding off.
        if (item.getCmdItem() != null && !TextUtils.isEmpty(item.getCmdItem().getCmdLine())
                && item.getCmdItem().getCmdLine().equals("sysStop")) {
            textStatus.setSelected(true);
            textStatus.setText("开启守护");
        } else {
            textStatus.setSelected(false);
            textStatus.setText("关闭守护");
        }
    }
}
