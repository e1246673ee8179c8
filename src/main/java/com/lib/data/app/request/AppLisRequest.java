/*
 * Request body holding just the duid given to its constructor.
 */
package com.lib.data.app.request;

import com.lib.network.http.BaseRequest;

public class AppLisRequest extends BaseRequest {
    private String duid;

    public AppLisRequest(String duid) {
        this.duid = duid;
    }
}
