/*
 * Binds each IDevice to one ce_item_supervise_device row. The device name goes into
 * tv_device_name, and the edit and delete icons are hidden when the device's isFake() returns
 * true. SuperviseDevicesActivity registers the clickable ids.
 */
package com.drabenex.panda.component.me.supervisedevices;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.service.common.IDevice;
import com.drabenex.panda.me.R;

public class SuperviseDevicesAdapter extends BaseQuickAdapter<IDevice, BaseViewHolder> {
    public SuperviseDevicesAdapter() {
        super(R.layout.ce_item_supervise_device);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, IDevice device) {
        baseViewHolder.setText(R.id.tv_device_name,device.getDevName());
        baseViewHolder.setVisible(R.id.iv_edit,!device.isFake());
        baseViewHolder.setVisible(R.id.iv_delete,!device.isFake());
    }
}
