package com.lib.data.app.response;

import com.lib.data.app.data.AppItem;

import java.util.List;

/**
 * Response payload of the app list; apps stays null until set.
 */
public class AppListData {
    private List<AppItem> apps;

    public List<AppItem> getApps() {
        return apps;
    }

    public void setApps(List<AppItem> apps) {
        this.apps = apps;
    }
}
