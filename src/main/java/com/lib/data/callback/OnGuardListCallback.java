/*
 * Receives guard groups on success, or an error code and message.
 */
package com.lib.data.callback;

import com.lib.data.home.data.GuardGroup;

import java.util.List;

public interface OnGuardListCallback {
    void onSuccess(List<GuardGroup> guardGroupList);

    void onFail(String code,String msg);
}
