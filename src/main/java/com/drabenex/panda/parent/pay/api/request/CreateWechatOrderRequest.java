package com.drabenex.panda.parent.pay.api.request;

import com.lib.network.http.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the body for creating a WeChat pay order. platform and invokeBy are fixed, the coupon code
 * is empty unless one is set, and any other field whose setter was never called is still put in
 * the map as null.
 */
public class CreateWechatOrderRequest extends BaseRequest {
    private String platform = "wechat";
    private String productid;
    private String totalAmount;
    private String currencyType;
    private String couponCode = "";
    private String invokeBy = "app";


    public void setProductid(String productid) {
        this.productid = productid;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    @Override
    public Map<String, Object> getRequestMap(Object any) {
        Map<String, Object> map = new HashMap<>();
        map.put("platform", platform);
        map.put("productid", productid);
        map.put("totalAmount", totalAmount);
        map.put("currencyType", currencyType);
        map.put("couponCode", couponCode);
        map.put("invokeBy", invokeBy);
        return map;
    }
}
