package com.drabenex.panda.parent.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.drabenex.panda.component.home.segment.HomeGuardListLayout;
import com.drabenex.panda.component.home.segment.HomeRecordListLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The main screen after log-in: four tabs, its start dialogs, the "more" jumps, double back. */
public class MainScreenTest extends MainRouteTestBase {

    @Test
    public void fourTabsStartDialogsAndDoubleBack() {
        logInWithChild("android");
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainActivity main = openMain();
        idleUntil(() -> main.findViewById(com.drabenex.panda.component.home.R.id.ry_home_guard_record) != null
                && first(main.getWindow().getDecorView(), HomeRecordListLayout.class) != null);

        // Unpaid: the service time has ended; notifications are off; the child phone is online.
        assertTrue(shows(main.getString(R.string.cm_activate_end)));
        assertTrue(shows("想给您发送通知"));
        assertFalse(shows("设备已离线"));

        ViewGroup bar = main.findViewById(R.id.bottom_bar);
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        assertEquals(4, bar.getChildCount());
        tab(main, 3);
        assertEquals(3, pager.getCurrentItem());
        tab(main, 0);
        first(main.getWindow().getDecorView(), HomeGuardListLayout.class)
                .findViewById(com.drabenex.panda.component.home.R.id.iv_more).performClick();
        assertEquals(1, pager.getCurrentItem());
        tab(main, 0);
        first(main.getWindow().getDecorView(), HomeRecordListLayout.class)
                .findViewById(com.drabenex.panda.component.home.R.id.iv_more).performClick();
        assertEquals(2, pager.getCurrentItem());

        // Back twice within 2 s leaves; a second press after the window only arms it again.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    /** The keep-alive check compares epoch seconds: the stand-in's iPhone was last seen two hours ago. */
    @Test
    public void anOfflineDeviceIsNamed() {
        logInWithChild("ios");
        openMain();
        idleUntil(() -> shows("孩子的:孩子的iPhone设备已离线，请检查孩子端设备状态"));
    }
}
