package com.drabenex.panda.component.manager.app.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the app-manager lists: 1000 header, 1001 group, 1002 single limited app, 1003
 * forbidden app, 1004 new app, 1005/1006 group and single rows of the group manager.
 */
public class AppManagerMultipleEntity<T> implements MultiItemEntity {
    private int itemType;
    private T data;

    public AppManagerMultipleEntity(int itemType) {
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
