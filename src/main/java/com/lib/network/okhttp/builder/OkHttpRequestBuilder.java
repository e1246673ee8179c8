package com.lib.network.okhttp.builder;

import com.lib.network.okhttp.request.RequestCall;

import java.util.Map;

/**
 * Collects the parts of a request; build() makes the call.
 */
public abstract class OkHttpRequestBuilder {
    protected String url;
    protected Object tag;
    protected Map<String, String> headers;
    protected Map<String, String> params;
    protected int id;

    public OkHttpRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public abstract RequestCall build();
}
