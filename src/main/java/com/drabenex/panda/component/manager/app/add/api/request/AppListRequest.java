/*
 * Carries the device id for the app-list call; the map from getRequestMap is what the fetcher
 * sends as form fields.
 */
package com.drabenex.panda.component.manager.app.add.api.request;

import com.lib.network.http.BaseRequest;

import java.io.Serializable;

/**
 * 获取APP列表
 */
public class AppListRequest extends BaseRequest implements Serializable {
    private static final long serialVersionUID = 7664425551358743797L;
    private String duid;

    public AppListRequest(String duid) {
        this.duid = duid;
    }
}
