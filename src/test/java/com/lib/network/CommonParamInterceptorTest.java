/*
 * Builds an OkHttp client whose chain is CommonParamInterceptor followed by a last interceptor
 * that records the rewritten request and answers 200 with an empty JSON body, so no request leaves
 * the process. The common parameters come from a registered IHttpCommonParamApi giving sid, puid
 * and an empty ptoken. The test sends a GET, a form POST and a JSON POST and reads the recorded
 * URL or body to see which parameters were added.
 */
package com.lib.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.lib.network.http.CommonParamInterceptor;
import com.lib.service.api.IHttpCommonParamApi;
import com.lib.service.core.Servicer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/** The common parameters CommonParamInterceptor adds: missing and non-empty ones only, to GET, form and JSON. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonParamInterceptorTest {

    /**
     * Overwritten by each call, so every check reads the request of the call just made.
     */
    private Request sent;
    private OkHttpClient client;

    @Before
    public void setUp() {
        Servicer.getInstance().register(IHttpCommonParamApi.class, new IHttpCommonParamApi() {
            @Override
            public Map<String, String> getRequestCommonParams() {
                // LinkedHashMap keeps insertion order, which the form body check relies on: sid
                // before puid.
                Map<String, String> params = new LinkedHashMap<>();
                params.put("sid", "s-1");
                params.put("puid", "p-1");
                // An empty value, which must not be added.
                params.put("ptoken", "");
                return params;
            }
        });
        // the interceptor, then a last link that keeps the request instead of sending it
        client = new OkHttpClient.Builder().addInterceptor(new CommonParamInterceptor()).addInterceptor(chain -> {
            // chain.proceed is never called, so this link ends the chain.
            sent = chain.request();
            return new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), "{}")).build();
        }).build();
    }

    private String body() throws Exception {
        Buffer buffer = new Buffer();
        // writeTo copies the body's bytes into the buffer, which is read back as UTF-8 text.
        sent.body().writeTo(buffer);
        return buffer.readUtf8();
    }

    @Test
    public void addsMissingParamsToGetFormAndJson() throws Exception {
        client.newCall(new Request.Builder().url("http://127.0.0.1/a?sid=mine").build()).execute();
        // The request's own sid wins, the missing puid is added, and the empty ptoken is left out.
        assertEquals("mine", sent.url().queryParameter("sid"));
        assertEquals("p-1", sent.url().queryParameter("puid"));
        assertFalse(sent.url().queryParameterNames().contains("ptoken"));

        client.newCall(new Request.Builder().url("http://127.0.0.1/b")
                .post(new FormBody.Builder().add("duid", "d 1").build()).build()).execute();
        // The form keeps its own field first and then appends the added ones in map order; the
        // space in "d 1" is encoded as %20.
        assertEquals("duid=d%201&sid=s-1&puid=p-1", body());

        client.newCall(new Request.Builder().url("http://127.0.0.1/c").post(RequestBody.create(
                MediaType.parse("application/json; charset=UTF-8"), "{\"duid\":\"d1\",\"puid\":\"own\"}")).build()).execute();
        JSONObject json = new JSONObject(body());
        assertEquals("d1", json.getString("duid"));
        // The JSON body's own puid is kept while sid is added; the content type, charset included,
        // is unchanged.
        assertEquals("own", json.getString("puid"));
        assertEquals("s-1", json.getString("sid"));
        assertFalse(json.has("ptoken"));
        assertEquals("application/json; charset=UTF-8", sent.body().contentType().toString());
    }
}
