/*
 * Request body that carries only a duid, given once to the constructor.
 */
package com.lib.data.usage.request;

import com.lib.network.http.BaseRequest;

public class UsageRequest extends BaseRequest {
    private String duid;

    public UsageRequest(String duid) {
        this.duid = duid;
    }
}
