/*
 * Receives either a list of ActionItem records or, on failure, a status string and a message.
 */
package com.lib.data.usage.callback;

import com.lib.data.usage.data.ActionItem;

import java.util.List;

public interface OnDevicesActionCallback {
    /**
     * return List<ActionItem> data.
     **/
    void onSuccess(List<ActionItem> data);
    void onFail(String status, String msg);
}
