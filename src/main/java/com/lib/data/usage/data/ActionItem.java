package com.lib.data.usage.data;

/**
 * One attempt on the device to open a package, with the time it happened.
 */
public class ActionItem {

    private long actionTime;
    private String packageId;

    public long getActionTime() {
        return actionTime;
    }

    public void setActionTime(long actionTime) {
        this.actionTime = actionTime;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }
}
