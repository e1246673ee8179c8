/*
 * Single entry point for the app's data operations. One lazily created instance owns seven
 * sub-managers (rules, apps, commands, web lists, usage, home, device status) and forwards each
 * IDataManager call to one of them. Results come back through the callback the caller passes in;
 * only the app icon and name lookups return a value. The two guard aggregate calls pass several
 * sub-managers to the home manager so it can combine their data. The sub-managers are built once
 * in the constructor and are final, so every caller of getInstance shares their state.
 */
package com.lib.data;

import com.lib.data.app.AppDataManager;
import com.lib.data.app.IAppDataManager;
import com.lib.data.app.callback.OnAppListCallback;
import com.lib.data.callback.OnGuardAndUsageCallback;
import com.lib.data.callback.OnGuardListCallback;
import com.lib.data.cmd.CmdManager;
import com.lib.data.cmd.ICmdManager;
import com.lib.data.cmd.callback.OnCmdCallback;
import com.lib.data.cmd.callback.OnGuardCmdCallback;
import com.lib.data.cmd.data.CmdItem;
import com.lib.data.cmd.data.GuardCmdItem;
import com.lib.data.home.HomeDataManager;
import com.lib.data.home.IHomeDataManager;
import com.lib.data.rule.IRuleDataManager;
import com.lib.data.rule.RuleDataManager;
import com.lib.data.rule.callback.OnRuleCallback;
import com.lib.data.rule.callback.OnScheduleCallback;
import com.lib.data.rule.callback.OnStudyAppListCallback;
import com.lib.data.rule.data.RuleItem;
import com.lib.data.rule.data.ScheduleItem;
import com.lib.data.status.DeviceStatusManager;
import com.lib.data.status.IDeviceStatusManager;
import com.lib.data.status.api.DeviceStatusRequest;
import com.lib.data.status.callback.IDeviceStatusCallback;
import com.lib.data.usage.IUsageDataManager;
import com.lib.data.usage.UsageDataManager;
import com.lib.data.usage.callback.OnUsageActionCallback;
import com.lib.data.web.IWebDataManager;
import com.lib.data.web.WebDataManager;
import com.lib.data.web.callback.IForceAppCallback;
import com.lib.data.web.callback.IForceAppUpdateCallback;
import com.lib.data.web.callback.IForceWebSwitchCallback;
import com.lib.data.web.callback.IWebBlackWhiteListCallback;

import java.util.List;

public class DataManager implements IDataManager {
    /**
     * Declared volatile so that a thread which sees a non-null reference in the unlocked first
     * check of getInstance also sees the constructed fields.
     */
    private static volatile DataManager sInstance;
    /**
     * Serves rule, limit-group, study-app and schedule calls, and is also handed to the home
     * manager for the guard aggregates.
     */
    private final IRuleDataManager mRuleDataManager;
    private final IAppDataManager mAppDataManager;
    /**
     * Serves the per-duid command calls and the guard command calls, and is passed to the home
     * manager as well.
     */
    private final ICmdManager mCmdManager;
    private final IWebDataManager mWebDataManager;
    private final IUsageDataManager mUsageDataManager;
    private final IHomeDataManager mHomeDataManager;
    private final IDeviceStatusManager mDeviceStatusManager;

    /**
     * Private, so instances come only from getInstance. Every sub-manager is created eagerly here
     * rather than on first use.
     */
    private DataManager() {
        mRuleDataManager = new RuleDataManager();
        mAppDataManager = new AppDataManager();
        mCmdManager = new CmdManager();
        mWebDataManager = new WebDataManager();
        mUsageDataManager = new UsageDataManager();
        mHomeDataManager = new HomeDataManager();
        mDeviceStatusManager = new DeviceStatusManager();
    }

    /**
     * Uses double-checked locking. The outer check skips the lock once the instance exists. The
     * inner check, made under the class lock, stops two threads that both saw null from each
     * building an instance. The return type is the interface, so callers depend only on
     * IDataManager.
     */
    public static IDataManager getInstance() {
        if (sInstance == null) {
            synchronized (DataManager.class) {
                if (sInstance == null) {
                    sInstance = new DataManager();
                }
            }
        }
        return sInstance;
    }


    @Override
    public void getRuleList(String duid) {
        // Delegates with a null callback, so a caller using this overload receives no reply
        // through it.
        getRuleList(duid, null);
    }

    @Override
    public void getRuleList(String duid, OnRuleCallback onRuleCallback) {
        mRuleDataManager.getRuleList(duid, onRuleCallback);
    }

    @Override
    public void updateAppNormalRule(String duid, List<RuleItem> ruleItemList, OnRuleCallback onRuleCallback) {
        // Delegates with an empty groupId; the four-argument overload below passes the caller's
        // groupId unchanged.
        mRuleDataManager.updateAppNormalRule(duid, ruleItemList, "", onRuleCallback);
    }

    @Override
    public void updateAppNormalRule(String duid, List<RuleItem> ruleList, String groupId, OnRuleCallback onRuleCallback) {
        mRuleDataManager.updateAppNormalRule(duid, ruleList, groupId, onRuleCallback);
    }

    @Override
    public void deleteAppNormalRule(String duid, RuleItem ruleItem, OnRuleCallback onRuleCallback) {
        mRuleDataManager.deleteAppNormalRule(duid, ruleItem, onRuleCallback);
    }

    @Override
    public void loadAppList(String duid) {
        // Only starts a load and takes no callback. Reading the list for a duid goes through
        // getAppList with its callback.
        mAppDataManager.loadAppList(duid);
    }

    @Override
    public void getAppList(String duid, OnAppListCallback appListCallback) {
        mAppDataManager.getAppListByDuid(duid, appListCallback);
    }

    @Override
    public String getAppIcon(String appId) {
        // These two lookups return their String straight from the app manager and are the only
        // methods in this class that return a value.
        return mAppDataManager.getAppIcon(appId);
    }

    @Override
    public String getAppName(String appId) {
        return mAppDataManager.getAppName(appId);
    }

    @Override
    public void getForStudyAppList(String duid, OnStudyAppListCallback onStudyAppListCallback) {
        // Study-app lists, and the study and sleep schedules below, are all served by the rule
        // manager rather than a separate one.
        mRuleDataManager.getForStudyAppList(duid, onStudyAppListCallback);
    }

    @Override
    public void updateForStudyAppAllList(String duid, List<String> appList, OnStudyAppListCallback onStudyAppListCallback) {
        mRuleDataManager.updateForStudyAppAllList(duid, appList, onStudyAppListCallback);
    }

    @Override
    public void getScheduleForStudy(String duid, OnScheduleCallback onScheduleCallback) {
        mRuleDataManager.getScheduleForStudy(duid, onScheduleCallback);
    }

    @Override
    public void updateForStudySchedule(String duid, List<ScheduleItem> scheduleList, OnScheduleCallback onScheduleCallback) {
        // Update takes the whole schedule list while delete takes a single ScheduleItem; the sleep
        // variants below follow the same pattern.
        mRuleDataManager.updateForStudySchedule(duid, scheduleList, onScheduleCallback);
    }

    @Override
    public void deleteForStudySchedule(String duid, ScheduleItem scheduleItem, OnScheduleCallback onScheduleCallback) {
        mRuleDataManager.deleteForStudySchedule(duid, scheduleItem, onScheduleCallback);
    }

    @Override
    public void getScheduleForSleep(String duid, OnScheduleCallback onScheduleCallback) {
        mRuleDataManager.getScheduleForSleep(duid, onScheduleCallback);
    }

    @Override
    public void updateForSleepSchedule(String duid, List<ScheduleItem> scheduleList, OnScheduleCallback onScheduleCallback) {
        mRuleDataManager.updateForSleepSchedule(duid, scheduleList, onScheduleCallback);
    }

    @Override
    public void deleteForSleepSchedule(String duid, ScheduleItem scheduleItem, OnScheduleCallback onScheduleCallback) {
        mRuleDataManager.deleteForSleepSchedule(duid, scheduleItem, onScheduleCallback);
    }

    @Override
    public void getCmd(String duid, OnCmdCallback onCmdCallback) {
        // Per-duid commands carry a CmdItem and report through OnCmdCallback. The guard command
        // calls further down use GuardCmdItem and take no duid.
        mCmdManager.getCmd(duid, onCmdCallback);
    }

    @Override
    public void updateCmd(String duid, CmdItem cmdItem, OnCmdCallback onCmdCallback) {
        mCmdManager.updateCmd(duid, cmdItem, onCmdCallback);
    }

    @Override
    public void deleteCmd(String duid, CmdItem cmdItem, OnCmdCallback onCmdCallback) {
        mCmdManager.deleteCmd(duid, cmdItem, onCmdCallback);
    }

    @Override
    public void getWhiteList(String duid, IWebBlackWhiteListCallback webCallback) {
        // Every black and white list call, and the forced-app and forced-web flag calls, go to the
        // web manager with arguments passed unchanged.
        mWebDataManager.getWhiteList(duid, webCallback);
    }

    @Override
    public void switchWhiteToBlack(String duid, String url, IWebBlackWhiteListCallback webCallback) {
        mWebDataManager.switchWhiteToBlack(duid, url, webCallback);
    }

    @Override
    public void addWhite(String duid, String url, IWebBlackWhiteListCallback webCallback) {
        mWebDataManager.addWhite(duid, url, webCallback);
    }

    @Override
    public void getBlackList(String duid, IWebBlackWhiteListCallback webCallback) {
        mWebDataManager.getBlackList(duid, webCallback);
    }

    @Override
    public void switchBlackToWhite(String duid, String url, IWebBlackWhiteListCallback webCallback) {
        mWebDataManager.switchBlackToWhite(duid, url, webCallback);
    }

    @Override
    public void addBlack(String duid, String url, IWebBlackWhiteListCallback webCallback) {
        mWebDataManager.addBlack(duid, url, webCallback);
    }

    @Override
    public void getForceAppList(String duid, IForceAppCallback forceAppCallback) {
        mWebDataManager.getForceAppList(duid, forceAppCallback);
    }

    @Override
    public void updateForceAppSwitchFlag(String duid, String packageId, String pageId, String flag, IForceAppUpdateCallback appUpdateCallback) {
        // packageId, pageId and flag are all Strings here and are forwarded as they are, with no
        // conversion.
        mWebDataManager.updateForceAppSwitchFlag(duid, packageId, pageId, flag, appUpdateCallback);
    }

    @Override
    public void getForceWebSwitchFlag(String duid, IForceWebSwitchCallback forceWebSwitchCallback) {
        mWebDataManager.getForceWebSwitchFlag(duid, forceWebSwitchCallback);
    }

    @Override
    public void updateForceWebSwitchFlag(String duid, String pageId, String flag, IForceWebSwitchCallback forceWebSwitchCallback) {
        mWebDataManager.updateForceWebSwitchFlag(duid, pageId, flag, forceWebSwitchCallback);
    }

    @Override
    public void getUsageList(List<String> duids, OnUsageActionCallback onUsageActionCallback) {
        // Takes a list of duids, so usage for several devices is requested in one call.
        mUsageDataManager.getUsageList(duids, onUsageActionCallback);
    }

    @Override
    public void getGuardAndUsageList(List<String> duids, OnGuardAndUsageCallback onGuardAndUsageCallback) {
        // Hands the home manager the usage, command, rule and app managers so it can merge their
        // results for the listed duids into one callback.
        mHomeDataManager.getGuardAndUsageList(duids, mUsageDataManager, mCmdManager, mRuleDataManager, mAppDataManager, onGuardAndUsageCallback);
    }

    @Override
    public void getGuardList(String currentDuid, OnGuardListCallback onGuardListCallback) {
        // Passes the same four managers as above but in a different order (command, rule, app,
        // usage), matching the parameter order of the home manager's getGuardList.
        mHomeDataManager.getGuardList(currentDuid, mCmdManager, mRuleDataManager, mAppDataManager, mUsageDataManager, onGuardListCallback);
    }

    @Override
    public void getGuardCmdList(OnGuardCmdCallback onGuardCmdCallback) {
        mCmdManager.getGuardCmdList(onGuardCmdCallback);
    }

    @Override
    public void updateGuardCmdItem(GuardCmdItem guardCmdItem, OnGuardCmdCallback onGuardCmdCallback) {
        mCmdManager.updateGuardCmdItem(guardCmdItem, onGuardCmdCallback);
    }

    @Override
    public void getDeviceStatus(List<String> deviceIdList, IDeviceStatusCallback deviceStatusCallback) {
        // Wraps the id list in a DeviceStatusRequest here, so callers pass only the plain list.
        mDeviceStatusManager.getDeviceStatus(new DeviceStatusRequest(deviceIdList), deviceStatusCallback);
    }

    @Override
    public void addLimitGroupTime(String duid, RuleItem limitGroupItem, OnRuleCallback onRuleCallback) {
        // Limit-group add, update and delete take one RuleItem each and go to the rule manager,
        // like the normal-rule calls.
        mRuleDataManager.addLimitGroupTime(duid, limitGroupItem, onRuleCallback);
    }

    @Override
    public void updateLimitGroupTime(String duid, RuleItem limitGroupItem, OnRuleCallback onRuleCallback) {
        mRuleDataManager.updateLimitGroupTime(duid, limitGroupItem, onRuleCallback);
    }

    @Override
    public void deleteLimitGroupTime(String duid, RuleItem limitGroupItem, OnRuleCallback onRuleCallback) {
        mRuleDataManager.deleteLimitGroupTime(duid, limitGroupItem, onRuleCallback);
    }
}
