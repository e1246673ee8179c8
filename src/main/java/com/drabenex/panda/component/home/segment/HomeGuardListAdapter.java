/*
 * Shows each GuardItem as a row with the device name, resolved from the item's duid through the
 * account-info service fetched once in the constructor, and the item's task name.
 */
package com.drabenex.panda.component.home.segment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.data.home.data.GuardItem;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.core.Servicer;
import com.drabenex.panda.component.home.R;

public class HomeGuardListAdapter extends BaseQuickAdapter<GuardItem, BaseViewHolder> {

    private IAccountInfoApi mAccountInfoApi;

    public HomeGuardListAdapter() {
        super(R.layout.ch_item_home_guard_layout);
        mAccountInfoApi = Servicer.getInstance().getService(IAccountInfoApi.class);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuardItem item) {
        String deviceName = mAccountInfoApi.getDeviceName(item.getDuid());
        helper.setText(R.id.tv_device_name, deviceName);
        helper.setText(R.id.tv_task_name, item.getTaskName());
    }
}
