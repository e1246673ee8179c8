/*
 * Result callback delivering device-and-command pairs on success, or an error code and message.
 */
package com.lib.data.cmd.callback;

import com.lib.data.cmd.data.GuardCmdItem;

import java.util.List;

public interface OnGuardCmdCallback {
    void onGuardCmdSuccess(List<GuardCmdItem> guardCmdItems);
    void onGuardCmdFail(String code, String msg);
}
