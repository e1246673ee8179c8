/*
 * Checks the server-side rules behind the sleep and study time lists. Overlapping sleep times on
 * one weekday merge. The time pickers refuse equal or reversed times and a missing weekday. The
 * timing screen orders its entries. Writes go straight through DataManager's sleep-schedule
 * update, and each result is waited on. Reads go through rules(), which asks the server past the
 * app's caches. day() and pick() come from ScheduleTest, so weekdays are relative to today and the
 * run date doesn't matter. Every test calls logIn() first, since that is what sets duid.
 */
package com.drabenex.panda.component.manager.rest;

import static com.drabenex.panda.component.manager.rest.ScheduleTest.day;
import static com.drabenex.panda.component.manager.rest.ScheduleTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvelor.api.KRouter;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.study.adapter.StudyAndSleepModelAdapter;
import com.drabenex.panda.component.manager.study.adapter.StudyAndSleepModelMultipleEntity;
import com.drabenex.panda.component.manager.study.addstudy.AddStudyTimeActivity;
import com.drabenex.panda.component.manager.study.model.ScheduleModel;
import com.drabenex.panda.component.manager.timinglock.TimingLockScreenActivity;
import com.drabenex.panda.component.manager.widget.TimeSettingView;
import com.lib.common.utils.TimeUtils;
import com.lib.data.DataManager;
import com.lib.data.rule.callback.OnScheduleCallback;
import com.lib.data.rule.data.ScheduleItem;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The rules the time lists rest on: overlapping times merge, start before end, weekday order. */
public class ScheduleRulesTest extends RestTestBase {

    /**
     * Seconds in an hour. Begin and end times are seconds from midnight, so 8 * H is 28800
     * (08:00).
     */
    private static final int H = 3600;

    @Test
    public void overlappingTimesMergeAndOthersStay() {
        logIn();
        // day(1) is tomorrow's weekday code, so the three writes below all land on the same
        // weekday.
        String d = day(1);
        addSleep(d, 8 * H, 9 * H);
        addSleep(d, 14 * H, 15 * H);
        // 30600-36000 overlaps 28800-32400, so the two become 28800-36000. 50400-54000
        // (14:00-15:00) touches neither and stays as it is.
        addSleep(d, 8 * H + 1800, 10 * H);
        // sleepTimes sorts as text, and "28800-..." sorts before "50400-...", so the expected
        // order holds.
        assertEquals(Arrays.asList("28800-36000", "50400-54000"), sleepTimes(d));
        // A time overlapping only the later one merges with that one alone.
        addSleep(d, 14 * H + 1800, 16 * H);
        // 52200-57600 (14:30-16:00) joins 50400-54000 into 50400-57600, and the morning time is
        // unchanged.
        assertEquals(Arrays.asList("28800-36000", "50400-57600"), sleepTimes(d));
    }

    @Test
    public void startMustBeBeforeEndAndAWeekdayPicked() {
        logIn();
        KRouter.getInstance().build("page/appManager/lockTiming").go();
        TimingLockScreenActivity timing = started(TimingLockScreenActivity.class);
        // Equal begin and end (both 36000) on two weekdays is the first case the timing screen
        // refuses.
        pick(timing, day(1), day(2), 10 * H, 10 * H);
        timing.findViewById(R.id.tv_btn_ok).performClick();
        // toast() reads the latest toast's own text view, so each assertion sees the message
        // raised by the click just before it.
        assertEquals(timing.getString(R.string.cm_app_manage_study_model_time_error), toast());

        KRouter.getInstance().build("page/studyModel/addTime").withString("duid", duid).go();
        AddStudyTimeActivity add = started(AddStudyTimeActivity.class);
        // No weekday is ticked yet, so the add page refuses before it looks at the times.
        add.findViewById(R.id.tv_btn_ok).performClick();
        assertEquals("请选择设置的星期", toast());
        pick(add, day(1), day(2), 10 * H, 10 * H);
        add.findViewById(R.id.tv_btn_ok).performClick();
        assertEquals("开始时间不能与结束时间相同", toast());
        ((TimeSettingView) add.findViewById(R.id.view_time_select)).setDefaultTime(11 * H, 10 * H);
        add.findViewById(R.id.tv_btn_ok).performClick();
        assertEquals(add.getString(R.string.cm_app_manage_study_model_time_error), toast());

        // The add page stays open after every refusal, and the server's schedule is null or empty,
        // so nothing was written.
        assertTrue(!add.isFinishing());
        assertTrue(rules().getApp().getSchedule() == null || rules().getApp().getSchedule().isEmpty());
    }

    @Test
    public void runningAndTodayFirstThenMondayToSunday() {
        logIn();
        // Weekday codes run "1" (Sunday) to "7", as in day(). Today's code drives both the list
        // built below and the expected order.
        String today = String.valueOf(TimeUtils.getDayofweek());
        int now = TimeUtils.getCurrentSecond();
        List<ScheduleItem> week = new ArrayList<>();
        for (int d = 1; d <= 7; d++) {
            // One 01:00-02:00 time for each weekday 1 to 7, stored at index d - 1.
            week.add(item(String.valueOf(d), H, 2 * H));
        }
        // Today's slot is replaced with a time running now: ten minutes either side of the current
        // second, clamped to 0..86399 so it stays within the day.
        week.set(TimeUtils.getDayofweek() - 1, item(today, Math.max(0, now - 600), Math.min(86399, now + 600)));
        update(week);
        // A second time today that is not running now, and a second Sunday time.
        int other = now < 12 * H ? 23 * H : 0;
        update(Collections.singletonList(item(today, other, other + 600)));
        // A second time for weekday "1", 03:00-04:00, is clear of its 01:00-02:00 time, so it is
        // stored separately rather than merged.
        update(Collections.singletonList(item("1", 3 * H, 4 * H)));

        KRouter.getInstance().build("page/appManager/lockTiming").go();
        TimingLockScreenActivity timing = started(TimingLockScreenActivity.class);
        RecyclerView list = list(timing, R.id.ry_sleep_list);
        StudyAndSleepModelAdapter adapter = (StudyAndSleepModelAdapter) list.getAdapter();
        // Eight entries are expected: two for today, then one for each of the other six weekdays.
        idleUntil(() -> adapter.getData().size() == 8);

        // Each expected entry pairs a type code with a weekday. Today's two entries come first,
        // then the remaining weekdays in the order 2 to 7 and then 1, skipping today. For example,
        // if today is "4", the tail is 2, 3, 5, 6, 7, 1.
        List<String> expected = new ArrayList<>(Arrays.asList("111 " + today, "112 " + today));
        for (String d : Arrays.asList("2", "3", "4", "5", "6", "7", "1")) {
            if (!d.equals(today)) {
                expected.add("110 " + d);
            }
        }
        List<String> shown = new ArrayList<>();
        for (StudyAndSleepModelMultipleEntity<ScheduleModel> e : adapter.getData()) {
            shown.add(e.getData().getType() + " " + e.getData().getWeekday());
        }
        assertEquals(expected, shown);
    }

    /**
     * Builds one sleep time, tagged with app rule "forsleep", for a weekday from begin to end
     * seconds.
     */
    private static ScheduleItem item(String weekday, int begin, int end) {
        ScheduleItem item = new ScheduleItem();
        item.setWeekDay(weekday);
        item.setAppRule("forsleep");
        item.setBeginTime(begin);
        item.setEndTime(end);
        return item;
    }

    private void addSleep(String weekday, int begin, int end) {
        update(Collections.singletonList(item(weekday, begin, end)));
    }

    /**
     * Sends the items and blocks until a callback fills the box. Both callbacks write it, so the
     * wait ends either way. On a refusal, the assertion message is the error code.
     */
    private void update(List<ScheduleItem> items) {
        Object[] box = new Object[1];
        DataManager.getInstance().updateForSleepSchedule(duid, items, new OnScheduleCallback() {
            @Override
            public void onScheduleSuccess(List<ScheduleItem> list) {
                box[0] = list;
            }

            @Override
            public void onScheduleFail(String code, String msg) {
                box[0] = code;
            }
        });
        idleUntil(() -> box[0] != null);
        assertTrue(String.valueOf(box[0]), box[0] instanceof List);
    }

    /**
     * Gives the begin-end strings of every schedule item on that weekday, whatever its app rule,
     * sorted as text.
     */
    private List<String> sleepTimes(String weekday) {
        List<String> out = new ArrayList<>();
        for (ScheduleItem item : rules().getApp().getSchedule()) {
            if (weekday.equals(item.getWeekDay())) {
                out.add(item.getBeginTime() + "-" + item.getEndTime());
            }
        }
        Collections.sort(out);
        return out;
    }
}
