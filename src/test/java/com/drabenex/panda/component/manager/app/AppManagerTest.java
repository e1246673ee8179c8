package com.drabenex.panda.component.manager.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.app.group.AppGroupManagerActivity;
import com.drabenex.panda.component.manager.app.setting.AppTimeSettingActivity;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.lib.data.rule.data.RuleItem;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The app manager's three tabs for a child device, from its rules and its app list; moving apps between them. */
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

    @Test
    public void aForbiddenAppBecomesANewLimitedGroup() {
        duid = logInWithChild("android");
        save(rule("g1", 3600, "com.example.chat", "com.example.video"), rule("f1", 0, "com.example.game"));
        Bundle tab = extras();
        tab.putInt("index", 1);
        AppManagerActivity activity = open("page/appManager", tab);
        RecyclerView forbid = list(activity.getWindow().getDecorView(), R.id.ry_forbid_use);
        idleUntil(() -> forbid.getAdapter() != null && forbid.getAdapter().getItemCount() == 2);
        // With a limited group present, "limit" offers the groups; the header starts a new one.
        row(forbid, 1).findViewById(R.id.tv_forbid_limit_use).performClick();
        AppGroupManagerActivity groups = started();
        RecyclerView groupList = list(groups.getWindow().getDecorView(), R.id.ry_group_list);
        idleUntil(() -> groupList.getAdapter().getItemCount() == 2);
        ((ViewGroup) row(groupList, 0)).getChildAt(0).performClick();
        AppTimeSettingActivity setting = started();
        // An app added on the way joins the forbidden one.
        setting.findViewById(R.id.tv_add_app).performClick();
        Intent asked = shadowOf(setting).getNextStartedActivityForResult().intent;
        shadowOf(setting).receiveResult(asked, Activity.RESULT_CANCELED,
                new Intent().putExtra("app_list", new ArrayList<>(Arrays.asList("com.example.runner"))));
        ((OptionWheelLayout) setting.findViewById(R.id.view_left)).getWheelView().setDefaultPosition(2);
        setting.findViewById(R.id.tv_btn_ok).performClick();
        idleUntil(setting::isFinishing);

        List<RuleItem> rules = rules();
        assertEquals(2, rules.size());
        assertEquals("f1", rules.get(0).getGroupId());
        assertEquals(7200, rules.get(0).getTimeLength());
        assertEquals(new HashSet<>(Arrays.asList("com.example.game", "com.example.runner")), new HashSet<>(rules.get(0).getPackageIds()));
        assertEquals("g1", rules.get(1).getGroupId());
    }
}
