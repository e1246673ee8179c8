/*
 * Copies a string into a SpannableStringBuilder and colours every match of a keyword, and can also
 * bold it or make it clickable. Each keyword is compiled as a regular expression, not matched as
 * literal text. Every method returns null when the text or the keyword input is empty. An invalid
 * pattern is caught and logged, and the builder is returned with whatever spans were set before
 * it. The click variant attaches the caller's ClickableSpan to the first match and a forwarding
 * span from forwardClick to each later match, because one span object can mark only one range.
 */
package com.lib.common.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class SpannableStringUtils {
    /**
     * 获取高亮SpannableString
     *
     * @param str      原字符串
     * @param keyWords 高亮字符串
     * @param color    颜色
     * @return SpannableStringBuilder
     */
    public static SpannableStringBuilder getHighlightString(String str, String keyWords, int color) {
        // Empty text or an empty keyword gives null rather than the plain text, so callers must
        // check before passing the result to a TextView.
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(keyWords)) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(str);
            try {
                // Regex metacharacters keep their meaning: "a.c" also colours "abc", and a lone
                // "(" or "+" throws PatternSyntaxException, which is caught below.
                Pattern p = Pattern.compile(keyWords);
                Matcher m = p.matcher(str);
                // find() scans left to right without overlapping matches, so keyword "aa" in
                // "aaaa" marks the ranges 0-2 and 2-4 and nothing else.
                while (m.find()) {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                    // A new span is made for each match because setting the same span object again
                    // would move it from its earlier range.
                    ssb.setSpan(colorSpan, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (PatternSyntaxException e) {
                // On a bad pattern no span has been set yet, so the caller gets the unstyled text,
                // not null.
                e.printStackTrace();
            }
            return ssb;
        }
        return null;
    }

    /**
     * 获取高亮SpannableString
     *
     * @param str      原字符串
     * @param keyWords 高亮字符串
     * @param color    颜色
     * @param style    样式
     * @return SpannableStringBuilder
     */
    public static SpannableStringBuilder getHighlightString(String str, String keyWords, int color, int style) {
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(keyWords)) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(str);
            try {
                Pattern p = Pattern.compile(keyWords);
                Matcher m = p.matcher(str);
                while (m.find()) {
                    int start = m.start();
                    int end = m.end();
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                    ssb.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // style is a Typeface style such as Typeface.BOLD. It gets its own span over
                    // the same range as the colour.
                    StyleSpan styleSpan = new StyleSpan(style);
                    ssb.setSpan(styleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (PatternSyntaxException e) {
                e.printStackTrace();
            }
            return ssb;
        }
        return null;
    }

    /**
     * 获取高亮SpannableString
     *
     * @param str          原字符串
     * @param keyWordsList 高亮字符串集合
     * @param color        颜色
     * @return SpannableStringBuilder
     */
    public static SpannableStringBuilder getHighlightString(String str, List<String> keyWordsList, int color) {
        if (!TextUtils.isEmpty(str) && keyWordsList != null && !keyWordsList.isEmpty()) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(str);
            // Keywords are applied in list order on the same builder, so spans from earlier
            // keywords remain when a later one is invalid. Matches of different keywords may
            // overlap and each gets its own span.
            for (String keyWorks : keyWordsList) {
                // A null or empty entry is skipped instead of ending the method, so the other
                // keywords still apply.
                if (TextUtils.isEmpty(keyWorks)) {
                    continue;
                }
                try {
                    Pattern p = Pattern.compile(keyWorks);
                    Matcher m = p.matcher(str);
                    while (m.find()) {
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                        ssb.setSpan(colorSpan, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } catch (PatternSyntaxException e) {
                    e.printStackTrace();
                }
            }
            return ssb;
        }
        return null;
    }

    /**
     * 获取高亮可点击的SpannableString
     *
     * @param str           原字符串
     * @param keyWords      高亮字符串
     * @param color         颜色
     * @param clickableSpan 点击事件
     * @return SpannableStringBuilder
     */
    public static SpannableStringBuilder getHighlightClickString(String str, String keyWords,
                                                                 int color, ClickableSpan clickableSpan) {
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(keyWords)) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(str);
            try {
                Pattern p = Pattern.compile(keyWords);
                Matcher m = p.matcher(str);
                while (m.find()) {
                    int start = m.start();
                    int end = m.end();
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                    ssb.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The given ClickableSpan is set on the first match; later matches get their
                    // own span that forwards to it, so every match keeps the click.
                    Object clickSpan = ssb.getSpanStart(clickableSpan) < 0
                            ? clickableSpan : forwardClick(clickableSpan);
                    ssb.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (PatternSyntaxException e) {
                e.printStackTrace();
            }
            return ssb;
        }
        return null;
    }

    /**
     * Returns a separate span object that passes both the click and the link drawing (colour,
     * underline) through to target. Every match can therefore carry a span while all of them
     * behave and look like the first.
     */
    private static ClickableSpan forwardClick(final ClickableSpan target) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                target.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                target.updateDrawState(ds);
            }
        };
    }
}
