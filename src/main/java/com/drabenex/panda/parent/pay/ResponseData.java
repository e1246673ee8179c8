package com.drabenex.panda.parent.pay;

/**
 * Answer to a bridge call, sent as JSON to window.HybridBridge.clientCallback: the caller's
 * callbackId and the data.
 */
public class ResponseData {
    private String callbackId;
    private Object data;

    public ResponseData(String callbackId) {
        this.callbackId = callbackId;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
