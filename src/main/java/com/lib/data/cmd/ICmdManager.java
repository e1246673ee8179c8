/*
 * Contract for reading, updating and deleting a device's command by duid, and for listing or
 * updating guard items that pair a device with its command; results arrive through callbacks.
 */
package com.lib.data.cmd;

import com.lib.data.cmd.callback.OnCmdCallback;
import com.lib.data.cmd.callback.OnGuardCmdCallback;
import com.lib.data.cmd.data.CmdItem;
import com.lib.data.cmd.data.GuardCmdItem;

public interface ICmdManager {
    void getCmd(String duid,OnCmdCallback callback);

    void updateCmd(String duid,CmdItem cmdItem,OnCmdCallback callback);

    void deleteCmd(String duid,CmdItem cmdItem, OnCmdCallback callback);

    void getGuardCmdList(final OnGuardCmdCallback callback);

    void updateGuardCmdItem(GuardCmdItem guardCmdItem, OnGuardCmdCallback callback);
}
