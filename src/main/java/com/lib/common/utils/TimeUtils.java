/*
 * Formats and compares times given as second counts, "yyyy-MM-dd HH:mm:ss" strings or epoch
 * timestamps, using the device's default time zone. Each call creates its own SimpleDateFormat or
 * Calendar, so no formatter state is shared between calls or threads. Timestamps shorter than 13
 * digits are padded with trailing zeros to read as milliseconds before formatting. formatMillToDay
 * uses getCurrentTimeMillis and getCurrentSecond to label a time as today, yesterday or month-day.
 * Empty or unparsable input maps to 0 or "" rather than throwing.
 */
package com.lib.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.lib.utils.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间处理类
 */
@SuppressLint("SimpleDateFormat")
public class TimeUtils {

    public static String getCurrentDaYYYYMMdd() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");// 设置日期格式
        return df.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 秒数转分钟数
     *
     * @param time 秒数
     * @return 分钟数
     */
    public static int formatSecondToMinute(int time) {
        int minute;
        // Integer division drops the remainder: 119 seconds gives 1 minute, and negative inputs
        // round toward zero.
        minute = time / 60;
        return minute;
    }

    /**
     * 获取HH:mm
     *
     * @param time 秒数
     * @return 格式化后的时间 "HH:mm"
     */
    public static String formatSecondToHHMM(int time) {
        int hour;
        int minute;
        // Example: 3725 seconds gives hour 1 and minute (3725 - 3600) / 60 = 2, so the result is
        // "01:02". Leftover seconds are dropped, and hours do not wrap at 24: 90000 seconds gives
        // "25:00".
        hour = time / (60 * 60);
        minute = (time - (hour * 60 * 60)) / 60;
        String hourString;
        String minuteString;
        if (hour < 10) {
            hourString = "0" + String.valueOf(hour);
        } else {
            hourString = String.valueOf(hour);
        }
        if (minute < 10) {
            minuteString = "0" + String.valueOf(minute);
        } else {
            minuteString = String.valueOf(minute);
        }
        return hourString + ":" + minuteString;
    }


    /**
     * 判断当前时间减去传入的时间是否在7天以内
     *
     * @param timeStr 标准时间字符串
     * @return boolean
     */
    public static boolean isTime7DayWithin(String timeStr) {
        long milliseconds = formatTimeToMillis(timeStr);
        long nowMilliseconds = System.currentTimeMillis();
        long diffMilliseconds = nowMilliseconds - milliseconds;
        // The limit 7 * 24 * 3600 * 1000 = 604800000 fits in int. Empty or unparsable input
        // becomes 0, so the difference is huge and the result is false. A time in the future gives
        // a negative difference and counts as within 7 days.
        return diffMilliseconds < 7 * 24 * 3600 * 1000;
    }

    /**
     * @param time 标准时间字符串
     * @return 转换为毫秒
     */
    public static long formatTimeToMillis(String time) {
        // 0 is returned both for empty input and for a parse failure, so callers cannot tell
        // either case from the epoch itself.
        long milliseconds = 0;
        if (TextUtils.isEmpty(time)) {
            return 0L;
        }
        // parse(String) reads from the start of the text and ignores anything left over after a
        // full match. It is lenient by default, so a month of 13 rolls into the next year.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d = format.parse(time);
            milliseconds = d.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return milliseconds;
    }

    public static String formatTimeToYYYYMMdd(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            // A string without the time part fails this pattern and yields "", not a reformatted
            // date.
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        return dayFormat.format(date);
    }

    /**
     * 格式化星期
     * 数字转文字
     *
     * @param string=1~7
     * @return 星期日~星期六
     */
    public static String formatWeekday(Context context, String string) {
        String strWeekDay = "";
        // Integer.parseInt throws NumberFormatException for null or non-numeric text, and that is
        // not caught here. Numbers outside 1 to 7 give "". The numbering follows
        // Calendar.DAY_OF_WEEK (1 is Sunday), so String.valueOf(getDayofweek()) can be passed
        // straight in.
        switch (Integer.parseInt(string)) {
            case 1:
                strWeekDay = context.getResources().getString(R.string.common_sunday);
                break;
            case 2:
                strWeekDay = context.getResources().getString(R.string.common_monday);
                break;
            case 3:
                strWeekDay = context.getResources().getString(R.string.common_tuesday);
                break;
            case 4:
                strWeekDay = context.getResources().getString(R.string.common_wednesday);
                break;
            case 5:
                strWeekDay = context.getResources().getString(R.string.common_thursday);
                break;
            case 6:
                strWeekDay = context.getResources().getString(R.string.common_friday);
                break;
            case 7:
                strWeekDay = context.getResources().getString(R.string.common_saturday);
                break;
            default:
                break;
        }
        return strWeekDay;
    }

    /**
     * 获取当前日期是星期几<br>
     *
     * @return dayOfWeek=1~7
     */
    public static int getDayofweek() {

        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(System.currentTimeMillis()));
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        return dayOfWeek;
    }

    public static int getCurrentSecond() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(System.currentTimeMillis()));
        int hour = cal.get(Calendar.HOUR_OF_DAY);

        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        // Seconds since local midnight, from 0 to 86399. For example, 14:05:30 gives 14*3600 +
        // 5*60 + 30 = 50730.
        int currentSecond = hour * 3600 + minute * 60 + second;
        return currentSecond;
    }

    public static long getCurrentTimeMillis() {

        return System.currentTimeMillis();
    }

    public static long getCurrentTimeSecond() {

        return System.currentTimeMillis() / 1000;
    }

    /**
     * Unlike the int overload, this returns "" for zero or negative input, and text rather than a
     * number. 90 gives "1".
     */
    public static String formatSecondToMinute(long time) {

        if (time <= 0) {
            return "";
        }
        return String.valueOf(time / 60);
    }

    /**
     * @param time 时间戳
     * @return 时:分
     */
    public static String formatMillToHHmm(long time) {

        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String s = sdf.format(date);
        return s;
    }

    /**
     * @param time 时间戳
     * @return 月-日 时:分
     */
    public static String formatMillToMMddHHmm(long time) {

        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        String s = sdf.format(date);
        return s;
    }

    /**
     * @param time 时间戳 精确到毫秒 13位 若接口返回10位的 转成13位即可
     * @return xxxx-xx-xx
     */
    public static String formatMillToYYYYMMdd(long time) {

        // A 10-digit value in seconds gains three zeros, which is the same as multiplying by 1000.
        // Values that already have 13 or more digits are used as they are.
        String millSecondTime = String.valueOf(time);
        if (millSecondTime.length() < 13) {
            // 0 补零后仍为 0，不能继续补位
            while (time != 0 && String.valueOf(time).length() != 13) {
                time = Long.valueOf(String.valueOf(time) + "0");
            }
        }
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String s = sdf.format(date);
        return s;
    }

    /**
     * 时间转换 如:今天00:00; 昨天00:00;06-01 00:00
     *
     * @param time 毫秒
     * @return 指定格式的时间
     */
    public static String formatMillToDay(long time) {

        // Rejecting non-positive values keeps 0 out of the padding loop below, which has no zero
        // guard and would never reach 13 digits.
        if (time <= 0) {
            return "";
        }
        String millSecondTime = String.valueOf(time);
        if (millSecondTime.length() < 13) {
            while (String.valueOf(time).length() != 13) {
                time = Long.valueOf(String.valueOf(time) + "0");
            }
        }
        String hourTime = formatMillToHHmm(time);
        long diff = getCurrentTimeMillis() - time;
        // The milliseconds elapsed since local midnight decide the label. A difference up to that
        // value means at or after midnight today (a future time also counts). Up to one more day
        // of 86400000 ms means yesterday. Example: at 10:00 a time from 22:00 yesterday gives a
        // difference of 43200000 against 36000000, which is within 36000000 + 86400000, so the
        // result is "昨天22:00".
        int currentSecondMillis = getCurrentSecond() * 1000;
        if (diff <= currentSecondMillis) {
            return "今天" + hourTime;
        } else if (diff > currentSecondMillis && diff <= (currentSecondMillis + 24 * 3600 * 1000)) {
            return "昨天" + hourTime;
        } else {
            return formatMillToMMddHHmm(time);
        }
    }

}
