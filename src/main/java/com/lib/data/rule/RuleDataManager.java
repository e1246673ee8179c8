/*
 * Keeps an in-memory copy of each device's rule data, keyed by duid, and turns edits into full
 * update requests sent through one IRuleAction. Fetch methods store the server's answer and pass
 * parts of it to a callback. Edit methods start from the cached entry and rebuild the affected
 * part: normal rule items matched by group id, the for-study package list, or per-weekday
 * schedules whose overlapping time ranges are merged. They carry the other rule lists along and
 * send the result. Every success handler writes the answer back into the cache. So a fetch for a
 * duid before editing decides what the edit keeps, and an edit issued before an earlier one
 * returns starts from the older cache.
 */
package com.lib.data.rule;

import android.text.TextUtils;
import android.util.Log;

import com.lib.data.rule.action.IRuleAction;
import com.lib.data.rule.action.RuleAction;
import com.lib.data.rule.callback.OnRuleActionCallback;
import com.lib.data.rule.callback.OnRuleCallback;
import com.lib.data.rule.callback.OnScheduleCallback;
import com.lib.data.rule.callback.OnStudyAppListCallback;
import com.lib.data.rule.data.AppRule;
import com.lib.data.rule.data.RuleData;
import com.lib.data.rule.data.RuleItem;
import com.lib.data.rule.data.RuleList;
import com.lib.data.rule.data.ScheduleItem;
import com.lib.data.rule.request.RuleUpdateRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Implements IRuleDataManager by delegating every network read and write to one IRuleAction and
 * remembering the last known RuleData per duid.
 */
public class RuleDataManager implements IRuleDataManager {
    private final String TAG = "RuleDataManager_TAG";
    /**
     * Performs every fetch and update; results arrive through OnRuleActionCallback, and each
     * success handler in this class writes into mRuleDataMap.
     */
    private IRuleAction mRuleAction;
    /**
     * Cache keyed by duid. A fetch replaces the whole entry, normal-rule updates replace only its
     * app part, and study and schedule updates replace the whole entry with the server's answer. A
     * null answer from a fetch is stored as is and later reads treat it like a missing entry.
     */
    private Map<String, RuleData> mRuleDataMap;

    /**
     * Each manager creates its own RuleAction and its own empty cache, so two managers do not
     * share fetched data.
     */
    public RuleDataManager() {
        mRuleAction = new RuleAction();
        mRuleDataMap = new HashMap<>();
    }

    @Override
    public void getRuleList(String duid) {
        // Fetch whose only effect is filling the cache for duid.
        getRuleList(duid, null);
    }

    @Override
    public void getRuleList(final String duid, final OnRuleCallback callback) {
        // Failures leave the cache untouched. If the server answer again lacks a group id for an
        // item, that item gets a new random one on every fetch.
        mRuleAction.getRuleList(duid, new OnRuleActionCallback() {
            @Override
            public void onRuleActionSuccess(RuleData data) {
                // Give every rule item without a group id a generated one
                if (data != null && data.getApp() != null && data.getApp().getRules() != null && !data.getApp().getRules().isEmpty()) {
                    List<RuleList> ruleArray = data.getApp().getRules();
                    for (RuleList list : ruleArray) {
                        if (list.getList() != null && !list.getList().isEmpty()) {
                            for (RuleItem item : list.getList()) {
                                if (TextUtils.isEmpty(item.getGroupId())) {
                                    item.setGroupId(UUID.randomUUID().toString());
                                }
                            }
                        }
                    }
                }
                // Caches before notifying, so a callback that immediately calls an edit method
                // already sees this data.
                mRuleDataMap.put(duid, data);
                if (callback != null) {
                    callback.onRuleSuccess(data);
                }
            }

            @Override
            public void onRuleActionFail(String errCode, String errMsg) {
                // Fetch errors are reported through onUpdateFail, the same callback method the
                // update paths use.
                if (callback != null) {
                    callback.onUpdateFail(errCode, errMsg);
                }
            }
        });
    }

    @Override
    public void updateAppNormalRule(final String duid, List<RuleItem> ruleItemList, String deleteGroupId, final OnRuleCallback callback) {
        // Builds a replacement normal list: the incoming items first, then the cached items whose
        // group ids are not among them, after dropping deleteGroupId. Example: cached groups A, B,
        // C; incoming [B', D with no id]; deleteGroupId C. The copy becomes [A, B], D gets a UUID,
        // and the result is [B', D, A]. ruleItemList is appended to in place, so it must be
        // modifiable when cached items remain.
        RuleData ruleData = new RuleData();
        AppRule appRule = new AppRule();
        AppRule curRule = null;
        // A missing cache entry, or one without an app part, leaves curRule null. The request then
        // carries only the incoming items plus the empty for-study list added by
        // updateAppNormalRuleAction.
        if (mRuleDataMap.get(duid) != null) {
            curRule = mRuleDataMap.get(duid).getApp();
        }
        RuleList normalRule = null;
        if (curRule != null) {
            normalRule = curRule.getNormalRuleList();
        }
        List<RuleItem> list = null;
        if (normalRule != null && normalRule.getList() != null) {
            // Works on a copy, so the cache keeps every item until the server answers.
            list = new ArrayList<>(normalRule.getList());
        }
        // Only the first item with this group id is removed. The break ends the for-each right
        // after the removal; continuing to iterate a list changed this way would throw
        // ConcurrentModificationException.
        if (!TextUtils.isEmpty(deleteGroupId) && list != null) {
            for (RuleItem item : list) {
                if (TextUtils.isEmpty(item.getGroupId()))
                    continue;
                if (item.getGroupId().equals(deleteGroupId)) {
                    list.remove(item);
                    break;
                }
            }
        }
        // Group ids of the incoming items; an old item whose id is in here counts as replaced.
        List<String> newGroup = new ArrayList<>();
        // These are the same objects as in the cache, so ids generated here are also written into
        // the cached items. An old item without an id gets a fresh UUID, which no incoming id
        // matches, so it is kept.
        if (list != null) {
            for (RuleItem item : list) {
                if (TextUtils.isEmpty(item.getGroupId())) {
                    item.setGroupId(UUID.randomUUID().toString());
                }
            }
        }
        // An incoming item without a group id is treated as new. One with an id replaces the old
        // item carrying the same id.
        if (ruleItemList != null) {
            for (RuleItem item : ruleItemList) {
                if (TextUtils.isEmpty(item.getGroupId())) {
                    item.setGroupId(UUID.randomUUID().toString());
                }
                newGroup.add(item.getGroupId());
            }
        }
        // Keep the existing groups that are not replaced by the new items
        if (list != null && !list.isEmpty()) {
            for (RuleItem item : list) {
                if (!newGroup.contains(item.getGroupId())) {
                    ruleItemList.add(item);
                }
            }
        }
        // The normal list is rebuilt from scratch with only name, undefTimeLength 86400 and items,
        // so no other field of the cached normal RuleList is carried over.
        RuleList regularRule = new RuleList();
        regularRule.setName(AppRule.KEY_NORMAL_APP_RULE);
        regularRule.setUndefTimeLength(86400);
        regularRule.setList(ruleItemList);
        List<RuleList> newRuleListArray = new ArrayList<>();
        newRuleListArray.add(regularRule);
        // Sleep and study lists are reused by reference from the cache and placed after the normal
        // list in that order.
        if (curRule != null && curRule.getForSleepRuleList() != null) {
            newRuleListArray.add(curRule.getForSleepRuleList());
        }
        if (curRule != null && curRule.getForStudyRuleList() != null) {
            newRuleListArray.add(curRule.getForStudyRuleList());
        }
        if (curRule != null) {
            appRule.setSchedule(curRule.getSchedule());
        }
        appRule.setRules(newRuleListArray);
        ruleData.setApp(appRule);
        RuleUpdateRequest request = new RuleUpdateRequest();
        request.setDuid(duid);
        request.setConf(ruleData);
        updateAppNormalRuleAction(duid, request, callback);
    }

    @Override
    public void deleteAppNormalRule(String duid, RuleItem ruleItem, final OnRuleCallback callback) {
        // Sends the cached rules minus one normal item, matched by group id. If either the
        // argument or a stored item has an empty group id they never match, and the unchanged list
        // is sent.
        RuleData ruleData = new RuleData();
        AppRule appRule = new AppRule();
        AppRule oldAppRule = null;
        if (mRuleDataMap.get(duid) != null) {
            oldAppRule = mRuleDataMap.get(duid).getApp();
        }

        RuleList oldNormalRule = null;
        if (oldAppRule != null) {
            oldNormalRule = oldAppRule.getNormalRuleList();
        }
        List<RuleItem> oldRuleList = null;
        if (oldNormalRule != null) {
            oldRuleList = oldNormalRule.getList();
        }
        // Copying into a new list keeps the cached list intact until the server confirms the
        // deletion.
        List<RuleItem> newRuleList = new ArrayList<>();
        if (oldRuleList != null) {
            newRuleList.addAll(oldRuleList);
        }
        // Remove the first item with the same group id as ruleItem
        Iterator<RuleItem> iter = newRuleList.iterator();
        while (iter.hasNext()) {
            RuleItem item = iter.next();
            if (!TextUtils.isEmpty(item.getGroupId()) && !TextUtils.isEmpty(ruleItem.getGroupId()) && item.getGroupId().equals(ruleItem.getGroupId())) {
                iter.remove();
                break;
            }
        }
        // Same fixed shape as in updateAppNormalRule: name, undefTimeLength 86400 and the item
        // list.
        RuleList normalRule = new RuleList();
        normalRule.setName(AppRule.KEY_NORMAL_APP_RULE);
        normalRule.setUndefTimeLength(86400);
        normalRule.setList(newRuleList);

        List<RuleList> newRuleListArray = new ArrayList<>();
        newRuleListArray.add(normalRule);
        if (oldAppRule.getForSleepRuleList() != null) {
            newRuleListArray.add(oldAppRule.getForSleepRuleList());
        }
        if (oldAppRule.getForStudyRuleList() != null) {
            newRuleListArray.add(oldAppRule.getForStudyRuleList());
        }
        appRule.setSchedule(oldAppRule.getSchedule());
        appRule.setRules(newRuleListArray);
        ruleData.setApp(appRule);
        RuleUpdateRequest request = new RuleUpdateRequest();
        request.setDuid(duid);
        request.setConf(ruleData);
        updateAppNormalRuleAction(duid, request, callback);
    }


    /**
     * Shared sender for normal-rule changes. It pads the request so it holds both a normal list
     * and a for-study list, sends it, and on success merges the answer's app part into the cache.
     */
    private void updateAppNormalRuleAction(final String duid, RuleUpdateRequest request, final OnRuleCallback callback) {
        RuleData ruleData = request.getConf();
        AppRule appRule = ruleData.getApp();
        // Only the app part may be absent here; getConf() itself must return an object, since
        // getApp() is called on it.
        if (ruleData.getApp() == null) {
            appRule = new AppRule();
        }
        List<RuleList> rules = appRule.getRules();
        if (rules == null) {
            rules = new ArrayList<>();
        }
        if (appRule.getNormalRuleList() == null) {
            // Always send an (empty) normal rule list
            RuleList regularRule = new RuleList();
            regularRule.setName(AppRule.KEY_NORMAL_APP_RULE);
            regularRule.setList(new ArrayList<RuleItem>());
            regularRule.setUndefTimeLength(86400);
            rules.add(regularRule);
        }
        // Unlike the padded normal list, the padded for-study list gets no undefTimeLength.
        if (appRule.getForStudyRuleList() == null) {
            // Always send an (empty) for-study rule list
            RuleList regularRule = new RuleList();
            regularRule.setName(AppRule.KEY_FOR_STUDY_APP_RULE);
            regularRule.setList(new ArrayList<RuleItem>());
            rules.add(regularRule);
        }
        // Set back because rules may be a fresh list when appRule held none.
        appRule.setRules(rules);
        ruleData.setApp(appRule);
        request.setConf(ruleData);
        mRuleAction.updateRuleData(request, new OnRuleActionCallback() {
            @Override
            public void onRuleActionSuccess(RuleData data) {
                // Only the app part of the cached entry is replaced. A missing entry for duid is
                // created first.
                if (mRuleDataMap.get(duid) == null) {
                    mRuleDataMap.put(duid, new RuleData());
                }
                mRuleDataMap.get(duid).setApp(data.getApp());
                if (callback != null) {
                    // The callback receives the cached object rather than the raw answer, so
                    // fields outside the app part that the cache already held stay visible.
                    callback.onRuleSuccess(mRuleDataMap.get(duid));
                }
            }

            @Override
            public void onRuleActionFail(String errCode, String errMsg) {
                if (callback != null) {
                    callback.onUpdateFail(errCode, errMsg);
                }
            }
        });
    }

    @Override
    public void getForStudyAppList(final String duid, final OnStudyAppListCallback callback) {
        // Refetches on every call instead of reading the cache. Unlike getRuleList, it does not
        // fill in missing group ids before caching.
        mRuleAction.getRuleList(duid, new OnRuleActionCallback() {
            @Override
            public void onRuleActionSuccess(RuleData data) {
                mRuleDataMap.put(duid, data);
                parseForStudyAppList(data, callback);
            }

            @Override
            public void onRuleActionFail(String errCode, String errMsg) {
                if (callback != null) {
                    callback.onStudyAppListFail(errCode, errMsg);
                }
            }
        });
    }

    // The for-study package ids are kept in the first item of the for-study rule list
    private void parseForStudyAppList(RuleData data, OnStudyAppListCallback callback) {
        RuleList forStudyRuleList = null;
        if (data != null && data.getApp() != null) {
            forStudyRuleList = data.getApp().getForStudyRuleList();
        }
        // Both a missing study list and one without items yield a new empty list.
        if (forStudyRuleList == null) {
            callback.onStudyAppListSuccess(new ArrayList<String>());
            return;
        }
        List<RuleItem> list = forStudyRuleList.getList();
        if (list != null && !list.isEmpty()) {
            // Only the first item is read; package ids held by any further items are ignored.
            RuleItem ruleItem = list.get(0);
            callback.onStudyAppListSuccess(ruleItem.getPackageIds());
            return;
        }
        if (callback != null) {
            callback.onStudyAppListSuccess(new ArrayList<String>());
        }
    }

    @Override
    public void updateForStudyAppAllList(final String duid, final List<String> packageIds, final OnStudyAppListCallback callback) {
        // Replaces the whole for-study package list with packageIds. The study list is rebuilt as
        // one item carrying all ids, followed by the cached normal and sleep lists.
        RuleData ruleData = mRuleDataMap.get(duid);
        // Without a cache entry a new empty RuleData is used, so the request carries only the
        // study list and no schedule. If a cached entry lacks an app part, the new AppRule is
        // attached to the cached entry itself.
        if (ruleData == null) {
            ruleData = new RuleData();
        }
        AppRule appRule = ruleData.getApp();
        if (appRule == null) {
            appRule = new AppRule();
            ruleData.setApp(appRule);
        }
        RuleItem ruleItem = new RuleItem();
        ruleItem.setPackageIds(packageIds);
        // Only package ids and a timeLength of 86400 are set on the single study item.
        ruleItem.setTimeLength(86400);
        RuleList oldRuleList = new RuleList();
        oldRuleList.setName(AppRule.KEY_FOR_STUDY_APP_RULE);
        // Arrays.asList returns a fixed-size list, so nothing may be added to or removed from this
        // study list later.
        oldRuleList.setList(Arrays.asList(ruleItem));

        RuleList normalRuleList = appRule.getNormalRuleList();
        RuleList forSleepRule = appRule.getForSleepRuleList();

        RuleData newRuleData = new RuleData();
        AppRule newAppRule = new AppRule();
        List<RuleList> newRuleListArray = new ArrayList<>();
        // Order in the request is study, normal, sleep. In the normal-rule paths the normal list
        // comes first.
        newRuleListArray.add(oldRuleList);
        if (normalRuleList != null) {
            newRuleListArray.add(normalRuleList);
        }
        if (forSleepRule != null) {
            newRuleListArray.add(forSleepRule);
        }
        newAppRule.setRules(newRuleListArray);
        newAppRule.setSchedule(appRule.getSchedule());
        newRuleData.setApp(newAppRule);

        RuleUpdateRequest request = new RuleUpdateRequest();
        request.setDuid(duid);
        request.setConf(newRuleData);
        mRuleAction.updateRuleData(request, new OnRuleActionCallback() {
            @Override
            public void onRuleActionSuccess(RuleData data) {
                // Unlike the normal-rule path, the whole cache entry is replaced by the answer.
                mRuleDataMap.put(duid, data);
                if (callback != null) {
                    // Reports the ids that were sent, not those in the server's answer.
                    callback.onStudyAppListSuccess(packageIds);
                }
            }

            @Override
            public void onRuleActionFail(String errCode, String errMsg) {
                if (callback != null) {
                    callback.onStudyAppListFail(errCode, errMsg);
                }
            }
        });

    }

//    delete for study app list
    @Override
    public void deleteForStudyApp(final String duid, final List<String> deleteAppList, final OnStudyAppListCallback callback)
    {
        // Removes each id in deleteAppList from the package ids of the first cached study item,
        // then sends the remainder shaped like updateForStudyAppAllList does. Example: cached [a,
        // b, c] with delete [b, x] sends [a, c]; x is simply not found.
        RuleData ruleData = mRuleDataMap.get(duid);
        if (ruleData == null) {
            ruleData = new RuleData();
        }
        AppRule appRule = ruleData.getApp();
        if (appRule == null) {
            appRule = new AppRule();
            ruleData.setApp(appRule);
        }
        RuleList oldRuleList = appRule.getForStudyRuleList();
        if (oldRuleList == null) {
            oldRuleList = new RuleList();
            oldRuleList.setList(new ArrayList<RuleItem>());
        }
        List<RuleItem> ruleItemList = oldRuleList.getList();
        List<String> packageIds = new ArrayList<>();
        if (ruleItemList != null && !ruleItemList.isEmpty()) {
            // The ids are copied, so the cached item's own list is not changed by the removal
            // below.
            packageIds.addAll(ruleItemList.get(0).getPackageIds());
        }

        // Every occurrence of a listed id is removed, so duplicated ids are all dropped.
        Iterator<String> iter = packageIds.iterator();
        while (iter.hasNext()) {
            if (deleteAppList.contains(iter.next())) {
                iter.remove();
            }
        }
        RuleItem ruleItem = new RuleItem();
        ruleItem.setPackageIds(packageIds);
        ruleItem.setTimeLength(86400);
        RuleList newRuleList = new RuleList();
        newRuleList.setName(AppRule.KEY_FOR_STUDY_APP_RULE);
        newRuleList.setList(Arrays.asList(ruleItem));

        RuleList normalRuleList = appRule.getNormalRuleList();
        RuleList forSleepRule = appRule.getForSleepRuleList();

        RuleData newRuleData = new RuleData();
        AppRule newAppRule = new AppRule();
        // Fixed order study, normal, sleep, the same as in updateForStudyAppAllList.
        newAppRule.setRules(Arrays.asList(newRuleList, normalRuleList, forSleepRule));
        newAppRule.setSchedule(appRule.getSchedule());
        newRuleData.setApp(newAppRule);

        RuleUpdateRequest request = new RuleUpdateRequest();
        request.setDuid(duid);
        request.setConf(newRuleData);
        mRuleAction.updateRuleData(request, new OnRuleActionCallback() {
            @Override
            public void onRuleActionSuccess(RuleData data) {
                mRuleDataMap.put(duid, data);
                if (callback != null) {
                    // Reports the deleted ids, not the ones that remain.
                    callback.onStudyAppListSuccess(deleteAppList);
                }
            }

            @Override
            public void onRuleActionFail(String errCode, String errMsg) {
                if (callback != null) {
                    callback.onStudyAppListFail(errCode, errMsg);
                }
            }
        });
    }

    @Override
    public void getScheduleForStudy(String duid, OnScheduleCallback callback) {
        // Study and sleep schedules share one schedule list in the app part; the rule name passed
        // along selects which items belong to each.
        getScheduleByName(AppRule.KEY_FOR_STUDY_APP_RULE, duid, callback);
    }

    @Override
    public void updateForStudySchedule(String duid, List<ScheduleItem> newScheduleList, OnScheduleCallback callback) {
        updateScheduleByName(AppRule.KEY_FOR_STUDY_APP_RULE, duid, newScheduleList, callback);
    }

    @Override
    public void deleteForStudySchedule(String duid, ScheduleItem deleteSchedule, OnScheduleCallback callback) {
        deleteScheduleByName(AppRule.KEY_FOR_STUDY_APP_RULE, duid, deleteSchedule, callback);
    }

    @Override
    public void getScheduleForSleep(String duid, OnScheduleCallback callback) {
        // Same three-step pattern as the study wrappers above, keyed by the sleep rule name.
        getScheduleByName(AppRule.KEY_FOR_SLEEP_APP_RULE, duid, callback);
    }

    @Override
    public void updateForSleepSchedule(String duid, List<ScheduleItem> newScheduleItem, OnScheduleCallback callback) {
        updateScheduleByName(AppRule.KEY_FOR_SLEEP_APP_RULE, duid, newScheduleItem, callback);
    }

    @Override
    public void deleteForSleepSchedule(String duid, ScheduleItem deleteSchedule, OnScheduleCallback callback) {
        deleteScheduleByName(AppRule.KEY_FOR_SLEEP_APP_RULE, duid, deleteSchedule, callback);
    }

    private void getScheduleByName(final String scheduleName, final String duid, final OnScheduleCallback callback) {
        mRuleAction.getRuleList(duid, new OnRuleActionCallback() {
            @Override
            public void onRuleActionSuccess(RuleData data) {
                // Every fetched schedule item gets a fresh random id, overwriting any id from the
                // server, so ids stay stable only until the next fetch. updateScheduleByName
                // matches edits against these ids.
                if (data != null && data.getApp() != null &&
                        data.getApp().getSchedule() != null && !data.getApp().getSchedule().isEmpty()) {
                    List<ScheduleItem> schedule = data.getApp().getSchedule();
                    if (schedule != null && !schedule.isEmpty()) {
                        for (ScheduleItem item : schedule) {
                            item.setId(UUID.randomUUID().toString());
                        }
                    }
                }
                // Cached with the new ids before parsing, so edits made from the returned items
                // match the cached ones.
                mRuleDataMap.put(duid, data);
                parseScheduleByName(scheduleName, data, callback);
            }

            @Override
            public void onRuleActionFail(String errCode, String errMsg) {
                if (callback != null) {
                    callback.onScheduleFail(errCode, errMsg);
                }
            }
        });
    }

    private void parseScheduleByName(String name, RuleData data, OnScheduleCallback callback) {
        // An empty result is returned when the fetch gave no schedule at all, whatever the name.
        if (data == null || data.getApp() == null ||
                data.getApp().getSchedule() == null || data.getApp().getSchedule().isEmpty()) {
            if (callback != null) {
                callback.onScheduleSuccess(new ArrayList<ScheduleItem>());
            }
            return;
        }
        // The selected items are sorted in place by begin time before being handed out. Example:
        // begins 600, 120, 300 come out as 120, 300, 600.
        final List<ScheduleItem> list = data.getApp().getScheduleByName(name);
        Collections.sort(list, new Comparator<ScheduleItem>() {
            @Override
            public int compare(ScheduleItem o1, ScheduleItem o2) {
                return o1.getBeginTime() - o2.getBeginTime();
            }
        });
        if (callback != null) {
            callback.onScheduleSuccess(list);
        }
    }

    // Merges the new schedule items into the stored schedule of the given rule, per weekday
    private void updateScheduleByName(String name, final String duid, List<ScheduleItem> newScheduleList, final OnScheduleCallback callback) {
        // Logs the incoming and stored items at error level before merging.
        Log.e(TAG, "新数据：" + newScheduleList.toString());
        // Works on the cached entry only. Without a prior fetch the stored schedule is empty and
        // the incoming items become the whole schedule.
        RuleData ruleData = mRuleDataMap.get(duid);
        if (ruleData == null) {
            ruleData = new RuleData();
        }
        AppRule appRule = ruleData.getApp();
        if (appRule == null) {
            appRule = new AppRule();
        }
        List<ScheduleItem> oldScheduleList = appRule.getSchedule();
        Log.e(TAG, "老数据：" + oldScheduleList);
        if (oldScheduleList == null) {
            oldScheduleList = new ArrayList<>();
        }
        List<ScheduleItem> scheduleList = new ArrayList<>();
        scheduleList.addAll(oldScheduleList);
        // When nothing is stored yet, the incoming items seed the list. For a weekday with a
        // single incoming item, the covering check below then leaves just that item.
        if (scheduleList.isEmpty()) {
            scheduleList.addAll(newScheduleList);
        }
        List<ScheduleItem> otherSchedule = new ArrayList<>();
        Map<String, List<ScheduleItem>> scheduleMap = new LinkedHashMap<>();
        // Items of other rules are set aside unchanged and appended after this rule's items.
        // Weekday groups keep first-seen order because the map is a LinkedHashMap.
        for (ScheduleItem item : scheduleList) {
            if (item.getAppRule().equals(name)) {
                List<ScheduleItem> itemList = scheduleMap.get(item.getWeekDay());
                if (itemList == null) {
                    itemList = new ArrayList<>();
                }
                itemList.add(item);
                scheduleMap.put(item.getWeekDay(), itemList);
            } else {
                otherSchedule.add(item);
            }
        }
        // One new item per weekday; a later item for the same weekday wins
        Map<String, ScheduleItem> newScheduleMap = new LinkedHashMap<>();
        for (ScheduleItem item : newScheduleList) {
            newScheduleMap.put(item.getWeekDay(), item);
        }
        Iterator<String> iterator = newScheduleMap.keySet().iterator();
        while (iterator.hasNext()) {
            String weekday = iterator.next();
            List<ScheduleItem> itemList = scheduleMap.get(weekday);
            ScheduleItem newScheduleItem = newScheduleMap.get(weekday);
            // A weekday with no stored items for this rule simply gets the new item.
            if (itemList == null) {
                List<ScheduleItem> newItemList = new ArrayList<>();
                newItemList.add(newScheduleItem);
                scheduleMap.put(weekday, newItemList);
                Log.e(TAG, "老数据为空，直接添加：" + newItemList.toString());
                continue;
            }
            // Old items with the same id take over the new times
            for (ScheduleItem oldItem : itemList) {
                // Both ids must be non-empty. A new item without an id never edits an old one and
                // is only merged by time below.
                if (!TextUtils.isEmpty(oldItem.getId()) && !TextUtils.isEmpty(newScheduleItem.getId())) {
                    if (oldItem.getId().equals(newScheduleItem.getId())) {
                        oldItem.setBeginTime(newScheduleItem.getBeginTime());
                        oldItem.setEndTime(newScheduleItem.getEndTime());
                        oldItem.setWeekDay(newScheduleItem.getWeekDay());
                    }
                }
            }
            // Sorted after the edit, so the edited item stands at its new place
            Collections.sort(itemList, new Comparator<ScheduleItem>() {
                @Override
                public int compare(ScheduleItem o1, ScheduleItem o2) {
                    return o1.getBeginTime() - o2.getBeginTime();
                }
            });
            Log.e(TAG, "替换之后的老数据：" + itemList.toString());
            int newBegin = newScheduleItem.getBeginTime();
            int newEnd = newScheduleItem.getEndTime();
            // itemList is sorted by begin time here, so index 0 has the earliest begin
            ScheduleItem midItem = itemList.get(0);
            // latestEnd starts at 0, so end times are expected to be non-negative.
            int latestEnd = 0;
            for (ScheduleItem item : itemList) {
                latestEnd = Math.max(latestEnd, item.getEndTime());
            }
            // The new item covers all old items of this weekday
            if (newBegin <= midItem.getBeginTime() && newEnd >= latestEnd) {
                itemList.clear();
                itemList.add(newScheduleItem);
                scheduleMap.put(weekday, itemList);
                continue;
            }
            int left = -1;
            int right = -1;
            // The latest end among the new item and the old items it overlaps
            int mergedEnd = newEnd;
            // Find the first and last old items that the new item overlaps. The item being edited
            // already holds the new times, so it is among them and its old copy is dropped.
            for (int i = 0; i < itemList.size(); i++) {
                ScheduleItem oldSchedule = itemList.get(i);
                int oldBegin = oldSchedule.getBeginTime();
                int oldEnd = oldSchedule.getEndTime();

                // Ranges are closed, so touching ends count as overlap: old 100-200 and new
                // 200-300 merge into one.
                if (oldBegin <= newEnd && oldEnd >= newBegin) {
                    if (left == -1) {
                        left = i;
                    }
                    right = i;
                    mergedEnd = Math.max(mergedEnd, oldEnd);
                }
            }
            // No overlap: just add the new item
            if (left == -1 && right == -1) {
                itemList.add(newScheduleItem);
                scheduleMap.put(weekday, itemList);
                continue;
            }
            // Merge the new item with the overlapping old items
            ScheduleItem leftItem = itemList.get(left);
            int beginArray[] = new int[4];
            beginArray[0] = newBegin;
            beginArray[1] = newEnd;
            beginArray[2] = leftItem.getBeginTime();
            beginArray[3] = leftItem.getEndTime();
            // The smallest of the four values is the merged begin, which is the earlier of the new
            // begin and the first overlapped item's begin.
            Arrays.sort(beginArray);
            // The caller's item object is changed in place to the merged range and then stands for
            // the whole merged span.
            newScheduleItem.setBeginTime(beginArray[0]);
            newScheduleItem.setEndTime(mergedEnd);

            // Items from left to right are replaced by the merged item; those before left and
            // after right are kept.
            List<ScheduleItem> finalItemList = new ArrayList<>();
            if (left != 0) {
                finalItemList.addAll(itemList.subList(0, left));
            }
            if (right != itemList.size() - 1) {
                finalItemList.addAll(itemList.subList(right + 1, itemList.size()));
            }
            finalItemList.add(newScheduleItem);
            Collections.sort(finalItemList, new Comparator<ScheduleItem>() {
                @Override
                public int compare(ScheduleItem o1, ScheduleItem o2) {
                    return o1.getBeginTime() - o2.getBeginTime();
                }
            });
            scheduleMap.put(weekday, finalItemList);
        }
        // Flattening follows weekday first-seen order from the stored schedule, then weekdays
        // first seen among the new items. Items of other rules come last.
        List<ScheduleItem> showList = new ArrayList<>();
        for (List<ScheduleItem> itemList : scheduleMap.values()) {
            showList.addAll(itemList);
        }
        showList.addAll(otherSchedule);


        // Only schedule and rules go into the request, and rules is the cached list reused by
        // reference.
        AppRule curAppRule = new AppRule();
        curAppRule.setSchedule(showList);
        curAppRule.setRules(appRule.getRules());
        RuleData curRuleData = new RuleData();
        curRuleData.setApp(curAppRule);

        updateScheduleAction(duid, curRuleData, callback);
    }

    public void deleteScheduleByName(String name, final String duid, ScheduleItem deleteSchedule, OnScheduleCallback callback) {
        // Deletes by value rather than by id. An item matches when its rule name and weekday equal
        // those of deleteSchedule ignoring case, and its begin and end times are equal. Every
        // match is removed: stored sleep Mon 100-200 and sleep MON 100-200 both go, while study
        // Mon 100-200 stays.
        RuleData ruleData = mRuleDataMap.get(duid);
        if (ruleData == null) {
            ruleData = new RuleData();
        }
        AppRule curRule = ruleData.getApp();
        if (curRule == null) {
            curRule = new AppRule();
        }
        List<ScheduleItem> oldScheduleArray = curRule.getSchedule();
        // With no cached schedule nothing is sent, and the callback immediately gets an empty
        // list.
        if (oldScheduleArray == null || oldScheduleArray.isEmpty()) {
            if (callback != null) {
                callback.onScheduleSuccess(new ArrayList<ScheduleItem>());
            }
            return;
        }

        List<ScheduleItem> newScheduleArray = new ArrayList<>();
        newScheduleArray.addAll(oldScheduleArray);

        Iterator<ScheduleItem> iterator = newScheduleArray.iterator();
        while (iterator.hasNext()) {
            ScheduleItem item = iterator.next();
            if (item.getAppRule().equalsIgnoreCase(deleteSchedule.getAppRule())
                    && item.getWeekDay().equalsIgnoreCase(deleteSchedule.getWeekDay())
                    && item.getBeginTime() == deleteSchedule.getBeginTime()
                    && item.getEndTime() == deleteSchedule.getEndTime()) {
                iterator.remove();
            }
        }
        AppRule appRule = new AppRule();
        appRule.setSchedule(newScheduleArray);
        appRule.setRules(curRule.getRules());
        RuleData data = new RuleData();
        data.setApp(appRule);
        updateScheduleAction(duid, data, callback);
    }

    /**
     * Common sender for schedule changes. The answer replaces the whole cache entry, and its
     * schedule is passed to the callback, so a successful answer must carry an app part.
     */
    private void updateScheduleAction(final String duid, RuleData data, final OnScheduleCallback callback) {
        RuleUpdateRequest request = new RuleUpdateRequest();
        request.setDuid(duid);
        request.setConf(data);
        mRuleAction.updateRuleData(request, new OnRuleActionCallback() {
            @Override
            public void onRuleActionSuccess(RuleData data) {
                mRuleDataMap.put(duid, data);
                if (callback != null) {
                    callback.onScheduleSuccess(data.getApp().getSchedule());
                }
            }

            @Override
            public void onRuleActionFail(String errCode, String errMsg) {
                if (callback != null) {
                    callback.onScheduleFail(errCode, errMsg);
                }
            }
        });
    }

    @Override
    public void addLimitGroupTime(String duid, RuleItem ruleItem, OnRuleCallback callback) {
        // Wrapped in a modifiable ArrayList because updateAppNormalRule may append kept cached
        // items to it; the empty deleteGroupId removes nothing.
        updateAppNormalRule(duid, new ArrayList<>(Arrays.asList(ruleItem)), "", callback);
    }

    @Override
    public void updateLimitGroupTime(String duid, RuleItem ruleItem, OnRuleCallback callback) {
        // Merges the schedule entries of ruleItem into the cached normal item with the same group
        // id, per weekday, using cover, overlap and merge steps like updateScheduleByName. It then
        // sends the normal list with that item moved to the end.
        RuleData ruleData = new RuleData();
        AppRule appRule = new AppRule();
        AppRule oldAppRule = null;
        if (mRuleDataMap.get(duid) != null) {
            oldAppRule = mRuleDataMap.get(duid).getApp();
        }
        RuleList oldNormalRule = oldAppRule.getNormalRuleList();
        if (oldNormalRule == null) {
            oldNormalRule = new RuleList();
        }

        RuleItem oldRuleItem = null;
        List<RuleItem> oldRuleList = oldNormalRule.getList();
        List<RuleItem> newRuleList = new ArrayList<>();
        if (oldRuleList == null) {
            oldRuleList = new ArrayList<>();
        }
        // Every item with the matching group id is taken out of the list; oldRuleItem ends as the
        // last such match.
        for (RuleItem item : oldRuleList) {
            if (!TextUtils.isEmpty(item.getGroupId()) && item.getGroupId().equals(ruleItem.getGroupId())) {
                oldRuleItem = item;
            } else {
                newRuleList.add(item);
            }
        }
        // When no cached item has that group id, fails with code -1 and sends nothing.
        if (oldRuleItem == null) {
            callback.onUpdateFail("-1", "fail");
            return;
        }
        List<RuleItem.Schedule> scheduleList = oldRuleItem.getSchedule();
        List<RuleItem.Schedule> newScheduleList = ruleItem.getSchedule();
        List<RuleItem.Schedule> scheduleArray = new ArrayList<>();
        if (scheduleList != null) {
            scheduleArray.addAll(scheduleList);
        }
        // When the item has no stored schedule, the incoming entries seed it, as in
        // updateScheduleByName.
        if (scheduleArray.isEmpty()) {
            scheduleArray.addAll(newScheduleList);
        }
        Map<String, List<RuleItem.Schedule>> scheduleMap = new LinkedHashMap<>();
        for (RuleItem.Schedule item : scheduleArray) {
            List<RuleItem.Schedule> itemList = scheduleMap.get(item.getWeekDay());
            if (itemList == null) {
                itemList = new ArrayList<>();
            }
            itemList.add(item);
            scheduleMap.put(item.getWeekDay(), itemList);
        }
        // One new schedule per weekday; a later schedule for the same weekday wins
        Map<String, RuleItem.Schedule> newScheduleMap = new LinkedHashMap<>();
        for (RuleItem.Schedule item : newScheduleList) {
            newScheduleMap.put(item.getWeekDay(), item);
        }
        Iterator<String> iterator = newScheduleMap.keySet().iterator();
        while (iterator.hasNext()) {
            String weekday = iterator.next();
            List<RuleItem.Schedule> itemList = scheduleMap.get(weekday);
            RuleItem.Schedule newScheduleItem = newScheduleMap.get(weekday);
            if (itemList == null) {
                List<RuleItem.Schedule> newItemList = new ArrayList<>();
                newItemList.add(newScheduleItem);
                scheduleMap.put(weekday, newItemList);
                Log.e(TAG, "老数据为空，直接添加：" + newItemList.toString());
                continue;
            }
            // Unlike updateScheduleByName there is no id matching, so stored entries keep their
            // own times before the merge.
            Collections.sort(itemList, new Comparator<RuleItem.Schedule>() {
                @Override
                public int compare(RuleItem.Schedule o1, RuleItem.Schedule o2) {
                    return o1.getBeginTime() - o2.getBeginTime();
                }
            });
            Log.e(TAG, "替换之后的老数据：" + itemList.toString());
            int newBegin = newScheduleItem.getBeginTime();
            int newEnd = newScheduleItem.getEndTime();
            RuleItem.Schedule midItem = itemList.get(0);
            int latestEnd = 0;
            for (RuleItem.Schedule item : itemList) {
                latestEnd = Math.max(latestEnd, item.getEndTime());
            }
            // The new schedule covers all old schedules of this weekday
            if (newBegin <= midItem.getBeginTime() && newEnd >= latestEnd) {
                itemList.clear();
                itemList.add(newScheduleItem);
                scheduleMap.put(weekday, itemList);
                continue;
            }
            int left = -1;
            int right = -1;
            // Find the old schedules the new begin and end fall into
            for (int i = 0; i < itemList.size(); i++) {
                RuleItem.Schedule oldSchedule = itemList.get(i);
                int oldBegin = oldSchedule.getBeginTime();
                int oldEnd = oldSchedule.getEndTime();

                // Overlap is found by containment here: left is the last stored entry containing
                // newBegin and right the last containing newEnd. A stored entry lying wholly
                // inside the new range sets neither.
                if (newBegin >= oldBegin && newBegin <= oldEnd) {
                    left = i;
                }
                if (newEnd >= oldBegin && newEnd <= oldEnd) {
                    right = i;
                }
            }
            // No overlap: just add the new schedule
            if (left == -1 && right == -1) {
                itemList.add(newScheduleItem);
                scheduleMap.put(weekday, itemList);
                continue;
            }
            // When only one end falls inside a stored entry, the missing bound is found by
            // scanning. left becomes the first entry ending at or after newBegin, and right the
            // last entry beginning at or before newEnd.
            if (left == -1) {
                left = 0;
                while (itemList.get(left).getEndTime() < newBegin) {
                    left++;
                }
            }
            if (right == -1) {
                right = itemList.size() - 1;
                while (itemList.get(right).getBeginTime() > newEnd) {
                    right--;
                }
            }
            // Merge the new schedule with the overlapping old schedules
            RuleItem.Schedule leftItem = itemList.get(left);
            RuleItem.Schedule rightItem = itemList.get(right);
            int beginArray[] = new int[4];
            beginArray[0] = newBegin;
            beginArray[1] = newEnd;
            beginArray[2] = leftItem.getBeginTime();
            beginArray[3] = leftItem.getEndTime();
            Arrays.sort(beginArray);
            newScheduleItem.setBeginTime(beginArray[0]);
            int endArray[] = new int[4];
            endArray[0] = newBegin;
            endArray[1] = newEnd;
            endArray[2] = rightItem.getBeginTime();
            endArray[3] = rightItem.getEndTime();
            Arrays.sort(endArray);
            newScheduleItem.setEndTime(endArray[3]);

            List<RuleItem.Schedule> finalItemList = new ArrayList<>();
            if (left != 0) {
                finalItemList.addAll(itemList.subList(0, left));
            }
            if (right != itemList.size() - 1) {
                finalItemList.addAll(itemList.subList(right + 1, itemList.size()));
            }
            finalItemList.add(newScheduleItem);
            Collections.sort(finalItemList, new Comparator<RuleItem.Schedule>() {
                @Override
                public int compare(RuleItem.Schedule o1, RuleItem.Schedule o2) {
                    return o1.getBeginTime() - o2.getBeginTime();
                }
            });
            scheduleMap.put(weekday, finalItemList);
        }
        List<RuleItem.Schedule> showList = new ArrayList<>();
        for (List<RuleItem.Schedule> itemList : scheduleMap.values()) {
            showList.addAll(itemList);
        }

        // The merged schedule is set on the cached item object itself, before the server answers.
        oldRuleItem.setSchedule(showList);
        newRuleList.add(oldRuleItem);

        // Same fixed normal-list shape as the other normal-rule paths; sleep and study lists and
        // the app schedule are carried over from the cache.
        RuleList regularRule = new RuleList();
        regularRule.setName(AppRule.KEY_NORMAL_APP_RULE);
        regularRule.setUndefTimeLength(86400);
        regularRule.setList(newRuleList);
        List<RuleList> newRuleListArray = new ArrayList<>();
        newRuleListArray.add(regularRule);
        if (oldAppRule.getForSleepRuleList() != null) {
            newRuleListArray.add(oldAppRule.getForSleepRuleList());
        }
        if (oldAppRule.getForStudyRuleList() != null) {
            newRuleListArray.add(oldAppRule.getForStudyRuleList());
        }

        appRule.setSchedule(oldAppRule.getSchedule());
        appRule.setRules(newRuleListArray);
        ruleData.setApp(appRule);
        RuleUpdateRequest request = new RuleUpdateRequest();
        request.setDuid(duid);
        request.setConf(ruleData);
        updateAppNormalRuleAction(duid, request, callback);
    }

    @Override
    public void deleteLimitGroupTime(String duid, RuleItem deleteRuleItem, OnRuleCallback callback) {
        // Deleting a limit group is handled as deleting the normal item with that group id.
        deleteAppNormalRule(duid, deleteRuleItem, callback);
    }
}
