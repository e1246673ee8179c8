/*
 * Runs the lock-now and free-play screens through one shared helper. It confirms the preset
 * length, checks the command the screen sent, and looks for the running view with its end time. It
 * then ends the session through a confirm dialog and checks the restore command. The two screens
 * differ only in route, command line, running view, end button and length text, which are passed
 * in as arguments.
 */
package com.drabenex.panda.component.manager.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.cyvelor.api.KRouter;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.lock.LockScreenActivity;
import com.drabenex.panda.component.manager.relieve.RelieveLockActivity;
import com.lib.common.utils.TimeUtils;
import com.lib.data.cmd.data.CmdItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Lock now and free play for the picked length, shown running with their end, and ended. */
public class LockTest extends RestTestBase {

    @Test
    public void lockNowThenUnlock() {
        logIn();
        KRouter.getInstance().build("page/appManager/lockNow").go();
        LockScreenActivity lock = started(LockScreenActivity.class);
        runAndEnd(lock, "limitUser", R.id.view_lock, R.id.tv_unlock,
                lock.getString(R.string.cm_screen_lock_tip, "30"));
    }

    @Test
    public void freePlayThenEnd() {
        logIn();
        KRouter.getInstance().build("page/appManager/relieveLock").go();
        RelieveLockActivity relieve = started(RelieveLockActivity.class);
        runAndEnd(relieve, "freeUser", R.id.view_remove_lock, R.id.tv_btn,
                relieve.getString(R.string.cm_app_lock_title, "30"));
    }

    /** Confirms the preset 30 minutes, checks the command and the running view, then ends it. */
    private void runAndEnd(Activity screen, String cmdLine, int runningId, int endButtonId, String lengthText) {
        View setTime = screen.findViewById(R.id.view_set_time);
        View running = screen.findViewById(runningId);
        // The views were found before loading finished; the isShown checks below only make sense
        // once the wrapper has loaded.
        idleUntilLoaded(screen, R.id.view_wrapper);
        assertTrue(setTime.isShown());
        setTime.findViewById(R.id.tv_sure).performClick();

        idleUntil(() -> running.isShown());
        CmdItem sent = cmd();
        assertEquals(cmdLine, sent.getCmdLine());
        assertEquals(30 * 60, sent.getTimeLen());
        // The command time is in seconds and must be within a minute of now.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - sent.getCmdTime()) < 60);
        // The end is (cmdTime + timeLen) in seconds, turned into milliseconds for formatting; a
        // start at 10:00 plus 1800 seconds shows as 10:30.
        String end = TimeUtils.formatMillToHHmm((sent.getCmdTime() + sent.getTimeLen()) * 1000L);
        assertTrue(texts(running).contains(lengthText));
        assertTrue(texts(running).toString(), texts(running).toString().contains(end));
        // The set-time view is hidden while the running view is shown.
        assertTrue(!setTime.isShown());

        running.findViewById(endButtonId).performClick();
        // Ending goes through the confirm dialog, and the set-time view comes back only after it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        idleUntil(() -> setTime.isShown() && !running.isShown());
        // Both flows end with the same restoreNormal command.
        assertEquals("restoreNormal", cmd().getCmdLine());
    }
}
