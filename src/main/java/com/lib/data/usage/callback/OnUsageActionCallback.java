/*
 * Receives either UsageItem records with a backupName map or, on failure, a status string and a
 * message.
 */
package com.lib.data.usage.callback;

import com.lib.data.usage.data.UsageItem;

import java.util.List;
import java.util.Map;

public interface OnUsageActionCallback {
    /**
     * return UsageItem data, backup names.
     **/
    void onSuccess(List<UsageItem> data, Map<String, String> backupName);
    void onFail(String status, String msg);
}
