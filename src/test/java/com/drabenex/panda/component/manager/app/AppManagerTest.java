package com.drabenex.panda.component.manager.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.drabenex.panda.component.manager.R;
import com.lib.data.rule.data.RuleItem;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/** J20: the app manager's three tabs for a child device, from its rules and its app list. */
public class AppManagerTest extends AppScreenTestBase {

    @Test
    public void limitedForbiddenAndNewAppsOfTheDevice() {
        duid = logInWithChild("android");
        // A two-app group limited to an hour a day; a rule with a schedule and no length is a limit
        // too; a length of 0 without a schedule forbids.
        RuleItem windowed = rule("s1", 0, "com.example.music");
        windowed.setSchedule(new ArrayList<>(Arrays.asList(TimeMergeUtilTest.win("w", "2", 0, 3600))));
        save(rule("g1", 3600, "com.example.chat", "com.example.video"), windowed, rule("f1", 0, "com.example.game"));
        AppManagerActivity activity = open("page/appManager", extras());

        RecyclerView limit = list(activity.getWindow().getDecorView(), R.id.ry_limit_use);
        idleUntil(() -> limit.getAdapter() != null && limit.getAdapter().getItemCount() == 3);
        assertTrue(texts(row(limit, 1)), texts(row(limit, 1)).contains("g1|2|每天可用60分钟"));

        ViewPager2 pager = activity.findViewById(R.id.vp_segment);
        pager.setCurrentItem(1, false);
        idleUntil(() -> activity.findViewById(R.id.ry_forbid_use) != null);
        RecyclerView forbid = list(activity.getWindow().getDecorView(), R.id.ry_forbid_use);
        idleUntil(() -> forbid.getAdapter() != null && forbid.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(forbid, 1)), texts(row(forbid, 1)).startsWith("消消乐|"));

        pager.setCurrentItem(2, false);
        idleUntil(() -> activity.findViewById(R.id.ry_new_list) != null);
        RecyclerView fresh = list(activity.getWindow().getDecorView(), R.id.ry_new_list);
        idleUntil(() -> fresh.getAdapter() != null && fresh.getAdapter().getItemCount() == 1);
        // Only the app installed two days ago and under no rule is new.
        View newRow = row(fresh, 0);
        assertTrue(texts(newRow), texts(newRow).startsWith("跑酷|"));

        // Forbidding the new app moves it to the forbidden list at the stand-in.
        newRow.findViewById(R.id.tv_forbid_use).performClick();
        idleUntil(() -> rules().size() == 4);
        assertEquals(0, rules().get(0).getTimeLength());
        assertEquals("com.example.runner", rules().get(0).getPackageIds().get(0));
    }
}
