package com.lib.network.okhttp.callback;

import okhttp3.Response;

/**
 * Turns a finished response into a result of type T; progress reports arrive on the main thread.
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public void inProgress(float progress, long total, int id) {
    }
}
