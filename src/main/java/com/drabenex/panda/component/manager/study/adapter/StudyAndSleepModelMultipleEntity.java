package com.drabenex.panda.component.manager.study.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of StudyAndSleepModelAdapter: its item type (1001 schedule row, 1002/1003 empty rows)
 * and, for schedule rows, the data it shows.
 */
public class StudyAndSleepModelMultipleEntity<T> implements MultiItemEntity {

    private final int itemType;
    private T data;

    public StudyAndSleepModelMultipleEntity(int itemType) {
        this.itemType = itemType;
    }

    public StudyAndSleepModelMultipleEntity(int itemType, T data) {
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
}
