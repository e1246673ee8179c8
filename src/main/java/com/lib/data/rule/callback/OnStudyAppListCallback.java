package com.lib.data.rule.callback;

import java.util.List;

/**
 * Outcome of a study app whitelist read or change. On success the apps are passed as strings.
 */
public interface OnStudyAppListCallback {
    /**
     * 获取成功重新return
     *
     * @param studyAppList 规则
     */
    void onStudyAppListSuccess(List<String> studyAppList);

    /**
     * 修改学习应用失败
     *
     * @param result result
     * @param detail 失败描述
     */
    void onStudyAppListFail(String result, String detail);
}
