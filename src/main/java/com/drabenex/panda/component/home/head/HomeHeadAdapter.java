/*
 * Binds the horizontal header list. The constructor ties each item type to its layout, and convert
 * dispatches on that type. Device items get the device-name text and the edit icon, while the
 * add-device item is left as inflated.
 */
package com.drabenex.panda.component.home.head;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.service.common.IDevice;
import com.drabenex.panda.component.home.R;

public class HomeHeadAdapter extends BaseMultiItemQuickAdapter<HomeHeadMultipleEntity, BaseViewHolder> {

    /**
     * HomeHeadLayout repeats these values as the literals 1000 and 1001 when it builds entities,
     * so both places must change together.
     */
    private static final int ITEM_TYPE_DEVICE = 1000;
    private static final int ITEM_TYPE_ADD_DEVICE = 1001;

    private Context mContext;

    public HomeHeadAdapter(Context context) {
        addItemType(ITEM_TYPE_DEVICE, R.layout.ch_item_home_head_user);
        addItemType(ITEM_TYPE_ADD_DEVICE, R.layout.ch_layout_add_view);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeHeadMultipleEntity entity) {
        int itemType = entity.getItemType();
        switch (itemType) {
            case ITEM_TYPE_DEVICE:
                convertDeviceData(baseViewHolder, entity);
                break;
            case ITEM_TYPE_ADD_DEVICE:
                convertAddData(baseViewHolder, entity);
                break;
        }
    }

    private void convertDeviceData(BaseViewHolder baseViewHolder, HomeHeadMultipleEntity entity) {
        // Entities of the device type must carry an IDevice, or this cast fails; the edit icon is
        // shown only for devices that are not fake.
        IDevice device = (IDevice) entity.getData();

        baseViewHolder.setText(R.id.tv_device_name, device.getDevName());
        baseViewHolder.setVisible(R.id.iv_edit, !device.isFake());
    }

    private void convertAddData(BaseViewHolder baseViewHolder, HomeHeadMultipleEntity entity) {
    }
}
