/*
 * Receives app icons on success, or an error code and message on failure.
 */
package com.lib.data.app.callback;

import com.lib.data.app.data.AppIcon;

import java.util.List;

public interface OnAppIconActionCallback {
    void onAppIconActionSuccess(List<AppIcon> iconList);

    void onAppIconActionFail(String code,String msg);
}
