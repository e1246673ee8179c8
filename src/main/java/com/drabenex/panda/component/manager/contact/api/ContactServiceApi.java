/*
 * Declares the Retrofit GET endpoint for public configuration. Each entry of the given map is sent
 * as a query parameter, and the parsed response comes back as an Observable.
 */
package com.drabenex.panda.component.manager.contact.api;

import com.lib.network.http.FetcherStatusResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ContactServiceApi {

    /**
     * 获取公共配置
     *
     * @param map query parameters
     * @return observable
     */
    @GET("/api/config/public/get")
    Observable<FetcherStatusResponse<CsWechatData>> getConfig(@QueryMap Map<String, Object> map);
}
