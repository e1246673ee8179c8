/*
 * Request body holding a single duid, set once by the constructor and never changed.
 */
package com.lib.data.cmd.request;

import com.lib.network.http.BaseRequest;

public class CmdGetRequest extends BaseRequest {
    private String duid;

    public CmdGetRequest(String duid) {
        this.duid = duid;
    }
}
