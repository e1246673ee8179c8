/*
 * Drives the weekday-window flow for an iOS child. The plain time setting screen closes at once
 * and starts the group setting screen, whose add button asks the add-time screen for a result. The
 * test feeds that result back, confirms, and reads the stored rule through the data layer. It then
 * reopens the group setting screen from that rule and checks that the saved window is shown. Every
 * read and write is keyed by the duid set at login, so the rules() calls before and after the flow
 * see the same device.
 */
package com.drabenex.panda.component.manager.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.app.groupsetting.AppTimeGroupSettingActivity;
import com.drabenex.panda.component.manager.app.setting.AppTimeSettingActivity;
import com.drabenex.panda.component.manager.study.addstudy.AddStudyTimeActivity;
import com.lib.data.rule.data.RuleItem;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Weekday time windows for a group of apps on an iOS device, written and shown again when reopened. */
public class AppTimeGroupSettingTest extends AppScreenTestBase {

    @Test
    public void weekdayWindowsForAGroup() {
        duid = logInWithChild("ios");
        List<String> apps = new ArrayList<>(Arrays.asList("com.example.chat", "com.example.video"));
        rules(); // the list screens that lead here have loaded the rules
        // The time setting hands an iOS device over to the weekday windows.
        AppTimeSettingActivity setting = open("page/appManager/setting", extras("appList", apps));
        // The iOS hand-over shows as this screen finishing right away; started() then builds the
        // activity it launched.
        assertTrue(setting.isFinishing());
        AppTimeGroupSettingActivity activity = started();
        activity.findViewById(R.id.tv_add_study_model).performClick();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Adding a window must go through a start-for-result aimed at the add-time screen, so the
        // result below can be routed back.
        assertEquals(AddStudyTimeActivity.class.getName(), asked.getComponent().getClassName());
        // What the add-time page hands back: Monday and Tuesday, 08:00-10:00.
        Intent picked = new Intent().putExtra("weekday", new ArrayList<>(Arrays.asList(2, 3)))
                .putExtra("startTime", 8 * 3600).putExtra("endTime", 10 * 3600);
        // Robolectric matches asked to the request code it was started with, so the activity
        // handles picked as if the add-time screen had returned it.
        shadowOf(activity).receiveResult(asked, 1002, picked);
        activity.findViewById(R.id.tv_sure).performClick();
        idleUntil(activity::isFinishing);

        List<RuleItem> rules = rules();
        assertEquals(1, rules.size());
        RuleItem saved = rules.get(0);
        assertEquals(apps, saved.getPackageIds());
        // One pick with two weekdays becomes two schedule entries, one per day, with day 2 first.
        assertEquals(2, saved.getSchedule().size());
        assertEquals("2", saved.getSchedule().get(0).getWeekDay());
        // Times are stored as seconds from midnight: 10 * 3600 gives 36000.
        assertEquals(36000, saved.getSchedule().get(1).getEndTime());

        AppTimeGroupSettingActivity again = open("page/appGroupManager/setting", extras("appList", saved.getPackageIds(),
                "groupId", saved.getGroupId(), "ruleItem", saved, "sourceType", "source_type_from_limit_item"));
        RecyclerView list = list(again.getWindow().getDecorView(), R.id.ry_list);
        // Rows 1 and 2 are read together, so the check passes whichever of them carries the times
        // 28800 and 36000 shown as 08:00 and 10:00.
        String shown = texts(row(list, 1)) + texts(row(list, 2));
        assertTrue(shown, shown.contains("08:00") && shown.contains("10:00"));
    }
}
