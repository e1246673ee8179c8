/*
 * Response payload wrapping one CmdItem under the cmd field, serializable together with its item.
 */
package com.lib.data.cmd.data;

import java.io.Serializable;

public class CmdData implements Serializable {
    private static final long serialVersionUID = 6737384381048155845L;

    private CmdItem cmd;

    public CmdItem getCmd() {
        return cmd;
    }

    public void setCmd(CmdItem cmd) {
        this.cmd = cmd;
    }
}
