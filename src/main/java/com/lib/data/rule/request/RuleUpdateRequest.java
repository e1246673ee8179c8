package com.lib.data.rule.request;

import com.lib.data.rule.data.RuleData;
import com.lib.network.http.BaseRequest;

/**
 * Request body for changing the rules of one device; conf holds only the parts being sent.
 */
public class RuleUpdateRequest extends BaseRequest {
    private String duid;
    private RuleData conf;

    public String getDuid() {
        return duid;
    }

    public void setDuid(String duid) {
        this.duid = duid;
    }

    public RuleData getConf() {
        return conf;
    }

    public void setConf(RuleData conf) {
        this.conf = conf;
    }
}
