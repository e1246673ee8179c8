package com.lib.data.app.request;

import com.lib.network.http.BaseRequest;

import java.util.List;

/**
 * Request body for the icons of the given packages.
 */
public class AppIconRequest extends BaseRequest {
    private List<String> packageIds;

    public AppIconRequest(List<String> packageIds) {
        this.packageIds = packageIds;
    }
}
