/*
 * Builds the Retrofit client for MyOrderApi against NetConstance's host and exposes the order-list
 * call.
 */
package com.drabenex.panda.component.me.order.api;

import com.lib.network.NetConstance;
import com.lib.network.http.FetcherStatusResponse;
import com.lib.network.http.HttpBaseFetcher;
import com.drabenex.panda.component.me.order.model.OrderListResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;

public class OrderListFetcher extends HttpBaseFetcher {
    private MyOrderApi mApi;

    public OrderListFetcher() {
        mApi = createRetrofit(getBaseUrl()).create(MyOrderApi.class);
    }

    public Observable<FetcherStatusResponse<OrderListResponse>> getOrderList() {
        // The request is sent with an empty parameter map. Any error is replaced by a newly
        // constructed response. Because the subscriber in MyOrderModel passes only a success
        // consumer, it receives an object on failure too and decides the outcome in its parse
        // step.
        return mApi.getOrderList(new HashMap<>())
                .onErrorReturn(new Function<Throwable, FetcherStatusResponse<OrderListResponse>>() {
                    @Override
                    public FetcherStatusResponse<OrderListResponse> apply(Throwable throwable) throws Exception {
                        return new FetcherStatusResponse<>();
                    }
                });
    }

    @Override
    protected String getBaseUrl() {
        return NetConstance.getHost();
    }
}
