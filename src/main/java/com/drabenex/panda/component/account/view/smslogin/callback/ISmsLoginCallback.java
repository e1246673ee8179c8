package com.drabenex.panda.component.account.view.smslogin.callback;

import com.drabenex.panda.component.account.view.smslogin.api.response.DevicesData;

/**
 * Receiver for an SMS login result. Success passes the device group data, and failure passes a
 * code and a message.
 */
public interface ISmsLoginCallback {
    /**
     * 成功回调
     */
    void onSmsLoginSuccess(DevicesData data);

    /**
     * 失败回调
     *
     * @param code 失败code
     * @param msg  失败消息提示
     */
    void onSmsLoginFail(String code, String msg);
}
