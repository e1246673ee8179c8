/*
 * Sets a daily length for two apps of an Android child with the two wheels of the time setting
 * screen, confirms, and checks the rule stored through the data layer. It then reopens the screen
 * with that rule, as if from the limit list, and checks the length and title it shows.
 */
package com.drabenex.panda.component.manager.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.app.setting.AppTimeSettingActivity;
import com.drabenex.panda.component.manager.widget.TimeSelectedView;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.lib.data.rule.data.RuleItem;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A daily time limit for two apps of an Android device, written and shown again when reopened. */
public class AppTimeSettingTest extends AppScreenTestBase {

    @Test
    public void aDailyLimitForAGroupOfApps() {
        duid = logInWithChild("android");
        List<String> apps = new ArrayList<>(Arrays.asList("com.example.chat", "com.example.video"));
        rules(); // the list screens that lead here have loaded the rules
        AppTimeSettingActivity activity = open("page/appManager/setting", extras("appList", apps));
        ((OptionWheelLayout) activity.findViewById(R.id.view_left)).getWheelView().setDefaultPosition(1);
        ((OptionWheelLayout) activity.findViewById(R.id.view_right)).getWheelView().setDefaultPosition(30);
        // The saved length comes from the wheel positions set just above, and confirming saves the
        // rule and closes the screen.
        activity.findViewById(R.id.tv_btn_ok).performClick();
        idleUntil(activity::isFinishing);

        List<RuleItem> rules = rules();
        assertEquals(1, rules.size());
        RuleItem saved = rules.get(0);
        // The length is in seconds: 5400 is 90 minutes.
        assertEquals(5400, saved.getTimeLength());
        // The package list is stored in the order it was passed in, which is why a list equality
        // check works here.
        assertEquals(apps, saved.getPackageIds());
        // No group name was passed in, so the screen gave the new group its own default name.
        assertEquals("组合", saved.getGroupName());

        // Reopened from the limit list's row, it shows the stored length.
        AppTimeSettingActivity again = open("page/appManager/setting", extras("appList", saved.getPackageIds(),
                "groupId", saved.getGroupId(), "groupName", saved.getGroupName(), "ruleItem", saved,
                "sourceType", "source_type_from_limit_item"));
        // The reopened time view starts from the rule's stored length, not from the wheel
        // defaults.
        assertEquals(5400, ((TimeSelectedView) again.findViewById(R.id.view_time_select)).getSelectTime());
        // Reopening from a limit row shows the title matching the length mode.
        assertTrue(((TextView) again.findViewById(R.id.tv_title)).getText().toString().contains("时长"));
    }
}
