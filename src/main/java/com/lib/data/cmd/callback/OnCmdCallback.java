/*
 * Result callback for single-command operations: item on success, code and message on failure.
 */
package com.lib.data.cmd.callback;

import com.lib.data.cmd.data.CmdItem;

public interface OnCmdCallback {
    void onCmdSuccess(CmdItem cmdItem);
    void onCmdFail(String errorCode, String msg);
}
