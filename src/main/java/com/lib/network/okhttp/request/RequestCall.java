/*
 * Wraps one built Request; execute runs it synchronously on the shared OkHttpClient and blocks the
 * calling thread until a response arrives or an IOException is thrown.
 */
package com.lib.network.okhttp.request;

import com.lib.network.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * A built request, run on the shared client.
 */
public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public Response execute() throws IOException {
        return OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute();
    }
}
