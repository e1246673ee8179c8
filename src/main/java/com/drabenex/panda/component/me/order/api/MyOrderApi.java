/*
 * Declares the Retrofit endpoint for the order list: a POST whose body is the given map, answered
 * with a status wrapper around OrderListResponse.
 */
package com.drabenex.panda.component.me.order.api;

import com.lib.network.http.FetcherStatusResponse;
import com.drabenex.panda.component.me.order.model.OrderListResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MyOrderApi {

    @POST("/api/store/order/get")
    Observable<FetcherStatusResponse<OrderListResponse>> getOrderList(@Body Map<String, Object> params);

}
