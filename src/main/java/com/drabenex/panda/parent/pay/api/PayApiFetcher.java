/*
 * Builds the Retrofit client for IPayApi against the host from NetConstance and exposes the
 * create-order and query-order calls as Observables. Both calls turn the request into form fields
 * through its getRequestMap and replace any error with a default FetcherStatusResponse.
 * Subscribers therefore only ever receive a value and never an error, and callers must inspect the
 * response fields to tell a failure apart.
 */
package com.drabenex.panda.parent.pay.api;

import com.lib.network.NetConstance;
import com.lib.network.http.FetcherStatusResponse;
import com.lib.network.http.HttpBaseFetcher;
import com.drabenex.panda.parent.pay.api.request.CreateWechatOrderRequest;
import com.drabenex.panda.parent.pay.api.request.QueryWechatOrderRequest;
import com.drabenex.panda.parent.pay.api.response.CreateWechatOrderData;
import com.drabenex.panda.parent.pay.api.response.QueryWechatOrderData;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import retrofit2.Retrofit;

public class PayApiFetcher extends HttpBaseFetcher {

    private IPayApi mApi;

    public PayApiFetcher() {
        // getBaseUrl is called during construction, so the host is read once, when the fetcher is
        // created.
        Retrofit retrofit = createRetrofit(getBaseUrl());
        mApi = retrofit.create(IPayApi.class);
    }

    @Override
    protected String getBaseUrl() {
        return NetConstance.getHost();
    }

    public Observable<FetcherStatusResponse<CreateWechatOrderData>> createWechatOrder(CreateWechatOrderRequest rq) {
        return mApi.createWechatOrder(rq.getRequestMap(rq))
                .onErrorReturn(new Function<Throwable, FetcherStatusResponse<CreateWechatOrderData>>() {
                            @Override
                            public FetcherStatusResponse<CreateWechatOrderData> apply(Throwable throwable) throws Exception {
                                return new FetcherStatusResponse<>();
                            }
                        }
                );
    }

    public Observable<FetcherStatusResponse<QueryWechatOrderData>> queryWechatOrder(QueryWechatOrderRequest rq){
        return mApi.queryWechatOrder(rq.getRequestMap(rq))
                .onErrorReturn(new Function<Throwable, FetcherStatusResponse<QueryWechatOrderData>>() {
                            @Override
                            public FetcherStatusResponse<QueryWechatOrderData> apply(Throwable throwable) throws Exception {
                                return new FetcherStatusResponse<>();
                            }
                        }
                );
    }
}
