/*
 * Pairs a device with its command item, as delivered in lists to OnGuardCmdCallback. Unlike
 * CmdItem it is not Serializable.
 */
package com.lib.data.cmd.data;

import com.lib.service.common.IDevice;

public class GuardCmdItem {

    private IDevice device;
    private CmdItem cmdItem;
    public IDevice getDevice() {
        return device;
    }

    public void setDevice(IDevice device) {
        this.device = device;
    }

    public CmdItem getCmdItem() {
        return cmdItem;
    }

    public void setCmdItem(CmdItem cmdItem) {
        this.cmdItem = cmdItem;
    }


}
