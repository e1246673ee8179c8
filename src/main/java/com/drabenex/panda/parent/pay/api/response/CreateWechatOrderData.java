package com.drabenex.panda.parent.pay.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat order made by /api/store/wechat/create: the fields of WeChat's PayReq, and the
 * server's own order id (preorderid) that the pay status screen queries.
 */
public class CreateWechatOrderData {
    private String appid;
    private String noncestr;
    @SerializedName("package")
    private String packageX;
    private String partnerid;
    private String prepayid;
    private String sign;
    private String timestamp;
    private String preorderid;

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPreorderid() {
        return preorderid;
    }
}
