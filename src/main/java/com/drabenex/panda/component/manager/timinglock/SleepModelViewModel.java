/*
 * Loads the sleep-time schedule for the selected device through the data manager and turns the
 * flat list of ScheduleItem rows into ScheduleModel cards, which it posts to the screen through
 * SleepModelBehavior. The screen writes the device id into selectDuid and then calls
 * loadSleepModelData. Add, edit and delete send their changes for that same id. On success they
 * reload through loadSleepModelDataWithoutLoading, and that reload's callback hides the toast
 * loader they showed. parseScheduleList orders the days, gathers today's rows into one card for
 * rows whose range holds the current time and one card for the rest, and groups every other row by
 * weekday.
 */
package com.drabenex.panda.component.manager.timinglock;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.lib.common.utils.TimeUtils;
import com.lib.core.BaseModel;
import com.lib.core.BaseViewModel;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.lib.data.rule.callback.OnScheduleCallback;
import com.lib.data.rule.data.AppRule;
import com.lib.data.rule.data.ScheduleItem;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.study.model.ScheduleModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SleepModelViewModel extends BaseViewModel<BaseModel, SleepModelBehavior> {

    /**
     * Selected device id, written by the screen when a device is chosen and read by every request
     * below. It is null until a value has been set.
     */
    private final MutableLiveData<String> selectDuid = new MutableLiveData<>();
    private IDataManager mDataManager;

    public SleepModelViewModel(Application application) {
        super(application);
        mDataManager = DataManager.getInstance();
    }

    @Override
    public SleepModelBehavior createViewBehaviorEvent() {
        return new SleepModelBehavior();
    }

    /**
     * An empty or null id returns before the full-page loader appears, so no request is made and
     * nothing is posted.
     */
    public void loadSleepModelData(String duid) {
        if (TextUtils.isEmpty(duid)) {
            return;
        }
        showLoadView();
        loadSleepModelDataWithoutLoading(duid);
    }

    /**
     * Requests without the full-page loader, which suits a reload right after a change. Success
     * builds and posts the list, then hides both loaders. Failure shows the error view, hides the
     * toast loader and posts nothing to showScheduleError.
     */
    public void loadSleepModelDataWithoutLoading(String duid) {
        mDataManager.getScheduleForSleep(duid, new OnScheduleCallback() {
            @Override
            public void onScheduleSuccess(List<ScheduleItem> scheduleItemList) {
                parseScheduleList(scheduleItemList);
                hideLoading();
                hideToastLoadView();
            }

            @Override
            public void onScheduleFail(String code, String errorMessage) {
                showErrorView();
                hideToastLoadView();
            }
        });
    }

    /**
     * Sorts the received list in place. A null or empty list posts an empty list, which the screen
     * turns into its placeholder row.
     */
    private void parseScheduleList(List<ScheduleItem> scheduleItemList) {
        if (scheduleItemList == null || scheduleItemList.isEmpty()) {
            ((SleepModelBehavior) getViewBehaviorEvent()).showScheduleList().postValue(new ArrayList<>());
            return;
        }
        // 将星期一放在第一个，星期日放在最后
        Collections.sort(scheduleItemList, new Comparator<ScheduleItem>() {
            @Override
            public int compare(ScheduleItem studyItem, ScheduleItem studyItem1) {
                // Week days are numeric strings, so a non-numeric value throws
                // NumberFormatException here. Example: days "3","1","7" sort to 1,3,7.
                return Integer.parseInt(studyItem.getWeekDay()) - Integer.parseInt(studyItem1.getWeekDay());
            }
        });
        // Moves only the first weekday-1 row to the end, so 1,3,7 becomes 3,7,1. With two such
        // rows, 1,1,3 becomes 1,3,1, and key "1" still enters the map first; the step just before
        // posting moves that card last.
        if (!scheduleItemList.isEmpty() && Integer.parseInt(scheduleItemList.get(0).getWeekDay()) == 1) {
            scheduleItemList.add(scheduleItemList.remove(0));
        }
        Map<String, ScheduleModel> modelMap = new LinkedHashMap<>();
        List<ScheduleModel> models = new ArrayList<>();
        ScheduleModel currentScheduleModel = null;
        ScheduleModel todayScheduleModel = null;
        // Each row lands in exactly one place: the current card, the today card or its weekday's
        // map entry. Today's rows never reach the map, so today gets no separate weekday card.
        for (ScheduleItem item : scheduleItemList) {
            // 今天和当前时间重复的数据
            if (TimeUtils.getDayofweek() == Integer.parseInt(item.getWeekDay())) {
                // 屏蔽期当前时间
                if (TimeUtils.getCurrentSecond() >= item.getBeginTime() && TimeUtils.getCurrentSecond() <= item.getEndTime()) {
                    // Both ends of the range are inclusive. The card takes its app rule and
                    // weekday from the first in-range row; later in-range rows only add their
                    // times.
                    if (currentScheduleModel == null) {
                        currentScheduleModel = new ScheduleModel();
                        currentScheduleModel.setAppRule(item.getAppRule());
                        currentScheduleModel.setWeekday(item.getWeekDay());
                        currentScheduleModel.setShowText(mContext.getResources().getString(R.string.cm_app_manage_study_model_ing));
                        currentScheduleModel.setType(111);
                    }
                    List<ScheduleModel.ScheduleTime> scheduleTimes = currentScheduleModel.getScheduleTimes();
                    if (scheduleTimes == null) {
                        scheduleTimes = new ArrayList<>();
                    }
                    ScheduleModel.ScheduleTime scheduleTime = new ScheduleModel.ScheduleTime();
                    scheduleTime.setId(item.getId());
                    scheduleTime.setBeginTime(item.getBeginTime());
                    scheduleTime.setEndTime(item.getEndTime());
                    scheduleTimes.add(scheduleTime);
                    currentScheduleModel.setScheduleTimes(scheduleTimes);
                } else {
                    // 非当前时间
                    if (todayScheduleModel == null) {
                        // Today's rows outside the current range gather here in the same way, with
                        // a different label and type value.
                        todayScheduleModel = new ScheduleModel();
                        todayScheduleModel.setAppRule(item.getAppRule());
                        todayScheduleModel.setWeekday(item.getWeekDay());
                        todayScheduleModel.setShowText(mContext.getResources().getString(R.string.cm_app_manage_study_model_toady));
                        todayScheduleModel.setType(112);
                    }
                    List<ScheduleModel.ScheduleTime> scheduleTimes = todayScheduleModel.getScheduleTimes();
                    if (scheduleTimes == null) {
                        scheduleTimes = new ArrayList<>();
                    }
                    ScheduleModel.ScheduleTime scheduleTime = new ScheduleModel.ScheduleTime();
                    scheduleTime.setId(item.getId());
                    scheduleTime.setBeginTime(item.getBeginTime());
                    scheduleTime.setEndTime(item.getEndTime());
                    scheduleTimes.add(scheduleTime);
                    todayScheduleModel.setScheduleTimes(scheduleTimes);
                }
                // Keeps today's rows out of the weekday grouping below.
                continue;
            }
            // 非今天重复的数据
            if (modelMap.containsKey(item.getWeekDay())) {
                // A later row for a day already seen appends its time to the list that card
                // received when it was created.
                ScheduleModel scheduleModel = modelMap.get(item.getWeekDay());
                List<ScheduleModel.ScheduleTime> scheduleTimes = scheduleModel.getScheduleTimes();
                if (scheduleTimes == null) {
                    scheduleTimes = new ArrayList<>();
                }
                ScheduleModel.ScheduleTime scheduleTime = new ScheduleModel.ScheduleTime();
                scheduleTime.setId(item.getId());
                scheduleTime.setBeginTime(item.getBeginTime());
                scheduleTime.setEndTime(item.getEndTime());
                scheduleTimes.add(scheduleTime);
            } else {
                // The first row of a day creates its card, labelled with the weekday name, and
                // fixes that day's position, since LinkedHashMap keeps insertion order.
                ScheduleModel scheduleModel = new ScheduleModel();
                scheduleModel.setAppRule(item.getAppRule());
                scheduleModel.setWeekday(item.getWeekDay());
                scheduleModel.setShowText(TimeUtils.formatWeekday(mContext, item.getWeekDay()));
                scheduleModel.setType(110);
                List<ScheduleModel.ScheduleTime> scheduleTimes = new ArrayList<>();
                ScheduleModel.ScheduleTime scheduleTime = new ScheduleModel.ScheduleTime();
                scheduleTime.setId(item.getId());
                scheduleTime.setBeginTime(item.getBeginTime());
                scheduleTime.setEndTime(item.getEndTime());
                scheduleTimes.add(scheduleTime);
                scheduleModel.setScheduleTimes(scheduleTimes);
                modelMap.put(scheduleModel.getWeekday(), scheduleModel);
            }
        }
        // Posted order is the current card, then the today card, then the other days in the order
        // they first appeared in the sorted list.
        if (currentScheduleModel != null) {
            models.add(currentScheduleModel);
        }
        if (todayScheduleModel != null) {
            models.add(todayScheduleModel);
        }
        if (!modelMap.isEmpty()) {
            models.addAll(modelMap.values());
        }
        // Sunday (weekday 1) is listed after the other weekdays; today's rows stay first.
        if (modelMap.containsKey("1")) {
            // Moves the weekday-1 card to the end of the whole list. Example: [today, 1, 3]
            // becomes [today, 3, 1].
            models.add(models.remove(models.indexOf(modelMap.get("1"))));
        }
        ((SleepModelBehavior) getViewBehaviorEvent()).showScheduleList().postValue(models);
    }

    public MutableLiveData<String> getSelectDuid() {
        return selectDuid;
    }

    /**
     * Sends the edited row as a one-element update for the selected device. Success reloads, and
     * the reload's callback hides the toast loader. Failure only hides the loader and leaves the
     * list unchanged.
     */
    public void editScheduleItem(ScheduleItem scheduleItem) {
        showToastLoadView();
        mDataManager.updateForSleepSchedule(getSelectDuid().getValue(), Arrays.asList(scheduleItem), new OnScheduleCallback() {
            @Override
            public void onScheduleSuccess(List<ScheduleItem> scheduleItemList) {
                loadSleepModelDataWithoutLoading(getSelectDuid().getValue());
            }

            @Override
            public void onScheduleFail(String code, String errorMessage) {
                hideToastLoadView();
            }
        });
    }

    /**
     * Follows the same flow as an edit, but removes the single given row.
     */
    public void deleteScheduleItem(ScheduleItem scheduleItem) {
        showToastLoadView();
        mDataManager.deleteForSleepSchedule(getSelectDuid().getValue(), scheduleItem, new OnScheduleCallback() {
            @Override
            public void onScheduleSuccess(List<ScheduleItem> scheduleItemList) {
                loadSleepModelDataWithoutLoading(getSelectDuid().getValue());
            }

            @Override
            public void onScheduleFail(String code, String errorMessage) {
                hideToastLoadView();
            }
        });
    }

    /**
     * Builds one new row per chosen weekday, each with the same start and end, the sleep app rule
     * and no id, and sends them all in one update. Example: days 2 and 4 give two rows with equal
     * times.
     */
    public void addSleepModelTime(List<Integer> weekdayList, int startTime, int endTime) {
        showToastLoadView();
        List<ScheduleItem> scheduleItems = new ArrayList<>();
        for (Integer weekday : weekdayList) {
            ScheduleItem scheduleItem = new ScheduleItem();
            scheduleItem.setWeekDay(String.valueOf(weekday));
            scheduleItem.setAppRule(AppRule.KEY_FOR_SLEEP_APP_RULE);
            scheduleItem.setBeginTime(startTime);
            scheduleItem.setEndTime(endTime);
            scheduleItems.add(scheduleItem);
        }
        mDataManager.updateForSleepSchedule(getSelectDuid().getValue(), scheduleItems, new OnScheduleCallback() {
            @Override
            public void onScheduleSuccess(List<ScheduleItem> scheduleItemList) {
                loadSleepModelDataWithoutLoading(getSelectDuid().getValue());
            }

            @Override
            public void onScheduleFail(String code, String errorMessage) {
                hideToastLoadView();
            }
        });
    }
}
