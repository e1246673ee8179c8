package com.lib.data.app.data;

/**
 * One installed app of a device, as the app list returns it. packageName is the app's display
 * name; created_time is "yyyy-MM-dd HH:mm:ss".
 */
public class AppItem {

    private String packageId;
    private String packageName;
    private String created_time;

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }
}
