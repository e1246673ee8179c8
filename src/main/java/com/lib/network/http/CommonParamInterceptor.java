/*
 * OkHttp interceptor that merges the common parameters from the registered IHttpCommonParamApi
 * service into outgoing requests, never overriding a key the request already has and skipping
 * empty values. GET requests get them as query parameters, form bodies as extra fields, and
 * JSON-object bodies with a content type as extra top-level properties. Multipart bodies, bodiless
 * non-GET requests and bodies that fail to parse as JSON pass through unchanged, as does every
 * request when no service is registered.
 */
package com.lib.network.http;

import android.text.TextUtils;

import com.lib.service.api.IHttpCommonParamApi;
import com.lib.service.core.Servicer;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonParamInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request tempRequest = chain.request();

        IHttpCommonParamApi constantService = Servicer.getInstance().getService(IHttpCommonParamApi.class);
        // With no registered service there is nothing to add, so the request goes out as is.
        if (constantService == null) {
            return chain.proceed(tempRequest);
        }

        // Matched case-insensitively; for GET only the URL is rebuilt.
        if(tempRequest.method().equalsIgnoreCase("GET")) {
            Request newRequest;
            HttpUrl.Builder urlBuilder = tempRequest.url().newBuilder();

            // The decoded query names already present are passed in, so a URL that already carries
            // one of the common keys keeps its own value and gets no duplicate.
            addGetCommonParams(constantService, urlBuilder, tempRequest.url().queryParameterNames());

            // addGetCommonParams adds to urlBuilder in place, so building it here includes the
            // added parameters.
            HttpUrl url = urlBuilder.build();
            newRequest = tempRequest.newBuilder().url(url).build();
            return chain.proceed(newRequest);
        }

        if(tempRequest.body() instanceof FormBody) {
            FormBody.Builder builder = new FormBody.Builder();
            FormBody body = (FormBody) tempRequest.body();
            // Decoded names feed the duplicate check, while the pairs are copied in encoded form
            // so that their original encoding is kept.
            List<String> keyNames = new ArrayList<>();
            for (int i = 0; i < body.size(); i++) {
                keyNames.add(body.name(i));
                builder.addEncoded(body.encodedName(i), body.encodedValue(i));
            }
            // Common parameters are appended after the original fields.
            FormBody formBody = addFormCommonParams(constantService, builder, keyNames);
            // Keeps the original method, such as POST or PUT, and swaps in the rebuilt body.
            Request newRequest = tempRequest.newBuilder().method(tempRequest.method(), formBody).build();
            return chain.proceed(newRequest);
        }

        // Multipart bodies are sent without any common parameters.
        if(tempRequest.body() instanceof MultipartBody) {
            return chain.proceed(tempRequest);
        }

        // A non-GET request with no body has nowhere to carry the parameters.
        if (tempRequest.body() == null) {
            return chain.proceed(tempRequest);
        }

        // The body is copied into a buffer to be read as text, and the original body object is
        // still sent if the later steps fall through.
        Buffer buffer = new Buffer();
        tempRequest.body().writeTo(buffer);
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = tempRequest.body().contentType();
        // A body without a content type is sent unchanged.
        if (contentType != null) {
            // Falls back to UTF-8 when the media type names no charset.
            charset = contentType.charset(charset);
            if (charset != null) {
                String bodyString = buffer.readString(charset);

                try {
                    // Only text that parses as a JSON object is rewritten; anything else throws
                    // JSONException and the original request is sent.
                    JSONObject jsonObject = new JSONObject(bodyString);
                    Map<String, String> commParams = constantService.getRequestCommonParams();
                    if (commParams != null) {
                        for (Map.Entry<String, String> entry : commParams.entrySet()) {
                            // Keys already in the body win: for example, {"a":"1"} with common
                            // parameters a=9 and b=2 becomes {"a":"1","b":"2"}.
                            if (!jsonObject.has(entry.getKey())) {
                                if (!TextUtils.isEmpty(entry.getValue())) {
                                    jsonObject.put(entry.getKey(), entry.getValue());
                                }
                            }
                        }
                    }
                    // The body is re-serialised with the original content type, and the original
                    // text's whitespace is not kept.
                    RequestBody body = RequestBody.create(contentType, jsonObject.toString());
                    Request newRequest = tempRequest.newBuilder().method(tempRequest.method(), body).build();
                    return chain.proceed(newRequest);
                } catch(JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached by bodies with no content type and by bodies whose JSON failed to parse.
        return chain.proceed(tempRequest);
    }

    /**
     * Adds each common parameter whose name is not already in the query; TextUtils.isEmpty skips
     * both null and zero-length values.
     */
    private HttpUrl addGetCommonParams(IHttpCommonParamApi constantService, HttpUrl.Builder urlBuilder, final Set<String> keyNames) {
        Map<String, String> commParams = constantService.getRequestCommonParams();
        if (commParams != null) {
            for (Map.Entry<String, String> entry : commParams.entrySet()) {
                if (!keyNames.contains(entry.getKey())) {
                    if (!TextUtils.isEmpty(entry.getValue())) {
                        urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        return urlBuilder.build();
    }

    /**
     * Uses the same rule as GET, so a name already among the form fields is not added again; add
     * encodes the new name and value.
     */
    private FormBody addFormCommonParams(IHttpCommonParamApi constantService, FormBody.Builder bodyBuilder, final List<String> keyNames) {
        Map<String, String> commParams = constantService.getRequestCommonParams();
        if (commParams != null) {
            for (Map.Entry<String, String> entry : commParams.entrySet()) {
                if (!keyNames.contains(entry.getKey())) {
                    if (!TextUtils.isEmpty(entry.getValue())) {
                        bodyBuilder.add(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        return bodyBuilder.build();
    }
}
