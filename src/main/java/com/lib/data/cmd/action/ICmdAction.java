/*
 * Backend operations that fetch or store one device's command by duid, reporting through
 * callbacks.
 */
package com.lib.data.cmd.action;

import com.lib.data.cmd.callback.OnCmdCallback;
import com.lib.data.cmd.data.CmdItem;

public interface ICmdAction {
    void getCmd(String duid, OnCmdCallback callback);

    void updateCmd(String duid, CmdItem cmdItem, OnCmdCallback callback);
}
