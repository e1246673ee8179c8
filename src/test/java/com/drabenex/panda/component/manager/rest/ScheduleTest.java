/*
 * Drives the sleep and study time screens end to end. Times are picked on screen and saved, then
 * edited and deleted through each weekday row's buttons and confirmation dialogs. After each step
 * the tests wait until both the server's schedule (times) and the shown rows (rowOf) match the
 * expected state, since saves and list reloads finish asynchronously. The static helpers day,
 * pick, rowOf, edit and deleteFirst work on any screen with these view ids and are shared with
 * ScheduleRulesTest. The last test covers the add page's group-screen mode, where the picked time
 * goes back as an activity result instead of being saved.
 */
package com.drabenex.panda.component.manager.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvelor.api.KRouter;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.study.StudyModeActivity;
import com.drabenex.panda.component.manager.study.adapter.StudyAndSleepModelAdapter;
import com.drabenex.panda.component.manager.study.adapter.StudyAndSleepModelMultipleEntity;
import com.drabenex.panda.component.manager.study.addstudy.AddStudyTimeActivity;
import com.drabenex.panda.component.manager.study.model.ScheduleModel;
import com.drabenex.panda.component.manager.timinglock.TimingLockScreenActivity;
import com.drabenex.panda.component.manager.widget.TimeSettingView;
import com.lib.common.utils.TimeUtils;
import com.lib.data.rule.data.ScheduleItem;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Sleep and study times by weekday, added, edited, deleted; a study time handed to the group screen. */
public class ScheduleTest extends RestTestBase {

    private static final int H = 3600;

    @Test
    public void sleepTimesAddEditDelete() {
        logIn();
        KRouter.getInstance().build("page/appManager/lockTiming").go();
        TimingLockScreenActivity timing = started(TimingLockScreenActivity.class);
        RecyclerView list = list(timing, R.id.ry_sleep_list);
        StudyAndSleepModelAdapter adapter = (StudyAndSleepModelAdapter) list.getAdapter();
        // Before any time exists, the list holds a single entry of item type 1003. Waiting for it
        // means the first load is over.
        idleUntil(() -> adapter.getData().size() == 1 && adapter.getData().get(0).getItemType() == 1003);

        String d1 = day(1);
        String d2 = day(2);
        // 22:00-23:00 is 79200-82800, picked on two weekdays, so one click saves two times.
        pick(timing, d1, d2, 22 * H, 23 * H);
        timing.findViewById(R.id.tv_btn_ok).performClick();
        idleUntil(() -> times("forsleep").equals(sorted(d1 + " 79200-82800", d2 + " 79200-82800")));
        // The list reloads after the save. Waiting for d2's row means the new data is on screen
        // before edit looks rows up.
        idleUntil(() -> rowOf(list, d2) != null);

        // 21:00 is 75600, so d1 becomes 75600-82800 while d2 keeps its time.
        edit(list, d1, 21 * H, 23 * H);
        idleUntil(() -> times("forsleep").equals(sorted(d1 + " 75600-82800", d2 + " 79200-82800")));
        idleUntil(() -> rowOf(list, d1) != null && texts(rowOf(list, d1)).contains("21:00 - 23:00"));

        deleteFirst(list, d2);
        idleUntil(() -> times("forsleep").equals(sorted(d1 + " 75600-82800")));
        // The d1 row must still be there: deleting d2's only time removes that row and no other.
        idleUntil(() -> rowOf(list, d2) == null && rowOf(list, d1) != null);
    }

    @Test
    public void studyTimeAddedFromStudyModeThenEditedAndDeleted() {
        logIn();
        KRouter.getInstance().build("page/studyModel").go();
        ActivityController<StudyModeActivity> controller = startedController(StudyModeActivity.class);
        StudyModeActivity study = controller.get();
        RecyclerView list = list(study, R.id.ry_study_list);
        StudyAndSleepModelAdapter adapter = (StudyAndSleepModelAdapter) list.getAdapter();
        // The study list starts with one entry of item type 1002, the header row that holds the
        // add button used below.
        idleUntil(() -> adapter.getData().size() == 1 && adapter.getData().get(0).getItemType() == 1002);

        // The header's "add study time" opens the add page for this device.
        row(list, 0).findViewById(R.id.tv_add_study_model).performClick();
        AddStudyTimeActivity add = started(AddStudyTimeActivity.class);
        String d1 = day(1);
        String d2 = day(2);
        pick(add, d1, d2, 8 * H, 9 * H);
        add.findViewById(R.id.tv_btn_ok).performClick();
        // The add page finishes itself once the save succeeds; only then is the server checked.
        idleUntil(add::isFinishing);
        assertEquals(sorted(d1 + " 28800-32400", d2 + " 28800-32400"), times("forstudy"));

        // Pausing and resuming the study screen makes it load its list again, which brings in the
        // two new times.
        controller.pause().resume();
        idleUntil(() -> rowOf(list, d1) != null && rowOf(list, d2) != null);
        assertTrue(texts(rowOf(list, d1)).contains("08:00 - 09:00"));

        // Edit one day's time, delete the other.
        edit(list, d1, 8 * H, 10 * H);
        // 10:00 is 36000, so d1 changes to 28800-36000. sorted() puts the expected strings in the
        // same text order that times() uses.
        idleUntil(() -> times("forstudy").equals(sorted(d2 + " 28800-32400", d1 + " 28800-36000")));
        // The app has the edit too (its list reloaded) before the delete, which builds on what the app holds.
        idleUntil(() -> rowOf(list, d1) != null && texts(rowOf(list, d1)).contains("08:00 - 10:00"));
        deleteFirst(list, d2);
        idleUntil(() -> times("forstudy").equals(sorted(d1 + " 28800-36000")));
        idleUntil(() -> rowOf(list, d2) == null);
    }

    @Test
    public void studyTimeForGroupScreenIsReturnedNotSaved() {
        logIn();
        // With source_type "limit_group_time", the add page returns its pick to the caller instead
        // of saving it.
        KRouter.getInstance().build("page/studyModel/addTime").withString("duid", duid)
                .withString("source_type", "limit_group_time").go();
        AddStudyTimeActivity add = started(AddStudyTimeActivity.class);
        // Weekday codes are given directly here because the result is compared against them.
        pick(add, "3", "5", 9 * H, 11 * H);
        add.findViewById(R.id.tv_btn_ok).performClick();

        assertTrue(add.isFinishing());
        // Result code 1002 and the extras carry the pick: weekdays 3 and 5 as integers, start
        // 32400 and end 39600. No study time reaches the server.
        assertEquals(1002, shadowOf(add).getResultCode());
        Intent result = shadowOf(add).getResultIntent();
        assertEquals(Arrays.asList(3, 5), result.getSerializableExtra("weekday"));
        assertEquals(9 * H, result.getIntExtra("startTime", 0));
        assertEquals(11 * H, result.getIntExtra("endTime", 0));
        assertTrue(times("forstudy").isEmpty());
    }

    /** The weekday k days after today, "1" (Sunday) to "7". */
    static String day(int k) {
        // Today's code minus one gives 0..6. k is added mod 7, then one is added back. For
        // example, today "7" with k = 1 gives (6 + 1) % 7 + 1 = 1, so the week wraps from Saturday
        // to Sunday.
        return String.valueOf((TimeUtils.getDayofweek() - 1 + k) % 7 + 1);
    }

    /**
     * Ticks the two weekday views found by their tag (the weekday code) and sets begin and end
     * seconds on the time picker. Nothing is saved until the caller clicks the page's OK button.
     */
    static void pick(Activity screen, String d1, String d2, int begin, int end) {
        View weekdays = screen.findViewById(R.id.view_weekday);
        weekdays.findViewWithTag(d1).performClick();
        weekdays.findViewWithTag(d2).performClick();
        ((TimeSettingView) screen.findViewById(R.id.view_time_select)).setDefaultTime(begin, end);
    }

    /** The rule's schedule at the stand-in as "weekday begin-end", sorted. */
    List<String> times(String appRule) {
        // Only items of the given app rule count. A null schedule gives an empty list, which the
        // tests read as nothing saved.
        List<String> out = new ArrayList<>();
        List<ScheduleItem> schedule = rules().getApp().getSchedule();
        if (schedule != null) {
            for (ScheduleItem item : schedule) {
                if (appRule.equals(item.getAppRule())) {
                    out.add(item.getWeekDay() + " " + item.getBeginTime() + "-" + item.getEndTime());
                }
            }
        }
        // Sorting as text makes the result independent of the order in which the server returns
        // items.
        Collections.sort(out);
        return out;
    }

    static List<String> sorted(String... times) {
        List<String> out = new ArrayList<>(Arrays.asList(times));
        Collections.sort(out);
        return out;
    }

    /** The shown row of a weekday, or null. */
    static View rowOf(RecyclerView list, String weekday) {
        StudyAndSleepModelAdapter adapter = (StudyAndSleepModelAdapter) list.getAdapter();
        // Header rows come before the data in adapter positions, so data index i sits at position
        // i + header.
        int header = adapter.getHeaderLayoutCount();
        for (int i = 0; i < adapter.getData().size(); i++) {
            StudyAndSleepModelMultipleEntity<ScheduleModel> entity = adapter.getData().get(i);
            if (entity.getData() != null && weekday.equals(entity.getData().getWeekday())) {
                // row() lays the list out at 1080 by 4000 pixels first, so a holder exists for
                // rows within that area.
                return row(list, i + header);
            }
        }
        return null;
    }

    /** A time of the weekday's row (its first), through the row's edit button and the dialog. */
    static void edit(RecyclerView list, String weekday, int begin, int end) {
        // Each weekday row holds its own inner list of times, and position 0 is its first time.
        View time = row(rowOf(list, weekday).findViewById(R.id.ry_study_rec_list), 0);
        time.findViewById(R.id.tv_time_edit).performClick();
        // The edit button opens a dialog, and the latest dialog is the one just shown.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TimeSettingView) dialog.findViewById(R.id.view_time_selected)).setDefaultTime(begin, end);
        dialog.findViewById(R.id.tv_sure).performClick();
    }

    static void deleteFirst(RecyclerView list, String weekday) {
        // Follows the same path as edit: the weekday row's first time, its delete button, then the
        // confirmation dialog's sure button.
        View time = row(rowOf(list, weekday).findViewById(R.id.ry_study_rec_list), 0);
        time.findViewById(R.id.tv_time_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
    }
}
