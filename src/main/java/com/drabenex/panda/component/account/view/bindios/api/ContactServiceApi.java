/*
 * Declares the GET call for public config. The map entries become URL query parameters, and the
 * body parses into CsWechatData.
 */
package com.drabenex.panda.component.account.view.bindios.api;

import com.lib.network.http.FetcherStatusResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ContactServiceApi {
    @GET("/api/config/public/get")
    Observable<FetcherStatusResponse<CsWechatData>> getConfig(@QueryMap Map<String, Object> queryMap);

}
