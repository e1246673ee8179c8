/*
 * Contract for payment requests: starting a WeChat order with a result listener, and releasing
 * pending work in onDestroy.
 */
package com.drabenex.panda.parent.pay.api;

import com.drabenex.panda.parent.pay.api.request.CreateWechatOrderRequest;

public interface IPayAction {

    void createWechatOrder(CreateWechatOrderRequest rq, OnCreateWechatOrderListener listener);

    void onDestroy();
}
