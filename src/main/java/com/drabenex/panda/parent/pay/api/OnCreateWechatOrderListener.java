/*
 * Callback pair that receives either the created order's data or an error code and message.
 */
package com.drabenex.panda.parent.pay.api;

import com.drabenex.panda.parent.pay.api.response.CreateWechatOrderData;

public interface OnCreateWechatOrderListener {

    void OnCreateWechatOrderSuccess(CreateWechatOrderData data);

    void OnCreateWechatOrderFail(String errorCode,String errorMsg);
}
