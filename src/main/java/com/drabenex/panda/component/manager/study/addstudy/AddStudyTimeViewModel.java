/*
 * Turns a weekday selection and one time range into a list of ScheduleItem tagged with the study
 * app rule and sends it in a single updateForStudySchedule call. A loading view is shown before
 * the call and hidden in both callbacks.
 */
package com.drabenex.panda.component.manager.study.addstudy;

import android.app.Application;

import com.lib.core.BaseViewModel;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.lib.data.rule.callback.OnScheduleCallback;
import com.lib.data.rule.data.AppRule;
import com.lib.data.rule.data.ScheduleItem;

import java.util.ArrayList;
import java.util.List;

public class AddStudyTimeViewModel extends BaseViewModel {

    private IDataManager mDataManager;
    public AddStudyTimeViewModel(Application application) {
        super(application);
        this.mDataManager = DataManager.getInstance();
    }

    public void addStudyModelTime(String duid, List<Integer> weekdays, int startTime, int endTime) {
        showToastLoadView();
        List<ScheduleItem> timeList = new ArrayList<>();
        // Each weekday becomes its own item with the weekday stored as a string; for example,
        // weekdays [1, 3] with 480 to 600 yield two items, "1" and "3", each from 480 to 600. No
        // id is set on these items.
        for (Integer item : weekdays) {
            ScheduleItem scheduleItem = new ScheduleItem();
            scheduleItem.setWeekDay(String.valueOf(item));
            scheduleItem.setAppRule(AppRule.KEY_FOR_STUDY_APP_RULE);
            scheduleItem.setBeginTime(startTime);
            scheduleItem.setEndTime(endTime);
            timeList.add(scheduleItem);
        }

        // On failure only the loading view is hidden, so the screen stays open; on success
        // finishActivity is called after the loading view is hidden.
        mDataManager.updateForStudySchedule(duid, timeList, new OnScheduleCallback() {
            @Override
            public void onScheduleSuccess(List<ScheduleItem> list) {
                hideToastLoadView();
                finishActivity();
            }

            @Override
            public void onScheduleFail(String errorCode, String errorMsg) {
                hideToastLoadView();
            }
        });
    }
}
