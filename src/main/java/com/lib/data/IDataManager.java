/*
 * Declares the data operations the app uses, grouped by its section markers: rules, apps, study
 * and sleep schedules, commands, web lists and forced switch flags, usage, guard aggregates, guard
 * commands and device status. Almost every operation takes a duid or a list of them together with
 * a callback and returns nothing. Only getAppIcon and getAppName return a value directly.
 * DataManager implements it and is reached through DataManager.getInstance().
 */
package com.lib.data;

import com.lib.data.app.callback.OnAppListCallback;
import com.lib.data.callback.OnGuardAndUsageCallback;
import com.lib.data.callback.OnGuardListCallback;
import com.lib.data.cmd.callback.OnCmdCallback;
import com.lib.data.cmd.callback.OnGuardCmdCallback;
import com.lib.data.cmd.data.CmdItem;
import com.lib.data.cmd.data.GuardCmdItem;
import com.lib.data.rule.callback.OnRuleCallback;
import com.lib.data.rule.callback.OnScheduleCallback;
import com.lib.data.rule.callback.OnStudyAppListCallback;
import com.lib.data.rule.data.RuleItem;
import com.lib.data.rule.data.ScheduleItem;
import com.lib.data.status.callback.IDeviceStatusCallback;
import com.lib.data.usage.callback.OnUsageActionCallback;
import com.lib.data.web.callback.IForceAppCallback;
import com.lib.data.web.callback.IForceAppUpdateCallback;
import com.lib.data.web.callback.IForceWebSwitchCallback;
import com.lib.data.web.callback.IWebBlackWhiteListCallback;

import java.util.List;

public interface IDataManager {

    //-----------------规则：start-----------
    void getRuleList(String duid);

    /**
     * The single-argument overload above is implemented by passing a null callback to this one's
     * path.
     */
    void getRuleList(String duid, OnRuleCallback onRuleCallback);

    void updateAppNormalRule(String duid, List<RuleItem> ruleItemList, OnRuleCallback onRuleCallback);

    /**
     * The three-argument overload is implemented by sending an empty string as groupId.
     */
    void updateAppNormalRule(String duid, List<RuleItem> ruleList, String groupId, OnRuleCallback onRuleCallback);

    void deleteAppNormalRule(String duid, RuleItem ruleItem, OnRuleCallback onRuleCallback);

    /**
     * Add, update and delete for limit groups all report through OnRuleCallback, the same callback
     * the normal-rule calls use.
     */
    void addLimitGroupTime(String duid, RuleItem limitGroupItem, OnRuleCallback onRuleCallback);

    void updateLimitGroupTime(String duid, RuleItem limitGroupItem, OnRuleCallback onRuleCallback);

    void deleteLimitGroupTime(String duid, RuleItem limitGroupItem, OnRuleCallback onRuleCallback);
    //-----------------规则：end-----------

    //-----------------应用：start-----------
    void loadAppList(String loadDuid);

    /**
     * Reports the apps for queryDuid through the callback; loadAppList above only starts loading
     * and has no callback.
     */
    void getAppList(String queryDuid, OnAppListCallback appListCallback);

    /**
     * Synchronous, returning a String at once with no callback; getAppName below works the same
     * way.
     */
    String getAppIcon(String appId);

    String getAppName(String appId);
    //-----------------应用：end-----------


    //-----------------应用学习模式：start-----------
    void getForStudyAppList(String queryDuid, OnStudyAppListCallback onStudyAppListCallback);

    /**
     * Sends the whole appList in one call and reports through the study-app callback.
     */
    void updateForStudyAppAllList(String duid, List<String> appList, OnStudyAppListCallback onStudyAppListCallback);

    void getScheduleForStudy(String duid, OnScheduleCallback onScheduleCallback);

    /**
     * The study and sleep schedules share OnScheduleCallback and the same shape: get, update with
     * a full list, delete one item.
     */
    void updateForStudySchedule(String duid, List<ScheduleItem> scheduleList, OnScheduleCallback onScheduleCallback);

    void deleteForStudySchedule(String duid, ScheduleItem scheduleItem, OnScheduleCallback onScheduleCallback);

    void getScheduleForSleep(String duid, OnScheduleCallback onScheduleCallback);

    /**
     * Same shape as the study schedule calls above, kept separate so each schedule kind has its
     * own methods.
     */
    void updateForSleepSchedule(String duid, List<ScheduleItem> scheduleList, OnScheduleCallback onScheduleCallback);

    void deleteForSleepSchedule(String duid, ScheduleItem scheduleItem, OnScheduleCallback onScheduleCallback);
    //-----------------应用学习模式：end-----------

    //-----------------命令：start-----------
    void getCmd(String duid, OnCmdCallback onCmdCallback);

    /**
     * Update and delete each take a single CmdItem and report through the same OnCmdCallback as
     * getCmd.
     */
    void updateCmd(String duid, CmdItem cmdItem, OnCmdCallback onCmdCallback);

    void deleteCmd(String duid, CmdItem cmdItem, OnCmdCallback onCmdCallback);
    //-----------------命令：end-----------

    //-----------------网页黑白名单：start----------
    void getWhiteList(String duid, IWebBlackWhiteListCallback webCallback);

    /**
     * Switch and add calls take the url as a plain String and report through the same callback as
     * the list reads.
     */
    void switchWhiteToBlack(String duid, String url, IWebBlackWhiteListCallback webCallback);

    void addWhite(String duid, String url, IWebBlackWhiteListCallback webCallback);

    void getBlackList(String duid, IWebBlackWhiteListCallback webCallback);

    void switchBlackToWhite(String duid, String url, IWebBlackWhiteListCallback webCallback);

    void addBlack(String duid, String url, IWebBlackWhiteListCallback webCallback);

    void getForceAppList(String duid, IForceAppCallback forceAppCallback);

    /**
     * flag is a String rather than a boolean, and the implementation forwards it unchanged.
     */
    void updateForceAppSwitchFlag(String duid, String packageId, String pageId, String flag, IForceAppUpdateCallback appUpdateCallback);

    void getForceWebSwitchFlag(String duid, IForceWebSwitchCallback forceWebSwitchCallback);

    /**
     * Reports through the same callback type as getForceWebSwitchFlag, so one listener can handle
     * both the read and the update.
     */
    void updateForceWebSwitchFlag(String duid, String pageId, String flag, IForceWebSwitchCallback forceWebSwitchCallback);
    //-----------------网页黑白名单：end----------

    //-----------------使用情况：start-----------
    void getUsageList(List<String> duid, OnUsageActionCallback usageActionCallback);
    //-----------------使用情况：end-----------

    void getGuardAndUsageList(List<String> duids, OnGuardAndUsageCallback onGuardAndUsageCallback);
    //-----------------防护：end-----------


    //-----------------儿童卫士：start-----------
    void getGuardList(String currentDuid, OnGuardListCallback onGuardListCallback);
    //-----------------儿童卫士：end-----------


    //-----------------儿童卫士命令：start-----------
    void getGuardCmdList(OnGuardCmdCallback onGuardCmdCallback);

    /**
     * Unlike getCmd, updateCmd and deleteCmd, the guard command calls take no duid.
     */
    void updateGuardCmdItem(GuardCmdItem guardCmdItem, OnGuardCmdCallback onGuardCmdCallback);
    //-----------------儿童卫士命令：end-----------


    //-----------------状态：start-----------
    void getDeviceStatus(List<String> deviceIdList, IDeviceStatusCallback deviceStatusCallback);
    //-----------------状态：end-----------
}
