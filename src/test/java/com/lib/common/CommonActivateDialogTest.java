/*
 * Shows the membership dialog on a bare activity with a purchase count and an end time placed
 * relative to now, then checks whether it shows, its text and the WeChat option's visibility. at
 * formats now plus an offset in the same "yyyy-MM-dd HH:mm:ss" pattern, and each day offset
 * carries an extra hour so a case stays clear of a whole-day boundary while the test runs.
 */
package com.lib.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.lib.utils.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The membership prompt on the main screen: no prompt once a purchase exists; "ended" without the
 * WeChat option once the service time has passed; otherwise the whole days left, shown only at 30
 * days or fewer.
 * (A plain Application: the rule needs neither the app's start nor the back end.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonActivateDialogTest {

    private static final long HOUR = 3600_000L;
    /**
     * 24 hours, that is 86,400,000 ms.
     */
    private static final long DAY = 24 * HOUR;

    private static String at(long offsetMs) {
        // Uses the default locale and time zone; the pattern drops milliseconds, so the stamp can
        // be up to a second earlier than now plus the offset.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + offsetMs));
    }

    private CommonActivateDialog show(int purchaseCount, String serviceTime) {
        // setupActivity creates and resumes the activity, giving the dialog a window to show in.
        Activity activity = Robolectric.setupActivity(Activity.class);
        CommonActivateDialog dialog = new CommonActivateDialog(activity);
        dialog.showActiveDialog(purchaseCount, serviceTime);
        return dialog;
    }

    private static String text(CommonActivateDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void paidAccountGetsNoPrompt() {
        // A purchase count of 1 keeps the prompt hidden whether the end time is a day past or five
        // days ahead.
        assertFalse(show(1, at(-DAY)).isShowing());
        assertFalse(show(1, at(5 * DAY)).isShowing());
    }

    @Test
    public void expiredServiceShowsEndedWithoutWechat() {
        // One hour past the end time counts as ended.
        CommonActivateDialog dialog = show(0, at(-HOUR));
        assertTrue(dialog.isShowing());
        assertEquals(dialog.getContext().getString(R.string.cm_activate_end), text(dialog, R.id.tv_content));
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_activate_add_wechat).getVisibility());
    }

    @Test
    public void daysLeftAreWholeDaysAndShownUpToThirty() {
        // 10 days and 20 hours left gives "10": the partial day is dropped, not rounded up to 11.
        CommonActivateDialog tenDays = show(0, at(10 * DAY + 20 * HOUR));
        assertTrue(tenDays.isShowing());
        assertEquals(tenDays.getContext().getString(R.string.cm_experience_vip, "10"), text(tenDays, R.id.tv_content));
        assertEquals(View.VISIBLE, tenDays.findViewById(R.id.tv_activate_add_wechat).getVisibility());

        // 30 days and an hour still count as 30 whole days, so the prompt shows; 31 days and an
        // hour count as 31, above the limit, so it does not.
        assertTrue(show(0, at(30 * DAY + HOUR)).isShowing());
        assertFalse(show(0, at(31 * DAY + HOUR)).isShowing());
    }
}
