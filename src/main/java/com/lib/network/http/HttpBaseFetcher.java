/*
 * Base fetcher that builds Retrofit on an OkHttp client with CommonParamInterceptor added, and
 * supplies ResponseFormatDataCheckValid as the response checker. Subclasses provide getBaseUrl and
 * fetch, which returns null here.
 */
package com.lib.network.http;

import com.lib.network.http.fetcher.IResponseCheckValid;
import com.lib.network.http.fetcher.RetrofitFetcher;
import com.lib.network.okhttp.OkHttpUtils;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class HttpBaseFetcher<T, U> extends RetrofitFetcher<T, U> {

    protected Retrofit createRetrofit(String baseUrl) {

        return createRetrofit(null, baseUrl);
    }
    @Override
    protected Retrofit createRetrofit(OkHttpClient okHttpClient, String baseUrl) {

        // A caller-supplied client is used as given; otherwise the shared client from OkHttpUtils
        // is used.
        OkHttpClient okClient = (okHttpClient != null) ? okHttpClient : getOkHttpClient();

        // newBuilder copies the client, so the interceptor goes only into this copy and the passed
        // or shared client keeps its own interceptor list.
        okClient = okClient.newBuilder().addInterceptor(new CommonParamInterceptor()).build();

        // A base URL from getBaseUrl takes precedence; otherwise the baseUrl parameter is used.
        String url = getBaseUrl();
        return super.createRetrofit(okClient, url != null ? url : baseUrl);
    }

    @Override
    public Observable<U> fetch(T t) {
        return null;
    }

    protected String getBaseUrl() {
        return null;
    }

    @Override
    protected IResponseCheckValid getResponseCheckValid() {
        // A fresh checker is returned on each call; it keeps no state between calls.
        return new ResponseFormatDataCheckValid();
    }

    private OkHttpClient getOkHttpClient(){
        return OkHttpUtils.getInstance().getOkHttpClient();
    }

}
