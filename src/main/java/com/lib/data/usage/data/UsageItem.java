/*
 * Holds one usage record for a packageId under a duid as plain fields with getters and setters.
 * Nothing here checks or relates the values to each other, and the long fields read as 0 until
 * they are set.
 */
package com.lib.data.usage.data;

public class UsageItem {

    private String duid;
    private String packageId;
    /**
     * The time values are raw longs; this class fixes no unit or epoch, so whoever fills and reads
     * them must use the same one.
     */
    private long collectTime;
    private long totalTimeVisible;
    private long lastTimeVisible;
    private long firstTimeStamp;
    private long lastTimeStamp;

    public String getDuid() {
        return duid;
    }

    public void setDuid(String duid) {
        this.duid = duid;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public long getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(long collectTime) {
        this.collectTime = collectTime;
    }

    public long getTotalTimeVisible() {
        return totalTimeVisible;
    }

    public void setTotalTimeVisible(long totalTimeVisible) {
        this.totalTimeVisible = totalTimeVisible;
    }

    public long getLastTimeVisible() {
        return lastTimeVisible;
    }

    public void setLastTimeVisible(long lastTimeVisible) {
        this.lastTimeVisible = lastTimeVisible;
    }

    public long getFirstTimeStamp() {
        return firstTimeStamp;
    }

    public void setFirstTimeStamp(long firstTimeStamp) {
        this.firstTimeStamp = firstTimeStamp;
    }

    public long getLastTimeStamp() {
        return lastTimeStamp;
    }

    public void setLastTimeStamp(long lastTimeStamp) {
        this.lastTimeStamp = lastTimeStamp;
    }
}
