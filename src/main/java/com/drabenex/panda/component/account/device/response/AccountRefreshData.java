/*
 * Holds the account fields returned by the account-refresh request. parseAccountRefresh copies
 * them into the stored DevicesData, with mobileNumber going into the phone field.
 */
package com.drabenex.panda.component.account.device.response;

import java.io.Serializable;

/**
 * 刷新用户信息返回Data
 */
public class AccountRefreshData implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java serialization from deriving a new one when the class
     * changes.
     */
    private static final long serialVersionUID = 8201721441719945429L;
    private String puid;
    private String mobileNumber;
    /**
     * Copied as is into the stored purchase count.
     */
    private int purchaseCount;
    private String fgid;

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public int getPurchaseCount() {
        return purchaseCount;
    }

    public void setPurchaseCount(int purchaseCount) {
        this.purchaseCount = purchaseCount;
    }

    public String getFgid() {
        return fgid;
    }

    public void setFgid(String fgid) {
        this.fgid = fgid;
    }
}
