package com.drabenex.panda.component.home.segment;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the home list: its item type (1000 header, 1001 guard list, 1002 usage records) and
 * the data the adapter casts by that type.
 */
public class HomeGuardAndRecordMultipleEntity implements MultiItemEntity {

    private final int itemType;
    private Object data;

    public HomeGuardAndRecordMultipleEntity(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
