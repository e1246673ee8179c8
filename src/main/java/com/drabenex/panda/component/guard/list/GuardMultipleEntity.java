package com.drabenex.panda.component.guard.list;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the guard list: its item type (GuardConstance) and its guard group.
 */
public class GuardMultipleEntity implements MultiItemEntity {

    private final int itemType;
    private Object data;

    public GuardMultipleEntity(int itemType) {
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
