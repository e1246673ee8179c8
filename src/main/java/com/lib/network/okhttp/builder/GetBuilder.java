/*
 * Builder for GET calls: build hands url, tag, the collected params, headers and id to
 * OtherRequest with no body.
 */
package com.lib.network.okhttp.builder;

import com.lib.network.okhttp.request.OtherRequest;
import com.lib.network.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a GET request; the parameters go into the query.
 */
public class GetBuilder extends OkHttpRequestBuilder implements HasParamsable {

    @Override
    public RequestCall build() {
        return new OtherRequest(null, null, "GET", url, tag, params, headers, id).build();
    }

    @Override
    public OkHttpRequestBuilder params(Map<String, String> params) {
        // Replaces the map whole; later addParams calls write into this same map.
        this.params = params;
        return this;
    }

    @Override
    public OkHttpRequestBuilder addParams(String key, String val) {
        if (this.params == null) {
            // LinkedHashMap keeps insertion order, so query parameters appear in the order they
            // were added.
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return this;
    }
}
