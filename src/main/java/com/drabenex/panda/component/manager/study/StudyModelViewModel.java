/*
 * Loads a device's study schedule from the data manager, groups its time slots into display models
 * and publishes them through StudyModelBehavior. parseScheduleList puts today's slots that contain
 * the current time into one model, today's other slots into a second, and every other weekday into
 * its own model, with weekday 1 moved last. An edit is a delete of the old item followed by an
 * upload of the new one; edit and delete both reload quietly afterwards. The selected device id is
 * shared with the activity through selectDuid.
 */
package com.drabenex.panda.component.manager.study;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.lib.common.utils.TimeUtils;
import com.lib.core.BaseModel;
import com.lib.core.BaseViewModel;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.lib.data.rule.callback.OnScheduleCallback;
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

public class StudyModelViewModel extends BaseViewModel<BaseModel, StudyModelBehavior> {
    /**
     * Currently selected device id; written by the activity and read by edit, delete and their
     * reloads.
     */
    private final MutableLiveData<String> selectDuid = new MutableLiveData<>();
    private IDataManager mDataManager;

    public StudyModelViewModel(Application application) {
        super(application);
        mDataManager = DataManager.getInstance();
    }

    @Override
    public StudyModelBehavior createViewBehaviorEvent() {
        return new StudyModelBehavior();
    }

    public void loadStudyModelData(String duid) {
        // A null or empty id, e.g. before any device exists, returns without showing the loading
        // view.
        if (TextUtils.isEmpty(duid)) {
            return;
        }
        showLoadView();
        // 初始化数据
        loadStudyModelDataWithoutLoading(duid);
    }

    /**
     * Called directly by edit and delete so their reload shows no full-page loading view; both
     * callbacks end by hiding the toast loading view those actions started.
     */
    private void loadStudyModelDataWithoutLoading(String duid) {
        mDataManager.getScheduleForStudy(duid, new OnScheduleCallback() {
            @Override
            public void onScheduleSuccess(List<ScheduleItem> items) {
                parseScheduleList(items);
                hideLoading();
                hideToastLoadView();
            }

            @Override
            public void onScheduleFail(String code, String msg) {
                // On failure the error view is shown and no schedule list event is posted.
                showErrorView();
                hideToastLoadView();
            }
        });
    }

    private void parseScheduleList(List<ScheduleItem> items) {
        // An empty or null result still posts an empty list, which the activity turns into its
        // 1002 entry.
        if (items == null || items.isEmpty()) {
            ((StudyModelBehavior) getViewBehaviorEvent()).showScheduleList().postValue(new ArrayList<>());
            return;
        }
        // 按星期排序，星期日（1）排到最后
        Collections.sort(items, new Comparator<ScheduleItem>() {
            @Override
            public int compare(ScheduleItem o1, ScheduleItem o2) {
                // Weekdays are numeric strings; parseInt throws NumberFormatException on anything
                // else. The callback's list is sorted in place.
                return Integer.parseInt(o1.getWeekDay()) - Integer.parseInt(o2.getWeekDay());
            }
        });
        // Only the first element moves: weekdays 1,1,2 become 1,2,1, so the loop below can still
        // meet weekday 1 first, which is why weekday 1 is moved again at the end.
        if (!items.isEmpty() && Integer.parseInt(items.get(0).getWeekDay()) == 1) {
            items.add(items.remove(0));
        }
        Map<String, ScheduleModel> weekList = new LinkedHashMap<>();
        List<ScheduleModel> models = new ArrayList<>();
        ScheduleModel toadyStudy = null;
        ScheduleModel ingStudy = null;
        for (ScheduleItem item : items) {
            // Today's slots go into at most two models instead of weekList, so today's weekday
            // never gets a regular type-110 row.
            if (TimeUtils.getDayofweek() == Integer.parseInt(item.getWeekDay())) {
                // 今天的时段
                if (TimeUtils.getCurrentSecond() >= item.getBeginTime() &&
                        TimeUtils.getCurrentSecond() <= item.getEndTime()) {
                    //  ing state get
                    if (ingStudy == null) {
                        // A slot is running when the current second lies within its begin and end,
                        // both inclusive; all running slots share one type-111 model, created on
                        // the first match and carrying that slot's app rule.
                        ingStudy = new ScheduleModel();
                        ingStudy.setAppRule(item.getAppRule());
                        ingStudy.setWeekday(item.getWeekDay());
                        ingStudy.setShowText(mContext.getResources().getString(R.string.cm_app_manage_study_model_ing));
                        ingStudy.setType(111);
                    }
                    List<ScheduleModel.ScheduleTime> weeks = ingStudy.getScheduleTimes();
                    if (weeks == null) {
                        weeks = new ArrayList<>();
                    }
                    ScheduleModel.ScheduleTime scheduleTime = new ScheduleModel.ScheduleTime();
                    scheduleTime.setId(item.getId());
                    scheduleTime.setBeginTime(item.getBeginTime());
                    scheduleTime.setEndTime(item.getEndTime());
                    weeks.add(scheduleTime);
                    ingStudy.setScheduleTimes(weeks);
                } else {
                    // Today's slots that are not running share one type-112 model; both today
                    // models can exist together.
                    if (toadyStudy == null) {
                        toadyStudy = new ScheduleModel();
                        toadyStudy.setAppRule(item.getAppRule());
                        toadyStudy.setWeekday(item.getWeekDay());
                        toadyStudy.setShowText(mContext.getResources().getString(R.string.cm_app_manage_study_model_toady));
                        toadyStudy.setType(112);
                    }
                    List<ScheduleModel.ScheduleTime> weeks = toadyStudy.getScheduleTimes();
                    if (weeks == null) {
                        weeks = new ArrayList<>();
                    }
                    ScheduleModel.ScheduleTime scheduleTime = new ScheduleModel.ScheduleTime();
                    scheduleTime.setId(item.getId());
                    scheduleTime.setBeginTime(item.getBeginTime());
                    scheduleTime.setEndTime(item.getEndTime());
                    weeks.add(scheduleTime);
                    toadyStudy.setScheduleTimes(weeks);
                }
            } else if (weekList.containsKey(item.getWeekDay())) {
                // The model was created with a list, so the slot is appended to that list in
                // place.
                ScheduleModel hourModel = weekList.get(item.getWeekDay());
                List<ScheduleModel.ScheduleTime> weeks = hourModel.getScheduleTimes();
                if (weeks == null) {
                    weeks = new ArrayList<>();
                }
                ScheduleModel.ScheduleTime scheduleTime = new ScheduleModel.ScheduleTime();
                scheduleTime.setBeginTime(item.getBeginTime());
                scheduleTime.setEndTime(item.getEndTime());
                scheduleTime.setId(item.getId());
                weeks.add(scheduleTime);
            } else {
                // The first slot of a weekday creates its type-110 model labeled with the
                // formatted weekday; LinkedHashMap keeps weekdays in first-seen order.
                ScheduleModel hourModel = new ScheduleModel();
                hourModel.setAppRule(item.getAppRule());
                hourModel.setWeekday(item.getWeekDay());
                hourModel.setShowText(TimeUtils.formatWeekday(mContext, item.getWeekDay()));
                hourModel.setType(110);
                List<ScheduleModel.ScheduleTime> weeks = new ArrayList<>();
                ScheduleModel.ScheduleTime scheduleTime = new ScheduleModel.ScheduleTime();
                scheduleTime.setId(item.getId());
                scheduleTime.setBeginTime(item.getBeginTime());
                scheduleTime.setEndTime(item.getEndTime());
                weeks.add(scheduleTime);
                hourModel.setScheduleTimes(weeks);
                weekList.put(hourModel.getWeekday(), hourModel);
            }
        }
        // Output order: running slots, then today's other slots, then weekday models in map order.
        if (ingStudy != null) {
            models.add(ingStudy);
        }
        if (toadyStudy != null) {
            models.add(toadyStudy);
        }
        if (!weekList.isEmpty()) {
            models.addAll(weekList.values());
        }
        // Sunday (weekday 1) is listed after the other weekdays; today's rows stay first.
        if (weekList.containsKey("1")) {
            // The first-item move above can leave weekday 1 first in the map: for 1,2,1 the map
            // holds 1 then 2, and this move gives 2 then 1.
            models.add(models.remove(models.indexOf(weekList.get("1"))));
        }
        ((StudyModelBehavior) getViewBehaviorEvent()).showScheduleList().postValue(models);
    }



    public MutableLiveData<String> getSelectDuid() {
        return selectDuid;
    }

    public void editScheduleItem(ScheduleItem scheduleItem, ScheduleItem scheduleItem1) {
        // The activity copies the weekday, so this mainly skips the server when begin and end are
        // unchanged.
        if (scheduleItem.getWeekDay().equals(scheduleItem1.getWeekDay()) &&
         scheduleItem.getEndTime() == scheduleItem1.getEndTime() &&
         scheduleItem.getBeginTime() == scheduleItem1.getBeginTime()) {
            return;
        }
        showToastLoadView();
        // The old item is deleted first, and the new one is uploaded only after that succeeds.
        mDataManager.deleteForStudySchedule(getSelectDuid().getValue(), scheduleItem, new OnScheduleCallback() {
            @Override
            public void onScheduleSuccess(List<ScheduleItem> items) {
                mDataManager.updateForStudySchedule(getSelectDuid().getValue(),
                        Arrays.asList(scheduleItem1),
                        new OnScheduleCallback() {
                    @Override
                    public void onScheduleSuccess(List<ScheduleItem> items) {
                        // The toast loading view stays up until this reload finishes.
                        loadStudyModelDataWithoutLoading(getSelectDuid().getValue());
                    }

                    @Override
                    public void onScheduleFail(String code, String msg) {
                        hideToastLoadView();
                    }
                });
            }

            @Override
            public void onScheduleFail(String code, String msg) {
                hideToastLoadView();
            }
        });
    }

    public void deleteScheduleItem(ScheduleItem scheduleItem) {
        showToastLoadView();
        // On success the list reloads without the full-page loading view; the toast view is hidden
        // when that reload ends.
        mDataManager.deleteForStudySchedule(getSelectDuid().getValue(), scheduleItem, new OnScheduleCallback() {
            @Override
            public void onScheduleSuccess(List<ScheduleItem> items) {
                // 静默刷新
               loadStudyModelDataWithoutLoading(getSelectDuid().getValue());
            }

            @Override
            public void onScheduleFail(String code, String msg) {
                hideToastLoadView();
            }
        });
    }
}
