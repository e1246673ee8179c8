/*
 * Turns the collected request parts into an OkHttp Request wrapped in a RequestCall. build appends
 * params to the URL's query, chooses the body, and sets tag and method, then adds headers.
 */
package com.lib.network.okhttp.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A request with any method. The body is requestBody, else content as plain text, else none;
 * params go into the query.
 */
public class OtherRequest {
    private static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");

    private final RequestBody requestBody;
    private final String method;
    private final String content;
    private final String url;
    private final Object tag;
    private final Map<String, String> params;
    private final Map<String, String> headers;
    private final int id;

    public OtherRequest(RequestBody requestBody, String content, String method, String url, Object tag,
                        Map<String, String> params, Map<String, String> headers, int id) {
        this.requestBody = requestBody;
        this.content = content;
        this.method = method;
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.id = id;
    }

    public RequestCall build() {
        // HttpUrl.get throws IllegalArgumentException for a URL it cannot parse, so a bad url
        // fails at build time, not at execution.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Each key and value is encoded and appended after any query already in url:
                // ".../a?x=1" with params {y=2} gives ".../a?x=1&y=2".
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        RequestBody body = requestBody;
        // An explicit requestBody wins; content is sent as UTF-8 plain text only when requestBody
        // is null.
        if (body == null && content != null) {
            body = RequestBody.create(MEDIA_TYPE_PLAIN, content);
        }
        // OkHttp's method throws IllegalArgumentException if GET or HEAD gets a body, or if POST,
        // PUT or PATCH gets none.
        Request.Builder builder = new Request.Builder().url(urlBuilder.build()).tag(tag).method(method, body);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // addHeader keeps earlier values with the same name instead of replacing them.
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        return new RequestCall(builder.build());
    }
}
