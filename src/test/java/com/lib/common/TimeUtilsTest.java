/*
 * Calls TimeUtils' static formatters directly and compares them with fixed strings or with strings
 * built from the same date patterns at the current time. Weekday names come from the application's
 * string resources, which is why a Robolectric context is used.
 */
package com.lib.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.lib.common.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

/** TimeUtils' conversions that the screens show: seconds of day, weekdays, list stamps, new-app age. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeUtilsTest {

    @Test
    public void conversionsTheScreensShow() {
        // 3725 s is 1 h 2 min 5 s; the seconds are dropped.
        assertEquals("01:02", TimeUtils.formatSecondToHHMM(3725));
        // A full day of 86,400 s gives "24:00" rather than wrapping to "00:00".
        assertEquals("24:00", TimeUtils.formatSecondToHHMM(86400));
        // 5400 s is 90 minutes, returned as a number; the long overload gives empty text for zero
        // rather than "0".
        assertEquals(90, TimeUtils.formatSecondToMinute(5400));
        assertEquals("", TimeUtils.formatSecondToMinute(0L));

        Context context = RuntimeEnvironment.getApplication();
        // Weekday "1" is Sunday and "7" Saturday; "8" is out of range and gives empty text.
        assertEquals(context.getString(com.lib.utils.R.string.common_sunday), TimeUtils.formatWeekday(context, "1"));
        assertEquals(context.getString(com.lib.utils.R.string.common_saturday), TimeUtils.formatWeekday(context, "7"));
        assertEquals("", TimeUtils.formatWeekday(context, "8"));

        long now = System.currentTimeMillis();
        String hhmm = new SimpleDateFormat("HH:mm").format(new Date(now));
        // A stamp from today shows the "今天" prefix with HH:mm in the default zone.
        assertEquals("今天" + hhmm, TimeUtils.formatMillToDay(now));
        // a stamp in seconds is read as milliseconds
        assertEquals("今天" + hhmm, TimeUtils.formatMillToDay(now / 1000));
        long twoDaysAgo = now - 2 * 86400_000L;
        // A stamp two days old shows its month, day and time instead of the prefix.
        assertEquals(new SimpleDateFormat("MM-dd HH:mm").format(new Date(twoDaysAgo)), TimeUtils.formatMillToDay(twoDaysAgo));

        SimpleDateFormat full = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Six days back is within the seven-day window and eight days back is not; the exact
        // boundary is left untested, and empty text gives false.
        assertTrue(TimeUtils.isTime7DayWithin(full.format(new Date(now - 6 * 86400_000L))));
        assertFalse(TimeUtils.isTime7DayWithin(full.format(new Date(now - 8 * 86400_000L))));
        assertFalse(TimeUtils.isTime7DayWithin(""));
    }
}
