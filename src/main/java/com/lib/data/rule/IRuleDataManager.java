/*
 * Defines the operations a caller uses to read and change the rule set of one device, identified
 * by the duid string passed to every method. The operations fall into three groups that mirror the
 * three rule names AppRule looks up: time ranges of normal app rules, the study-app whitelist with
 * its schedule, and the sleep (disabled-app) schedule. Every method returns void, so results and
 * failures come back only through the callback given, each group with its own callback type,
 * except the one-argument getRuleList, which takes no callback.
 */
package com.lib.data.rule;

import com.lib.data.rule.callback.OnRuleCallback;
import com.lib.data.rule.callback.OnScheduleCallback;
import com.lib.data.rule.callback.OnStudyAppListCallback;
import com.lib.data.rule.data.RuleItem;
import com.lib.data.rule.data.ScheduleItem;

import java.util.List;

/**
 * Normal-rule methods take RuleItem values and report a RuleData through OnRuleCallback, the
 * whitelist methods exchange plain string lists, and the schedule methods exchange ScheduleItem
 * lists; schedule entries are deleted one item at a time, whereas whitelist deletion takes a whole
 * list.
 */
public interface IRuleDataManager {
    /**
     * 获取规则列表
     */
    void getRuleList(String duid);

    /**
     * 获取规则列表
     *
     * @param callback 对应规则回调
     */
    void getRuleList(String duid, OnRuleCallback callback);

    /// ****************************************************** /
    ///            普通规则的操作接口                            ///
    /// ****************************************************** /

    /**
     * 添加普通规则时间段
     *
     * @param callback 对应规则回调
     */
    void addLimitGroupTime(String duid, RuleItem ruleItem, OnRuleCallback callback);

    /**
     * 修改普通规则时间段
     *
     * @param callback 对应规则回调
     */
    void updateLimitGroupTime(String duid, RuleItem ruleItem, OnRuleCallback callback);

    /**
     * 删除普通规则时间段
     *
     * @param callback 对应规则回调
     */
    void deleteLimitGroupTime(String duid, RuleItem ruleItem, OnRuleCallback callback);

    /**
     * 删除一个普通应用的所有规则
     *
     * @param callback 对应规则回调
     */
    void deleteAppNormalRule(String duid, RuleItem ruleItem, OnRuleCallback callback);

    /**
     * 修改普通应用的所有规则
     *
     * @param callback 对应规则回调
     */
    void updateAppNormalRule(String duid, List<RuleItem> ruleItemList, String name, OnRuleCallback callback);

    /// ****************************************************** /
    ///            学习应用的操作接口                            ///
    /// ****************************************************** /

    /**
     * 获取白名单应用List
     *
     * @param callback 回调
     */
    void getForStudyAppList(String duid, OnStudyAppListCallback callback);

    /**
     * 更新白名单应用list
     */
    void updateForStudyAppAllList(String duid, List<String> list, OnStudyAppListCallback callback);

    /**
     * 批量删除白名单应用list
     */
    void deleteForStudyApp(String duid, List<String> list, OnStudyAppListCallback callback);

    /**
     * 获取作息时间列表
     */
    void getScheduleForStudy(String duid, OnScheduleCallback callback);

    /**
     * 更新作息时间
     */
    void updateForStudySchedule(String duid, List<ScheduleItem> list, OnScheduleCallback callback);

    /**
     * 逐条删除作息时间
     */
    void deleteForStudySchedule(String duid, ScheduleItem item, OnScheduleCallback callback);

    /// ****************************************************** /
    ///            禁用应用的操作接口                            ///
    /// ****************************************************** /

    /**
     * 获取禁用应用时间列表
     *
     * @param callback 回调
     */
    void getScheduleForSleep(String duid, OnScheduleCallback callback);

    /**
     * 更新禁用应用时间
     */
    void updateForSleepSchedule(String duid, List<ScheduleItem> list, OnScheduleCallback callback);

    /**
     * 逐条删除禁用应用时间
     */
    void deleteForSleepSchedule(String duid, ScheduleItem item, OnScheduleCallback callback);
}
