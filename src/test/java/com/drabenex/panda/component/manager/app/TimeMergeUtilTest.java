/*
 * Checks TimeMergeUtil on plain rules built by local helpers. A merged window absorbs only the
 * windows of its own day that it overlaps, and an edited window keeps its id and replaces its old
 * span. Deletion picks a window by id, and parsing groups windows into one model per day. A window
 * is an id, a weekday string and a begin and end in seconds, and days() prints the list as
 * day:begin-end in its stored order.
 */
package com.drabenex.panda.component.manager.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.drabenex.panda.component.manager.app.groupsetting.TimeMergeUtil;
import com.drabenex.panda.component.manager.study.model.ScheduleModel;
import com.lib.common.utils.TimeUtils;
import com.lib.data.rule.data.RuleItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The weekday time windows of an app group: merging an added or edited window, deleting, grouping by day. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeMergeUtilTest {

    /**
     * Also used by AppManagerTest to give a rule a schedule.
     */
    static RuleItem.Schedule win(String id, String day, int begin, int end) {
        RuleItem.Schedule s = new RuleItem.Schedule();
        s.setId(id);
        s.setWeekDay(day);
        s.setBeginTime(begin);
        s.setEndTime(end);
        return s;
    }

    static RuleItem rule(RuleItem.Schedule... windows) {
        RuleItem item = new RuleItem();
        item.setSchedule(new ArrayList<>(Arrays.asList(windows)));
        return item;
    }

    static String days(RuleItem item) {
        StringBuilder sb = new StringBuilder();
        for (RuleItem.Schedule s : item.getSchedule()) {
            sb.append(s.getWeekDay()).append(':').append(s.getBeginTime()).append('-').append(s.getEndTime()).append(' ');
        }
        return sb.toString().trim();
    }

    /**
     * The first test's expectations build on one another, so merging changes item itself as well
     * as returning it.
     */
    static RuleItem merge(RuleItem item, RuleItem.Schedule edit) {
        return TimeMergeUtil.mergeTimeGroup(item, new ArrayList<>(Arrays.asList(edit)));
    }

    @Test
    public void aWindowJoinsOnlyTheWindowsItOverlaps() {
        RuleItem item = rule(win("a", "2", 100, 200), win("b", "2", 300, 400), win("c", "2", 500, 600), win("d", "3", 0, 50));
        // 350-550 overlaps 300-400 and 500-600, which join into 300-600; 100-200 and the day-3
        // window stay as they were.
        assertEquals("2:100-200 2:300-600 3:0-50", days(merge(item, win("n", "2", 350, 550))));
        // 250-450 only touches 300-600, so that window's start drops to 250; 100-200 ends before
        // 250 and stays apart.
        assertEquals("2:100-200 2:250-600 3:0-50", days(merge(item, win("m", "2", 250, 450))));
        // 700-800 overlaps nothing and is placed after 250-600 in time order.
        assertEquals("2:100-200 2:250-600 2:700-800 3:0-50", days(merge(item, win("k", "2", 700, 800))));
        // 50-900 covers all three day-2 windows, which collapse into one.
        assertEquals("2:50-900 3:0-50", days(merge(item, win("j", "2", 50, 900))));
        // A window on a day with no windows yet is added after the others.
        assertEquals("2:50-900 3:0-50 4:10-20", days(merge(item, win("i", "4", 10, 20))));
    }

    @Test
    public void anEditedWindowMovesWithoutEatingItsNeighbours() {
        RuleItem item = rule(win("a", "5", 100, 200), win("b", "5", 300, 400));
        // Editing b to 50-80 moves b rather than adding a window, and the list is reordered by
        // start so b now comes before a.
        assertEquals("5:50-80 5:100-200", days(merge(item, win("b", "5", 50, 80))));
        // Moving a to 150-250 overlaps nothing, because b now ends at 80.
        assertEquals("5:50-80 5:150-250", days(merge(item, win("a", "5", 150, 250))));
    }

    @Test
    public void deleteTakesTheWindowById() {
        RuleItem item = rule(win("a", "5", 100, 200), win("b", "5", 300, 400));
        // The given window has id B and times 0-0, yet b is removed and a stays.
        assertEquals("5:100-200", days(TimeMergeUtil.deleteSchedule(item, win("B", "5", 0, 0))));
    }

    @Test
    public void windowsAreGroupedByDaySortedByTimeWithSundayLast() {
        int today = TimeUtils.getDayofweek();
        // Two days that are not today, one of them Sunday unless today is Sunday.
        String sunday = today == 1 ? "7" : "1";
        // Picking 3 when today is 2 keeps both test days off today.
        String other = today == 2 ? "3" : "2";
        List<ScheduleModel> models = TimeMergeUtil.parseScheduleList(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList(win("a", sunday, 500, 600), win("b", other, 300, 400), win("c", sunday, 100, 200))));
        // Three windows on two days give two models.
        assertEquals(2, models.size());
        // The other day sorts first although its window is listed second, because Sunday goes
        // last.
        assertEquals(other, models.get(0).getWeekday());
        assertEquals(110, models.get(1).getType());
        assertEquals(TimeUtils.formatWeekday(RuntimeEnvironment.getApplication(), sunday), models.get(1).getShowText());
        // Within the Sunday model, c (100-200) comes before a (500-600) once sorted by begin time.
        assertEquals(100, models.get(1).getScheduleTimes().get(0).getBeginTime());
        assertEquals(600, models.get(1).getScheduleTimes().get(1).getEndTime());
    }
}
