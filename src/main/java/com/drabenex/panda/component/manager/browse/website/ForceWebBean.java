/*
 * Holds one website category row: its display name, the page id that keys it in the server's flag
 * map, and the last flag received for it.
 */
package com.drabenex.panda.component.manager.browse.website;

import android.text.TextUtils;

public class ForceWebBean {

    private String forceName;

    /**
     * Server flag string; it stays null until setFlag is called.
     */
    private String flag;

    private String pageId;

    public ForceWebBean(String webName, String pageId) {
        this.forceName = webName;
        this.pageId = pageId;
    }

    public String getForceName() {
        return forceName;
    }

    public void setForceName(String forceName) {
        this.forceName = forceName;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * This is true only when flag is exactly "disable". Null, empty or any other value, including
     * "enable", counts as allowed.
     */
    public boolean isForbid() {
        return !TextUtils.isEmpty(flag) && flag.equals("disable");
    }
}
