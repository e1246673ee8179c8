/*
 * Receives an app list action's items on success, or a code and message on failure.
 */
package com.lib.data.app.callback;

import com.lib.data.app.data.AppItem;

import java.util.List;

public interface OnAppActionCallback {
    void onAppListActionSuccess(List<AppItem> list);

    void onAppListActionFail(String code,String msg);
}
