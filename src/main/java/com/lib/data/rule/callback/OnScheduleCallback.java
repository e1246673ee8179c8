package com.lib.data.rule.callback;

import com.lib.data.rule.data.ScheduleItem;

import java.util.List;

/**
 * Outcome of a schedule read or change: success passes the schedule list, failure passes result
 * and detail.
 */
public interface OnScheduleCallback {
    /**
     * 获取成功重新return
     *
     * @param scheduleItemList 规则
     */
    void onScheduleSuccess(List<ScheduleItem> scheduleItemList);

    /**
     * 获取或修改作息时间失败
     *
     * @param result result
     * @param detail 失败描述
     */
    void onScheduleFail(String result, String detail);
}
