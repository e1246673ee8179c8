package com.drabenex.panda.component.manager.app.groupsetting.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the group time setting: 1001 the windows of one weekday, 1002 the "add time"
 * placeholder.
 */
public class AddTimeGroupSettingMultipleEntity<T> implements MultiItemEntity {
    private int itemType;
    private T data;

    public AddTimeGroupSettingMultipleEntity(int itemType) {
        this.itemType = itemType;
    }

    public AddTimeGroupSettingMultipleEntity(int itemType, T data) {
        this.itemType = itemType;
        this.data = data;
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
