/*
 * Result of the phone login, holding phone, ptoken, puid, fgid and a purchase count as plain bean
 * properties. DevicesData extends this class, so the group-lookup reply exposes the same fields.
 */
package com.drabenex.panda.component.account.view.smslogin.api.response;

import java.io.Serializable;

public class LoginData implements Serializable {

    private static final long serialVersionUID = -1862057507375803350L;
    private String phone;
    private String ptoken;
    private String puid;
    private String fgid;
    /**
     * Primitive, so when the value is never set it stays 0 rather than null.
     */
    private int purchaseCount;

    public String getFgid() {
        return fgid;
    }

    public void setFgid(String fgid) {
        this.fgid = fgid;
    }

    public int getPurchaseCount() {
        return purchaseCount;
    }

    public void setPurchaseCount(int purchaseCount) {
        this.purchaseCount = purchaseCount;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPtoken() {
        return ptoken;
    }

    public void setPtoken(String ptoken) {
        this.ptoken = ptoken;
    }

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }
}
