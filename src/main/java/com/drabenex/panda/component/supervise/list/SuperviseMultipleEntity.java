package com.drabenex.panda.component.supervise.list;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the supervise list: its item type (SuperviseConstance) and its usage items.
 */
public class SuperviseMultipleEntity implements MultiItemEntity {

    private final int itemType;
    private Object data;

    public SuperviseMultipleEntity(int itemType) {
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
