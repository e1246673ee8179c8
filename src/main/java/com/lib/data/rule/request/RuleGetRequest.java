/*
 * Serializable request object carrying one device id for a rule query.
 */
package com.lib.data.rule.request;

import com.lib.network.http.BaseRequest;

import java.io.Serializable;

public class RuleGetRequest extends BaseRequest implements Serializable{


    private String duid;
    /**
     * Starts as "all", and nothing shown reassigns it.
     */
    private String confType = "all";


    public RuleGetRequest(String duid) {
        this.duid = duid;
    }

    private static final long serialVersionUID = -462585310490547525L;


}
