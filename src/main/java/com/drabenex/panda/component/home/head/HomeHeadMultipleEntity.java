package com.drabenex.panda.component.home.head;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the home header strip: its item type (1000 device, 1001 add) and, for a device row,
 * the device.
 */
public class HomeHeadMultipleEntity<T> implements MultiItemEntity {

    private final int itemType;
    private T data;

    public HomeHeadMultipleEntity(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
