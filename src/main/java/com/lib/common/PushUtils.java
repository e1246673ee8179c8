package com.lib.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.lib.common.utils.SpUtils;

/**
 * Notification permission of the app: the check, the system settings page, and whether the
 * permission prompt was already shown.
 */
public class PushUtils {

    private static final String KEY_NOTIFICATION_DIALOG_SHOWED = "notification_permission_dialog_showed";

    public static boolean checkNotificationPermission(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Opens the app's notification settings, or its app details page where that screen is missing.
     */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            details.setData(Uri.fromParts("package", context.getPackageName(), null));
            details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(details);
        }
    }

    public static boolean notificationPermissionDialogShowed(Context context) {
        return SpUtils.getBoolean(context, KEY_NOTIFICATION_DIALOG_SHOWED, false);
    }

    public static void setNotificationPermissionDialogShowed(Context context, boolean showed) {
        SpUtils.putBoolean(context, KEY_NOTIFICATION_DIALOG_SHOWED, showed);
    }
}
