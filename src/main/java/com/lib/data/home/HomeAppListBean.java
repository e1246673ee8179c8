package com.lib.data.home;

import com.lib.data.app.data.AppItem;

import java.util.List;

/**
 * The apps newly installed on one device, for the home list.
 */
public class HomeAppListBean {

    private String duid;
    private List<AppItem> appItems;

    public String getDuid() {
        return duid;
    }

    public void setDuid(String duid) {
        this.duid = duid;
    }

    public List<AppItem> getAppItems() {
        return appItems;
    }

    public void setAppItems(List<AppItem> appItems) {
        this.appItems = appItems;
    }
}
