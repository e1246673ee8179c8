package com.drabenex.panda.parent.pay.api.response;

/**
 * The state of a WeChat order from /api/store/wechat/query; "SUCCESS" when it is paid.
 */
public class QueryWechatOrderData {
    private String trade_state;

    public String getTrade_state() {
        return trade_state;
    }
}
