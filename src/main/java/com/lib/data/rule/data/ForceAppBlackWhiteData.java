package com.lib.data.rule.data;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * One page of an app that can be forced shut. appPageId is the key into the force-app switch map;
 * flag is copied from that map on the client.
 */
public class ForceAppBlackWhiteData implements Serializable {
    private static final long serialVersionUID = -8253460291744417202L;

    private String packageId;
    private String appPageId;
    private Desc desc;
    private String flag;

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getAppPageId() {
        return appPageId;
    }

    public void setAppPageId(String appPageId) {
        this.appPageId = appPageId;
    }

    public Desc getDesc() {
        return desc;
    }

    public void setDesc(Desc desc) {
        this.desc = desc;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Only the exact flag "disable" counts as forbidden, as for the website categories.
     */
    public boolean isForbid() {
        return !TextUtils.isEmpty(flag) && flag.equals("disable");
    }

    /**
     * Display name of the page.
     */
    public static class Desc implements Serializable {
        private static final long serialVersionUID = 3029120944061271635L;

        private String cn;

        public String getCn() {
            return cn;
        }

        public void setCn(String cn) {
            this.cn = cn;
        }
    }
}
