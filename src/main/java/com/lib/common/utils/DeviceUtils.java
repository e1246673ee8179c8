/*
 * Static helpers that read device and app information: the current process name, package version,
 * default language, build fields and SDK level, plus two identifiers kept in SpUtils storage.
 * getLocalUUID returns a random UUID that is saved on the first call. getDeviceId prefers a saved
 * value, then an MD5 of the package name plus the Android ID, and saves a random UUID only when no
 * Android ID is available.
 */
package com.lib.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;
import java.util.UUID;

public class DeviceUtils {
    private static final String TAG = "DeviceUtils-";

    private static final String DEFAULT_VALUE_BACKUP = "";
    private static final String DEFAULT_VALUE_DEVICE_ID = "unknown";

    private static final String BACKUP_LOCAL_UUID = "backup_local_uuid";
    private static final String BACKUP_DEVICE_UNIQUE_ID = "backup_device_unique_id";

    /**
     * 获取当前的进程名
     *
     * @param context Context
     * @return String
     */
    public static String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches the running app process entries against this process's pid and returns null if
        // none matches.
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * Failures such as a missing package are printed and give an empty string.
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns 0 when the package info lookup throws.
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * Gives the language code only, for the default locale, such as "en", with no country part.
     */
    public static String getCurrentLang() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * 手机型号
     *
     * @return String
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 手机品牌
     *
     * @return String
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * 基板
     *
     * @return String
     */
    public static String getBoard() {
        return Build.BOARD;
    }

    /**
     * 手机SDK版本号
     *
     * @return int
     */
    public static int getAndroidVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getLocalUUID(Context context) {
        // An empty stored value counts as missing, so a fresh UUID is generated and saved; later
        // calls return the same string until the storage is cleared.
        String localUUID = SpUtils.getString(context, BACKUP_LOCAL_UUID, DEFAULT_VALUE_BACKUP);
        if (TextUtils.isEmpty(localUUID)) {
            // 生成UUID,存入SP
            localUUID = UUID.randomUUID().toString();
            SpUtils.putString(context, BACKUP_LOCAL_UUID, localUUID);
        }
        Log.d(TAG, "getLocalUUID: " + localUUID);
        return localUUID;
    }

    public static String getDeviceId(Context context) {
        String deviceId = SpUtils.getString(context, BACKUP_DEVICE_UNIQUE_ID, DEFAULT_VALUE_BACKUP);
        // The hashed Android ID is recomputed on each call instead of being saved.
        if (TextUtils.isEmpty(deviceId)) {
            // 获取android_id加密
            deviceId = getReallyUniqueId(context);
        }
        // Reached only when both the stored value and the Android ID are empty; the UUID saved
        // here is then returned by later calls through the first lookup.
        if (TextUtils.isEmpty(deviceId)) {
            // 生成UUID,存入SP
            deviceId = UUID.randomUUID().toString();
            SpUtils.putString(context, BACKUP_DEVICE_UNIQUE_ID, deviceId);
        }
        Log.d(TAG, "getDeviceUniqueId: " + deviceId);
        return deviceId;
    }

    private static String getReallyUniqueId(Context context) {
        String androidID = getAndroidId(context);
        // With no Android ID an empty string is returned, so the caller falls back to a saved
        // random UUID. The package name prefix makes the hash differ per app on the same device.
        if (TextUtils.isEmpty(androidID)) {
            return DEFAULT_VALUE_BACKUP;
        }
        return MD5.md5(context.getPackageName() + androidID);
    }

    /**
     * An exception from the settings lookup and a null result both become the empty string, so
     * callers only need to check for empty.
     */
    private static String getAndroidId(Context context) {
        String androidId;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
            androidId = null;
        }
        if (androidId == null) {
            androidId = DEFAULT_VALUE_BACKUP;
        }
        Log.d(TAG, "getAndroidId: " + androidId);
        return androidId;
    }
}
