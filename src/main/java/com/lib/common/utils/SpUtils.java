/*
 * Static helpers that read and write single values in one app-private SharedPreferences file named
 * by SP_NAME, which every call reopens with mode 0 (private to the app). Each getter returns the
 * stored value, or the caller's default when the key is absent. Each setter opens an editor,
 * writes one key and calls apply(). Every method uses the same file, so keys of all value types
 * share one namespace.
 */
package com.lib.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class SpUtils {

    /**
     * 保存在手机里面的文件名
     */
    private static final String SP_NAME = "panda_guard";

    /**
     * Reading a key that was stored with a different type, for example through putInt, makes
     * SharedPreferences throw ClassCastException instead of returning the default.
     */
    public static String getString(Context context, String key, String defaultValues) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, 0);
        return sp.getString(key, defaultValues);
    }

    public static void putString(Context context, String key, String values) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, values);
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following getString sees the new value, but no write failure is reported to the caller.
        editor.apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValues) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, 0);
        return sp.getBoolean(key, defaultValues);
    }

    public static void putBoolean(Context context, String key, boolean values) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, values);
        editor.apply();
    }

    public static int getInt(Context context, String key, int defaultValues) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, 0);
        return sp.getInt(key, defaultValues);
    }

    public static void putInt(Context context, String key, int values) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, values);
        editor.apply();
    }

    public static long getLong(Context context, String key, long defaultValues) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, 0);
        return sp.getLong(key, defaultValues);
    }

    public static void putLong(Context context, String key, long values) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, values);
        editor.apply();
    }

    /**
     * The set returned for a stored key is the one SharedPreferences holds, so callers should copy
     * it before changing it; when the key is absent, the caller's own default object comes back as
     * given.
     */
    public static Set<String> getStringSet(Context context, String key, Set<String> defaultValues) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, 0);
        return sp.getStringSet(key, defaultValues);
    }

    public static void putStringSet(Context context, String key, Set<String> values) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putStringSet(key, values);
        editor.apply();

    }
}
