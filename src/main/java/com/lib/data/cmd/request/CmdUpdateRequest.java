/*
 * Request body carrying one device's duid and the CmdItem command to set on it; both fields stay
 * null until the caller sets them.
 */
package com.lib.data.cmd.request;

import com.lib.data.cmd.data.CmdItem;
import com.lib.network.http.BaseRequest;

/**
 * Request body for setting the command of one device.
 */
public class CmdUpdateRequest extends BaseRequest {
    private String duid;
    private CmdItem cmd;

    public String getDuid() {
        return duid;
    }

    public void setDuid(String duid) {
        this.duid = duid;
    }

    public CmdItem getCmd() {
        return cmd;
    }

    public void setCmd(CmdItem cmd) {
        this.cmd = cmd;
    }
}
