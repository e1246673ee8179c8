/*
 * Receives the result of a payment: success, or failure with a code and a message.
 */
package com.drabenex.panda.parent.pay;

public interface OnPayListener {
    void onPaySuccess();
    void onPayFail(String code, String errMsg);
}
