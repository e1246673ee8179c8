/*
 * Holds one command with its time, text and valid duration. It is Serializable so that
 * LocalDataManager can write it to a per-device cache file and read it back; an empty instance
 * stands in when no file exists.
 */
package com.lib.data.cmd.data;

import java.io.Serializable;

public class CmdItem implements Serializable {

    private static final long serialVersionUID = -2655229336277299208L;

    //指令时间
    private long cmdTime;
    //指令
    private String cmdLine;
    //指令有效时长
    private long timeLen;

    public long getCmdTime() {
        return cmdTime;
    }

    public void setCmdTime(long cmdTime) {
        this.cmdTime = cmdTime;
    }

    public String getCmdLine() {
        return cmdLine;
    }

    public void setCmdLine(String cmdLine) {
        this.cmdLine = cmdLine;
    }

    public long getTimeLen() {
        return timeLen;
    }

    public void setTimeLen(long timeLen) {
        this.timeLen = timeLen;
    }

}
