/*
 * Retrofit declarations for the store's WeChat order endpoints, one to create an order and one to
 * query it. Each call posts the map's entries as form-encoded fields and emits a
 * FetcherStatusResponse that wraps the typed data.
 */
package com.drabenex.panda.parent.pay.api;

import com.lib.network.http.FetcherStatusResponse;
import com.drabenex.panda.parent.pay.api.response.CreateWechatOrderData;
import com.drabenex.panda.parent.pay.api.response.QueryWechatOrderData;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IPayApi {

    @FormUrlEncoded
    @POST("/api/store/wechat/create")
    Observable<FetcherStatusResponse<CreateWechatOrderData>> createWechatOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/api/store/wechat/query")
    Observable<FetcherStatusResponse<QueryWechatOrderData>> queryWechatOrder(@FieldMap Map<String, Object> params);
}
