/*
 * Builds the home screen's per-device guard state, usage history and recent-app list, and one
 * device's guard timeline, from data managers the caller passes in. Each public method starts its
 * requests from an IO thread. Every success or failure callback counts down a CountDownLatch, and
 * once the latch reaches zero the partial results are merged into display objects. For the home
 * list, an active command outranks a running study schedule, which outranks a running sleep
 * schedule. Results and failures are posted to the main thread through a shared Handler, while
 * empty input is answered at once on the caller's thread.
 */
package com.lib.data.home;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lib.common.utils.LogUtil;
import com.lib.common.utils.ThreadUtils;
import com.lib.common.utils.TimeUtils;
import com.lib.data.R;
import com.lib.data.app.IAppDataManager;
import com.lib.data.app.callback.OnAppListCallback;
import com.lib.data.app.data.AppItem;
import com.lib.data.callback.OnGuardAndUsageCallback;
import com.lib.data.callback.OnGuardListCallback;
import com.lib.data.cmd.ICmdManager;
import com.lib.data.cmd.callback.OnCmdCallback;
import com.lib.data.cmd.data.CmdItem;
import com.lib.data.home.data.GuardGroup;
import com.lib.data.home.data.GuardItem;
import com.lib.data.rule.IRuleDataManager;
import com.lib.data.rule.callback.OnScheduleCallback;
import com.lib.data.rule.data.ScheduleItem;
import com.lib.data.usage.IUsageDataManager;
import com.lib.data.usage.callback.OnDevicesActionCallback;
import com.lib.data.usage.callback.OnUsageActionCallback;
import com.lib.data.usage.data.ActionItem;
import com.lib.data.usage.data.UsageItem;
import com.lib.service.api.IApplicationApi;
import com.lib.service.core.Servicer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Holds no per-request state: each call allocates its own latch and result containers, so
 * overlapping calls never mix their partial data.
 */
public class HomeDataManager implements IHomeDataManager {

    /**
     * Tag prefix for the LogUtil output written in handleResult.
     */
    private static final String TAG = "HomeDataManager_";

    /**
     * Bound to the main looper, so every asynchronous onSuccess or onFail reaches the caller on
     * the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private IApplicationApi mApplicationApi;

    private Context mContext;

    public HomeDataManager() {

        // The service comes from the Servicer registry and is dereferenced on the next line, so it
        // must already be registered when this class is built.
        mApplicationApi = Servicer.getInstance().getService(IApplicationApi.class);
        // The application context is kept, and it is used only to read string resources and to
        // format weekdays for display.
        mContext = mApplicationApi.getApplication().getApplicationContext();

    }

    /**
     * For every device id, requests its app list, current command, study schedule and sleep
     * schedule, and makes one usage request covering all ids, then merges everything in
     * handleResult. On success the callback receives one guard entry per device with an active
     * task, usage records clustered by time, the backup name map from the usage manager and the
     * recent-app bean.
     */
    @Override
    public void getGuardAndUsageList(final List<String> duids, final IUsageDataManager usageDataManager,
                                     final ICmdManager cmdManager, final IRuleDataManager ruleDataManager,
                                     final IAppDataManager appDataManager, final OnGuardAndUsageCallback callback) {
        // With no callback there is nowhere to deliver a result, so no request is made at all.
        if (callback == null) {
            return;
        }
        // Null or empty ids are answered immediately on the calling thread, not through mHandler,
        // with empty containers.
        if (duids == null || duids.isEmpty()) {
            callback.onSuccess(new ArrayList<GuardItem>(),
                    new ArrayList<List<UsageItem>>(), new HashMap<String, String>(), new HomeAppListBean());
            return;
        }

        // Four per-device requests plus one shared usage request: with 2 devices the latch starts
        // at 2 * 4 + 1 = 9.
        final CountDownLatch countDownLatch = new CountDownLatch(duids.size() * 4 + 1);

        // All requests are issued from this worker thread, and the await below blocks it rather
        // than the caller's thread.
        ThreadUtils.runOnIOThread(new Runnable() {
            @Override
            public void run() {

                // Filled by the callbacks and read only after the latch reaches zero; a failed
                // request simply leaves its device without an entry.
                final Map<String, CmdItem> duidCmd = new HashMap<>();
                final Map<String, List<ScheduleItem>> studyScheduleMap = new HashMap<>();
                final Map<String, List<ScheduleItem>> sleepScheduleMap = new HashMap<>();
                final List<UsageItem> usageItemList = new ArrayList<>();
                final Map<String, String> backupNameMap = new HashMap<>();
                final Map<String,List<AppItem>> appListMap = new HashMap<>();

                // Each of the four callbacks per device counts the latch down exactly once, on
                // success and on failure alike.
                for (final String duid : duids) {

                    appDataManager.getAppListByDuid(duid, new OnAppListCallback() {
                        @Override
                        public void onAppListSuccess(List<AppItem> appList) {
                            appListMap.put(duid, appList);
                            countDownLatch.countDown();
                        }

                        @Override
                        public void onAppListFail() {
                            countDownLatch.countDown();
                        }
                    });


                    cmdManager.getCmd(duid, new OnCmdCallback() {
                        @Override
                        public void onCmdSuccess(CmdItem cmdItem) {
                            // The value may be null if the command request succeeded without an
                            // item; handleGuardList checks for that.
                            duidCmd.put(duid, cmdItem);
                            countDownLatch.countDown();
                        }

                        @Override
                        public void onCmdFail(String code, String message) {
                            countDownLatch.countDown();
                        }
                    });


                    ruleDataManager.getScheduleForStudy(duid, new OnScheduleCallback() {
                        @Override
                        public void onScheduleSuccess(List<ScheduleItem> scheduleItems) {
                            studyScheduleMap.put(duid, scheduleItems);
                            countDownLatch.countDown();
                        }

                        @Override
                        public void onScheduleFail(String code, String message) {
                            countDownLatch.countDown();
                        }
                    });


                    ruleDataManager.getScheduleForSleep(duid, new OnScheduleCallback() {
                        @Override
                        public void onScheduleSuccess(List<ScheduleItem> scheduleItems) {
                            sleepScheduleMap.put(duid, scheduleItems);
                            countDownLatch.countDown();
                        }

                        @Override
                        public void onScheduleFail(String code, String message) {
                            countDownLatch.countDown();
                        }
                    });
                }

                // Issued once for the whole id list, which accounts for the "+ 1" in the latch
                // count.
                usageDataManager.getUsageList(duids, new OnUsageActionCallback() {
                    @Override
                    public void onSuccess(List<UsageItem> usageStats, Map<String, String> backupName) {

                        // If no usage arrives the list stays empty, and handleRecordList then
                        // yields null for the usage groups passed to onSuccess.
                        if (usageStats != null) {
                            usageItemList.addAll(usageStats);
                        }
                        if (backupName != null) {
                            backupNameMap.putAll(backupName);
                        }
                        countDownLatch.countDown();

                    }

                    @Override
                    public void onFail(String code, String message) {
                        countDownLatch.countDown();
                    }
                });

                try {
                    // await() without a timeout blocks until every one of the duids.size() * 4 + 1
                    // answers has arrived.
                    countDownLatch.await();
                    // Runs on this worker thread. Any exception it throws, such as a
                    // NumberFormatException from a schedule weekday, is caught below and reported
                    // as onFail.
                    handleResult(duidCmd, studyScheduleMap, sleepScheduleMap, usageItemList, backupNameMap,appListMap,callback);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Failure is delivered on the main thread, the same as the success path.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFail();
                        }
                    });
                }

            }
        });

    }

    /**
     * Converts the collected maps into the three display structures on the worker thread and posts
     * a single onSuccess. backupNameMap is passed through unchanged.
     */
    private void handleResult(final Map<String, CmdItem> duidCmd, final Map<String, List<ScheduleItem>> studyScheduleMap,
                              final Map<String, List<ScheduleItem>> sleepScheduleMap,
                              final List<UsageItem> usageItemList, final Map<String, String> backupNameMap, Map<String,List<AppItem>> appListMap,
                              final OnGuardAndUsageCallback callback) {

        // Logged at error level on every call, including the full usage list.
        LogUtil.e(TAG, "duidCmd = " + duidCmd.toString());
        LogUtil.e(TAG, "studyScheduleMap = " + studyScheduleMap.toString());
        LogUtil.e(TAG, "sleepScheduleMap = " + sleepScheduleMap.toString());
        LogUtil.e(TAG, "usageItemList = " + usageItemList.toString());

        final List<GuardItem> guardItemList = handleGuardList(duidCmd, studyScheduleMap, sleepScheduleMap);

        // Null when no usage items arrived, and that null reaches onSuccess as is.
        final List<List<UsageItem>> usageList = handleRecordList(usageItemList);

        final HomeAppListBean appListBean = handleAppList(appListMap);

        // Posted only after all three structures are built, so the callback sees complete data.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(guardItemList, usageList, backupNameMap,appListBean);
            }
        });
    }

    /**
     * Picks one device whose app list has items created within the last seven days, as judged by
     * TimeUtils.isTime7DayWithin on each item's created time. Devices are visited in HashMap key
     * order, so the order of the ids does not decide which qualifying device wins. If no item
     * qualifies, the bean comes back with neither duid nor items set.
     */
    private HomeAppListBean handleAppList(Map<String, List<AppItem>> appListMap) {

        HomeAppListBean bean = new HomeAppListBean();
        List<AppItem> appItems = new ArrayList<>();
        for(String duid:appListMap.keySet()){
            List<AppItem> list = appListMap.get(duid);
            // A device whose request failed has no key at all; a null or empty list is skipped the
            // same way.
            if(list==null||list.isEmpty()){
                continue;
            }
            for (AppItem item:list) {
                if(TimeUtils.isTime7DayWithin(item.getCreated_time())){
                    appItems.add(item);
                }
            }
            if(!appItems.isEmpty()){
                bean.setDuid(duid);
                bean.setAppItems(appItems);
                // Stops at the first device that yielded any recent item.
                break;
            }

        }
        return bean;
    }


    /**
     * Produces at most one GuardItem per device. An active command is checked first, then a study
     * window running now, then a sleep window running now. Each later pass skips devices already
     * in guardItemMap, so a device under a live lock command never shows as in study mode. Devices
     * with nothing active are left out.
     */
    private List<GuardItem> handleGuardList(
            final Map<String, CmdItem> duidCmd,
            final Map<String, List<ScheduleItem>> studyScheduleMap,
            final Map<String, List<ScheduleItem>> sleepScheduleMap) {

        Map<String, GuardItem> guardItemMap = new HashMap<>();

        if (duidCmd != null && !duidCmd.isEmpty()) {
            for (String duid : duidCmd.keySet()) {

                if (guardItemMap.containsKey(duid)) {
                    continue;
                }

                // May be null when the command request succeeded without an item; every branch
                // below tests for that.
                CmdItem cmdItem = duidCmd.get(duid);

                //lock
                if (cmdItem != null && "limitUser"
                        .equals(cmdItem.getCmdLine())) {

                    // A timed command is active while its start plus its duration is still ahead
                    // of the current time. For example, cmdTime 1000 with timeLen 600 stays active
                    // while the current second is below 1600.
                    long period = cmdItem.getCmdTime() + cmdItem.getTimeLen();
                    long current = TimeUtils.getCurrentTimeSecond();
                    if (period > current) {
                        GuardItem guardItem = new GuardItem();
                        guardItem.setDuid(duid);
                        guardItem.setTaskName(mContext.getResources().getString(R.string.cg_guard_task_lock));
                        guardItemMap.put(duid, guardItem);
                    }
                }

                //unlock
                if (cmdItem != null && "freeUser"
                        .equals(cmdItem.getCmdLine())) {

                    long period = cmdItem.getCmdTime() + cmdItem.getTimeLen();
                    long current = TimeUtils.getCurrentTimeSecond();
                    if (period > current) {
                        GuardItem guardItem = new GuardItem();
                        guardItem.setDuid(duid);
                        guardItem.setTaskName("临时解除限制");
                        guardItemMap.put(duid, guardItem);
                    }
                }

                //system stop
                if (cmdItem != null && "sysStop"
                        .equals(cmdItem.getCmdLine())) {
                    // Unlike the two timed commands, sysStop is shown without any expiry check.
                    GuardItem guardItem = new GuardItem();
                    guardItem.setDuid(duid);
                    guardItem.setTaskName("已关闭守护");
                    guardItemMap.put(duid, guardItem);
                }
            }
        }

        //study schedule
        if (studyScheduleMap != null && !studyScheduleMap.isEmpty()) {

            // A device gets a study entry when any of its schedule items covers the current moment
            // on today's weekday.
            for (String duid : studyScheduleMap.keySet()) {
                if (guardItemMap.containsKey(duid)) {
                    continue;
                }

                List<ScheduleItem> scheduleItems = studyScheduleMap.get(duid);
                if (scheduleItems != null && !scheduleItems.isEmpty()) {

                    for (ScheduleItem item : scheduleItems) {

                        // A weekday string that is not an integer throws here. The exception
                        // escapes to the catch in the IO runnable, so the whole request ends in
                        // onFail.
                        if (TimeUtils.getDayofweek() != Integer.parseInt(item.getWeekDay())) {
                            continue;
                        }


                        if (TimeUtils.getDayofweek() == Integer.parseInt(item.getWeekDay())) {

                            // Both bounds are inclusive: with beginTime 28800 and endTime 36000, a
                            // current second of exactly 36000 still counts as running.
                            if (TimeUtils.getCurrentSecond() >= item.getBeginTime()
                                    && TimeUtils.getCurrentSecond() <= item.getEndTime()) {

                                GuardItem guardItem = new GuardItem();
                                guardItem.setDuid(duid);
                                guardItem.setTaskName("学习模式");
                                guardItemMap.put(duid, guardItem);

                            }
                        }
                    }
                }

            }
        }


        //sleep schedule
        if (sleepScheduleMap != null && !sleepScheduleMap.isEmpty()) {

            // The sleep pass runs last, so a device inside both a study window and a sleep window
            // is labelled with the study task.
            for (String duid : sleepScheduleMap.keySet()) {
                if (guardItemMap.containsKey(duid)) {
                    continue;
                }

                List<ScheduleItem> scheduleItems = sleepScheduleMap.get(duid);
                if (scheduleItems != null && !scheduleItems.isEmpty()) {

                    for (ScheduleItem item : scheduleItems) {

                        if (TimeUtils.getDayofweek() != Integer.parseInt(item.getWeekDay())) {
                            continue;
                        }


                        if (TimeUtils.getDayofweek() == Integer.parseInt(item.getWeekDay())) {

                            if (TimeUtils.getCurrentSecond() >= item.getBeginTime()
                                    && TimeUtils.getCurrentSecond() <= item.getEndTime()) {

                                GuardItem guardItem = new GuardItem();
                                guardItem.setDuid(duid);
                                guardItem.setTaskName("定时锁屏");
                                guardItemMap.put(duid, guardItem);
                            }
                        }

                    }
                }

            }
        }


        // The list order comes from the HashMap, not from the order of the device ids.
        return new ArrayList<>(guardItemMap.values());

    }

    /**
     * Turns flat usage records into clusters. Records are sorted newest first by first timestamp,
     * and those with total visible time below 60 are dropped. Consecutive records of one device
     * within 3600 of the cluster head are then merged, with duplicates removed. Null or empty
     * input returns null, but input that is entirely filtered out returns an empty list. The input
     * list is sorted and shrunk in place.
     */
    private List<List<UsageItem>> handleRecordList(final List<UsageItem> usageItemList) {

        if (usageItemList == null || usageItemList.isEmpty()) {
            return null;
        }

        // Keyed by each cluster head's first timestamp; LinkedHashMap keeps insertion order, so
        // clusters come out newest first.
        Map<Long, List<UsageItem>> topMap = new LinkedHashMap<>();

        Collections.sort(usageItemList, new Comparator<UsageItem>() {
            @Override
            public int compare(UsageItem o1, UsageItem o2) {
                return (int) (o2.getFirstTimeStamp() - o1.getFirstTimeStamp());
            }
        });

        //Delete the data with duration less than 1 minute
        if (!usageItemList.isEmpty()) {
            // Iterator.remove lets the list shrink during the walk without a
            // ConcurrentModificationException.
            Iterator<UsageItem> usageItemIterator = usageItemList.iterator();
            while (usageItemIterator.hasNext()) {
                UsageItem item = usageItemIterator.next();
                if (item.getTotalTimeVisible() < 60) {
                    usageItemIterator.remove();
                }
            }
        }

        // Holds, for the current cluster only, each accepted firstTimeStamp mapped to its
        // lastTimeVisible.
        Map<Long, Long> dateMap = new HashMap<>();

        UsageItem lastDateItem = null;
        List<UsageItem> currentUsageItemList = null;
        // A group holds the items of one device: an item of another device than the group's first
        // item starts a new group. Distance is measured from the group's first (newest) item, not
        // from the previous item.
        // Because the list is sorted newest first, an item starts a new group once it is 3600 or
        // more below the head. For example, with head 10000, items at 9000 and 6500 join it, while
        // 6400 starts a new group.
        for (UsageItem currentUsageItem : usageItemList) {

            //Classify data of one device with time interval < 1 hour into one category
            if (lastDateItem == null || (Math.abs(lastDateItem.getFirstTimeStamp() - currentUsageItem.getFirstTimeStamp()) >= 3600)
                    || !TextUtils.equals(lastDateItem.getDuid(), currentUsageItem.getDuid())) {

                currentUsageItemList = new ArrayList<>();
                // Clearing here limits duplicate detection to the current cluster, so an identical
                // record in an older cluster is kept.
                dateMap.clear();
                currentUsageItemList.add(currentUsageItem);
                topMap.put(currentUsageItem.getFirstTimeStamp(), currentUsageItemList);
                // The head is recorded so that a later record repeating its start or its
                // last-visible time is rejected.
                dateMap.put(currentUsageItem.getFirstTimeStamp(), currentUsageItem.getLastTimeVisible());

                lastDateItem = currentUsageItem;

            } else {
                //去掉重复数据
                if (!dateMap.containsKey(currentUsageItem.getFirstTimeStamp())
                        && !dateMap.containsValue(currentUsageItem.getLastTimeVisible())) {
                    // A record counts as a duplicate if it shares either its first timestamp or
                    // its last-visible time with one already in the cluster. For example, a head
                    // of 10000/10500 followed by 9800/10500 drops the second record.
                    currentUsageItemList.add(currentUsageItem);
                    dateMap.put(currentUsageItem.getFirstTimeStamp(), currentUsageItem.getLastTimeVisible());
                    // Putting an existing key again does not move it in a LinkedHashMap, so
                    // cluster order is unchanged.
                    topMap.put(lastDateItem.getFirstTimeStamp(), currentUsageItemList);
                }
            }

        }

        return new ArrayList<>(topMap.values());
    }

    /**
     * Builds the guard timeline for one device. Five requests (app list, command, study schedule,
     * sleep schedule and recent device actions) are awaited together. handleGuradList then turns
     * them into groups for tasks running now, pending tasks and clusters of device actions.
     */
    @Override
    public void getGuardList(final String duid, final ICmdManager cmdManager,
                             final IRuleDataManager ruleDataManager, final IAppDataManager appDataManager,
                             final IUsageDataManager usageDataManager, final OnGuardListCallback callback) {

        if (callback == null) {
            return;
        }
        // A null or empty id is answered at once, on the calling thread, with an empty group list.
        if (TextUtils.isEmpty(duid)) {
            callback.onSuccess(new ArrayList<GuardGroup>());
            return;
        }

        // One count per request below; each callback counts down once, whether it succeeds or
        // fails.
        final CountDownLatch countDownLatch = new CountDownLatch(5);
        ThreadUtils.runOnIOThread(new Runnable() {
            @Override
            public void run() {

                // Lists suffice because only one device is involved; a failed request just leaves
                // its list empty.
                final List<CmdItem> cmdItemList = new ArrayList<>();
                final List<ScheduleItem> studyScheduleList = new ArrayList<>();
                final List<ScheduleItem> sleepScheduleList = new ArrayList<>();

                final List<ActionItem> actionList = new ArrayList<>();
                final List<AppItem> appLists = new ArrayList<>();
                final List<String> duiList = new ArrayList<>();

                duiList.add(duid);


                //Get installed application list
                appDataManager.getAppListByDuid(duid, new OnAppListCallback() {
                    @Override
                    public void onAppListSuccess(List<AppItem> appItems) {
                        if (appItems != null) {
                            appLists.addAll(appItems);
                        }
                        countDownLatch.countDown();
                    }

                    @Override
                    public void onAppListFail() {
                        countDownLatch.countDown();
                    }
                });

                //Get CMD instruction
                cmdManager.getCmd(duid, new OnCmdCallback() {
                    @Override
                    public void onCmdSuccess(CmdItem cmdItem) {
                        if (cmdItem != null) {
                            cmdItemList.add(cmdItem);
                        }
                        countDownLatch.countDown();

                    }

                    @Override
                    public void onCmdFail(String code, String message) {
                        countDownLatch.countDown();
                    }
                });

                //Get study schedule
                ruleDataManager.getScheduleForStudy(duid, new OnScheduleCallback() {
                    @Override
                    public void onScheduleSuccess(List<ScheduleItem> scheduleItems) {
                        if (scheduleItems != null) {
                            studyScheduleList.addAll(scheduleItems);
                        }
                        countDownLatch.countDown();

                    }

                    @Override
                    public void onScheduleFail(String code, String message) {
                        countDownLatch.countDown();
                    }
                });

                //get sleep schedule
                ruleDataManager.getScheduleForSleep(duid, new OnScheduleCallback() {
                    @Override
                    public void onScheduleSuccess(List<ScheduleItem> scheduleItems) {
                        if (scheduleItems != null) {
                            sleepScheduleList.addAll(scheduleItems);
                        }
                        countDownLatch.countDown();
                    }

                    @Override
                    public void onScheduleFail(String code, String message) {
                        countDownLatch.countDown();
                    }
                });

                //get app action
                usageDataManager.getDeviceAction(duid, new OnDevicesActionCallback() {
                    @Override
                    public void onSuccess(List<ActionItem> actionItems) {
                        if (actionItems != null) {
                            actionList.addAll(actionItems);
                        }
                        countDownLatch.countDown();

                    }

                    @Override
                    public void onFail(String code, String message) {
                        countDownLatch.countDown();
                    }
                });

                try {
                    countDownLatch.await();
                    // Stays null when the command request failed or delivered no item, and every
                    // command branch in handleGuradList checks for null.
                    CmdItem cmdItem = null;
                    if (cmdItemList.size() > 0) {
                        cmdItem = cmdItemList.get(0);
                    }
                    // Any exception from handleGuradList, such as an unparsable weekday, is caught
                    // below.
                    handleGuradList(duid, cmdItem, studyScheduleList, sleepScheduleList, actionList, appLists, callback);
                } catch (Exception e) {
                    e.printStackTrace();
                    // The failure is reported with code "-1" on the main thread.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFail("-1", "发生异常");
                        }
                    });
                }
            }
        });
    }

    /**
     * The result is built in three parts. A guarding group (type 100) holds tasks active now. A
     * guard-soon group (type 101) holds today's schedules not running at this moment, ordered by
     * when they next occur. Then comes one group (type 102) per time cluster of device actions,
     * newest first. The first two groups are always present, even when they are empty.
     */
    private void handleGuradList(final String deviceId, final CmdItem cmdItem,
                                 final List<ScheduleItem> studyScheduleList,
                                 final List<ScheduleItem> sleepScheduleList,
                                 final List<ActionItem> devicesActionlList,
                                 final List<AppItem> installedAppList,
                                 final OnGuardListCallback callback) {


        final List<GuardGroup> resultList = new ArrayList<>();
        final List<GuardItem> guardingList = new ArrayList<>();
        // Not final because it is cleared and refilled in sorted order before being attached to
        // its group.
        List<GuardItem> guardSoonList = new ArrayList<>();

        //sort
        Collections.sort(devicesActionlList, new Comparator<ActionItem>() {
            @Override
            public int compare(ActionItem o1, ActionItem o2) {
                // Newest action first; the clustering below relies on this order to measure each
                // action's distance from its cluster head.
                return Long.compare(o2.getActionTime(), o1.getActionTime());
            }
        });

        //----------------------------------task guarding list-----------------------------------

        //add time lock
        if (cmdItem != null && "limitUser"
                .equals(cmdItem.getCmdLine())) {

            // Same expiry rule as in handleGuardList: the command is active while cmdTime +
            // timeLen is later than now.
            long period = cmdItem.getCmdTime() + cmdItem.getTimeLen();
            long current = TimeUtils.getCurrentTimeSecond();
            if (period > current) {
                GuardItem guardItem = new GuardItem();
                guardItem.setShowTime("");
                guardItem.setDuid(deviceId);
                guardItem.setShowTaskType("当前正在执行");
                guardItem.setTaskName(mContext.getResources().getString(R.string.cg_guard_task_lock));
                // Type 100 matches the type given to the guarding group further down.
                guardItem.setGuardType(100);
                guardingList.add(guardItem);
            }
        }

        //add time Unlock
        if (cmdItem != null && "freeUser"
                .equals(cmdItem.getCmdLine())) {

            long period = cmdItem.getCmdTime() + cmdItem.getTimeLen();
            long current = TimeUtils.getCurrentTimeSecond();
            if (period > current) {
                GuardItem guardItem = new GuardItem();
                guardItem.setShowTime("");
                guardItem.setDuid(deviceId);
                guardItem.setShowTaskType("当前正在执行");
                guardItem.setTaskName("临时解除限制");
                guardItem.setGuardType(100);
                guardingList.add(guardItem);
            }
        }

        //system stop
        if (cmdItem != null && "sysStop"
                .equals(cmdItem.getCmdLine())) {
            // sysStop is listed with an empty task-type label and no expiry check.
            GuardItem guardItem = new GuardItem();
            guardItem.setShowTime("");
            guardItem.setDuid(deviceId);
            guardItem.setShowTaskType("");
            guardItem.setTaskName("已关闭守护");
            guardItem.setGuardType(100);
            guardingList.add(guardItem);
        }


        //add study schedule
        for (ScheduleItem item : studyScheduleList) {

            // Only items for today's weekday continue past this point, and a non-numeric weekday
            // throws out to the catch in getGuardList.
            if (TimeUtils.getDayofweek() != Integer.parseInt(item.getWeekDay())) {
                continue;
            }


            if (TimeUtils.getDayofweek() == Integer.parseInt(item.getWeekDay())) {

                // Inside today's window the task is running now; before or after the window it
                // becomes a pending entry.
                if (TimeUtils.getCurrentSecond() >= item.getBeginTime()
                        && TimeUtils.getCurrentSecond() <= item.getEndTime()) {

                    GuardItem guardItem = new GuardItem();
                    guardItem.setShowTime("");
                    guardItem.setDuid(deviceId);
                    guardItem.setShowTaskType("当前正在执行");
                    guardItem.setTaskName(mContext.getResources().getString(R.string.cg_guard_task_study));
                    guardItem.setGuardType(100);

                    guardingList.add(guardItem);

                } else {

                    // Pending entries keep their weekday, begin and end times for the ordering
                    // below. The display time joins the formatted weekday with an HH:MM range.
                    GuardItem guardItem = new GuardItem();
                    guardItem.setShowTime(TimeUtils.formatWeekday(mContext, item.getWeekDay())
                            + TimeUtils.formatSecondToHHMM(item.getBeginTime()) + "-"
                            + TimeUtils.formatSecondToHHMM(item.getEndTime()));
                    guardItem.setDuid(deviceId);
                    guardItem.setShowTaskType("待执行");
                    guardItem.setGuardType(101);
                    guardItem.setTaskName(mContext.getResources().getString(R.string.cg_guard_task_study));
                    guardItem.setWeekDay(item.getWeekDay());
                    guardItem.setBeginTime(item.getBeginTime());
                    guardItem.setEndTime(item.getEndTime());

                    guardSoonList.add(guardItem);

                }
            } else {

                GuardItem guardItem = new GuardItem();
                guardItem.setShowTime(TimeUtils.formatWeekday(mContext, item.getWeekDay())
                        + TimeUtils.formatSecondToHHMM(item.getBeginTime()) + "-"
                        + TimeUtils.formatSecondToHHMM(item.getEndTime()));
                guardItem.setDuid(deviceId);
                guardItem.setShowTaskType("待执行");
                guardItem.setGuardType(101);
                guardItem.setTaskName(mContext.getResources().getString(R.string.cg_guard_task_study));
                guardItem.setWeekDay(item.getWeekDay());
                guardItem.setBeginTime(item.getBeginTime());
                guardItem.setEndTime(item.getEndTime());

                guardSoonList.add(guardItem);

            }
        }

        //add sleep schedule
        for (ScheduleItem item : sleepScheduleList) {

            // Sleep schedules follow the same rules as study schedules, differing only in the task
            // name resource.
            if (TimeUtils.getDayofweek() != Integer.parseInt(item.getWeekDay())) {
                continue;
            }


            if (TimeUtils.getDayofweek() == Integer.parseInt(item.getWeekDay())) {

                if (TimeUtils.getCurrentSecond() >= item.getBeginTime()
                        && TimeUtils.getCurrentSecond() <= item.getEndTime()) {

                    GuardItem guardItem = new GuardItem();
                    guardItem.setShowTime("");
                    guardItem.setDuid(deviceId);
                    guardItem.setShowTaskType("当前正在执行");
                    guardItem.setGuardType(100);
                    guardItem.setTaskName(mContext.getResources().getString(R.string.cg_guard_task_lock_long));
                    guardingList.add(guardItem);
                } else {

                    GuardItem guardItem = new GuardItem();
                    guardItem.setShowTime(TimeUtils.formatWeekday(mContext, item.getWeekDay())
                            + TimeUtils.formatSecondToHHMM(item.getBeginTime()) + "-"
                            + TimeUtils.formatSecondToHHMM(item.getEndTime()));
                    guardItem.setDuid(deviceId);
                    guardItem.setShowTaskType("待执行");
                    guardItem.setGuardType(101);
                    guardItem.setTaskName(mContext.getResources().getString(R.string.cg_guard_task_lock_long));
                    guardItem.setWeekDay(item.getWeekDay());
                    guardItem.setBeginTime(item.getBeginTime());
                    guardItem.setEndTime(item.getEndTime());
                    guardSoonList.add(guardItem);

                }
            } else {

                GuardItem guardItem = new GuardItem();
                guardItem.setShowTime(TimeUtils.formatWeekday(mContext, item.getWeekDay())
                        + TimeUtils.formatSecondToHHMM(item.getBeginTime()) + "-"
                        + TimeUtils.formatSecondToHHMM(item.getEndTime()));
                guardItem.setDuid(deviceId);
                guardItem.setShowTaskType("待执行");
                guardItem.setGuardType(101);
                guardItem.setTaskName(mContext.getResources().getString(R.string.cg_guard_task_lock_long));
                guardItem.setWeekDay(item.getWeekDay());
                guardItem.setBeginTime(item.getBeginTime());
                guardItem.setEndTime(item.getEndTime());
                guardSoonList.add(guardItem);

            }
        }


        //----------------------------guard success---------------------------------
        Map<String, String> packageNameMap = new HashMap<String, String>();
        // Maps package id to display name for labelling actions; a repeated id keeps the last name
        // seen.
        for (AppItem item : installedAppList) {
            packageNameMap.put(item.getPackageId(), item.getPackageName());
        }


        // Added to the result even when no task is running.
        GuardGroup guardingGuard = new GuardGroup();
        guardingGuard.setTitle(mContext.getResources().getString(R.string.cg_guard_guarding));
        guardingGuard.setGuardType(100);
        guardingGuard.setGuardItems(guardingList);

        //sort guard will task list
        List<GuardItem> currentWeekGuardSoon = new ArrayList<>();
        List<GuardItem> nextWeekGuardSoon = new ArrayList<>();
        // Today as a weekday of the same scale, so Sunday (1) is 8 like the items' Sundays.
        int today = TimeUtils.getDayofweek() == 1 ? 8 : TimeUtils.getDayofweek();
        // Splits pending items into those still ahead this week and those that wrap around to next
        // week.
        for (GuardItem item : guardSoonList) {

            // A weekday that fails to parse is swallowed here. The item then lands in neither list
            // and is missing from the pending group.
            try {
                // Sunday, stored as 1, is rewritten on the item itself as "8", so it orders after
                // Saturday (7).
                if (Integer.parseInt(item.getWeekDay()) == 1) {
                    item.setWeekDay((Integer.parseInt(item.getWeekDay()) + 7) + "");
                }

                // A weekday later than today stays in this week, and an earlier one wraps to next
                // week. For example, if today is Thursday (5), a Monday (2) item wraps, while a
                // Sunday item (now 8) stays in this week.
                if (!TextUtils.isEmpty(item.getWeekDay()) && today < Integer.parseInt(item.getWeekDay())) {
                    currentWeekGuardSoon.add(item);
                } else if (!TextUtils.isEmpty(item.getWeekDay()) && today > Integer.parseInt(item.getWeekDay())) {
                    nextWeekGuardSoon.add(item);
                } else if (!TextUtils.isEmpty(item.getWeekDay()) && today == Integer.parseInt(item.getWeekDay())) {

                    // On the same weekday, a window that has already begun next runs a week later.
                    // At exactly beginTime it still counts as this week.
                    if (TimeUtils.getCurrentSecond() > item.getBeginTime()) {
                        nextWeekGuardSoon.add(item);
                    } else {
                        currentWeekGuardSoon.add(item);
                    }
                }
            } catch (Exception e) {

            }

        }

        // Sorted by weekday first, then by beginTime within the same day.
        Collections.sort(currentWeekGuardSoon, new Comparator<GuardItem>() {
            @Override
            public int compare(GuardItem o1, GuardItem o2) {
                if ((Integer.parseInt(o1.getWeekDay()) - Integer.parseInt(o2.getWeekDay())) != 0) {
                    return Integer.parseInt(o1.getWeekDay()) - Integer.parseInt(o2.getWeekDay());
                } else {
                    return (int) (o1.getBeginTime() - o2.getBeginTime());
                }
            }
        });


        Collections.sort(nextWeekGuardSoon, new Comparator<GuardItem>() {
            @Override
            public int compare(GuardItem o1, GuardItem o2) {
                if ((Integer.parseInt(o1.getWeekDay()) - Integer.parseInt(o2.getWeekDay())) != 0) {
                    return Integer.parseInt(o1.getWeekDay()) - Integer.parseInt(o2.getWeekDay());
                } else {
                    return (int) (o1.getBeginTime() - o2.getBeginTime());
                }
            }
        });

        // The same list is refilled so the pending group shows this week's items first, then next
        // week's.
        guardSoonList.clear();
        guardSoonList.addAll(currentWeekGuardSoon);
        guardSoonList.addAll(nextWeekGuardSoon);

        //guard soon
        GuardGroup guardSoon = new GuardGroup();
        guardSoon.setTitle(mContext.getResources().getString(R.string.cg_guard_guard_soon));
        guardSoon.setGuardType(101);
        guardSoon.setGuardItems(guardSoonList);

        // Mirrors the clustering in handleRecordList: groups are keyed by the head's actionTime in
        // insertion order, alongside the times already taken in the current group.
        Map<Long, Long> dateMap = new HashMap<>();
        Map<Long, List<ActionItem>> topMap = new LinkedHashMap<>();
        List<ActionItem> currentActionList = null;
        ActionItem lastDateItem = null;

        // Unlike usage records, actions are clustered without a device check. A new group starts
        // when an action lies 3600 or more from the head: a head of 50000 keeps 48000, but 46400
        // opens a new group.
        for (ActionItem currentActionItem : devicesActionlList) {

            //Classify data with time interval < 1 hour into one category
            if (lastDateItem == null || (Math.abs(lastDateItem.getActionTime() - currentActionItem.getActionTime()) >= 3600)) {

                currentActionList = new ArrayList<>();
                dateMap.clear();
                currentActionList.add(currentActionItem);
                topMap.put(currentActionItem.getActionTime(), currentActionList);
                // Key and value are both actionTime, so the later check rejects any action whose
                // time matches one already in the group.
                dateMap.put(currentActionItem.getActionTime(), currentActionItem.getActionTime());

                lastDateItem = currentActionItem;

            } else {
                //Deduplicate data
                if (!dateMap.containsKey(currentActionItem.getActionTime())
                        && !dateMap.containsValue(currentActionItem.getActionTime())) {
                    currentActionList.add(currentActionItem);
                    dateMap.put(currentActionItem.getActionTime(), currentActionItem.getActionTime());
                    // Putting an existing key again leaves the group in its original position.
                    topMap.put(lastDateItem.getActionTime(), currentActionList);
                }

            }
        }

        List<GuardGroup> openSuccessList = new ArrayList<>();


        // One display group per action cluster, taken in the newest-first order of topMap.
        for (List<ActionItem> actionItems : topMap.values()) {

            List<GuardItem> itemList = new ArrayList<>();
            for (ActionItem actionItem : actionItems) {

                String packageId = actionItem.getPackageId();
                GuardItem guardItem = new GuardItem();
                guardItem.setShowTime(TimeUtils.formatMillToDay(actionItem.getActionTime()));
                guardItem.setDuid(deviceId);
                guardItem.setShowTaskType("试图打开");
                guardItem.setGuardType(102);
                // For a package missing from the installed list, HashMap.get returns null, which
                // leaves the task name null.
                guardItem.setTaskName(packageNameMap.get(packageId));
                itemList.add(guardItem);

            }
            GuardGroup openSuccess = new GuardGroup();
            openSuccess.setTitle(mContext.getResources().getString(R.string.cg_guard_guard_success));
            openSuccess.setGuardType(102);
            openSuccess.setGuardItems(itemList);

            openSuccessList.add(openSuccess);

        }

        // Final order: guarding group, then guard-soon group, then the action clusters.
        resultList.add(guardingGuard);
        resultList.add(guardSoon);
        if (!openSuccessList.isEmpty()) {
            resultList.addAll(openSuccessList);
        }

        // Success is delivered on the main thread through mHandler.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(resultList);
            }
        });

    }


}
