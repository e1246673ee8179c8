/*
 * Receives app items on success; a failure carries no code or message.
 */
package com.lib.data.app.callback;

import com.lib.data.app.data.AppItem;

import java.util.List;

public interface OnAppListCallback {
    void onAppListSuccess(List<AppItem> list);

    void onAppListFail();
}
