/*
 * Carries the prepaid order id given at construction and sends it as the single "preorderid" entry
 * of a new map; a null id goes in as null.
 */
package com.drabenex.panda.parent.pay.api.request;

import com.lib.network.http.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class QueryWechatOrderRequest extends BaseRequest {
    private String preorderid;

    public QueryWechatOrderRequest(String preorderid) {
        this.preorderid = preorderid;
    }

    @Override
    public Map<String, Object> getRequestMap(Object any) {
        Map<String, Object> map = new HashMap<>();
        map.put("preorderid", preorderid);
        return map;
    }
}
