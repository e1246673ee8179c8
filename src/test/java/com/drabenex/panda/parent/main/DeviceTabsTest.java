package com.drabenex.panda.parent.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.youth.banner.Banner;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/** The guard and supervise tabs follow the device picked in their head (two child phones). */
public class DeviceTabsTest extends MainRouteTestBase {

    private MainActivity twoPhonesOnTab(int tab) {
        logInWithChild("android");
        server.joinChildDevice("ios");
        refreshGroup();
        MainActivity main = openMain();
        tab(main, tab);
        return main;
    }

    private static void pickSecondDevice(MainActivity main, int headId) {
        Banner<?, ?> banner = main.findViewById(headId).findViewById(com.lib.widgets.R.id.banner_head);
        // Smoothly, as a swipe settles: the banner reports only pages reached by scrolling.
        banner.setCurrentItem(1, true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void guardTabShowsTheCurrentDevice() {
        MainActivity main = twoPhonesOnTab(1);
        // The Android phone's blocked opens make "limited" rows; the iPhone has none.
        idleUntil(() -> shows("当前展示的是孩子的安卓手机的守护清单") && shows(",被成功限制"));
        assertTrue(shows(main.getString(R.string.cg_guard_ing_empty_tip)));

        pickSecondDevice(main, R.id.guard_head);
        idleUntil(() -> shows("当前展示的是孩子的iPhone的守护清单") && !shows(",被成功限制"));
        assertTrue(shows(main.getString(R.string.cg_guard_soon_empty_tip)));
    }

    @Test
    public void superviseTabShowsTheCurrentDevice() {
        MainActivity main = twoPhonesOnTab(2);
        // 作业帮手: 40 min on the Android phone, 25 on the iPhone.
        idleUntil(() -> shows("当前展示的是孩子的安卓手机的使用记录") && shows("40分钟"));
        assertTrue(shows("使用了作业帮手"));

        pickSecondDevice(main, R.id.supervise_head);
        idleUntil(() -> shows("当前展示的是孩子的iPhone的使用记录") && shows("25分钟"));
        assertFalse(shows("40分钟"));
    }
}
