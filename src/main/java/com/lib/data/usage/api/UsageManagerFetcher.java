/*
 * Creates a Retrofit client for UsageManagerApi at the host from NetConstance and exposes its two
 * calls as observables that never signal an error. Each method turns a UsageRequest into form
 * fields by calling getRequestMap, passing the request to itself. It also replaces any failure
 * with an empty response, leaving callers to judge success from the response's fields.
 */
package com.lib.data.usage.api;

import com.lib.data.usage.data.ActionData;
import com.lib.data.usage.data.UsageData;
import com.lib.data.usage.request.UsageRequest;
import com.lib.network.NetConstance;
import com.lib.network.http.FetcherStatusResponse;
import com.lib.network.http.HttpBaseFetcher;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class UsageManagerFetcher extends HttpBaseFetcher {

    private UsageManagerApi mApi;

    public UsageManagerFetcher() {
        // getBaseUrl is invoked during construction, before any subclass state exists.
        mApi = createRetrofit(getBaseUrl()).create(UsageManagerApi.class);
    }

    public Observable<FetcherStatusResponse<UsageData>> getUsageList(UsageRequest request) {
        return mApi.getRuleList(request.getRequestMap(request))
                .onErrorReturn(new Function<Throwable, FetcherStatusResponse<UsageData>>() {
                    @Override
                    public FetcherStatusResponse<UsageData> apply(Throwable throwable) throws Exception {
                        return new FetcherStatusResponse<UsageData>();
                    }
                });
    }

    public Observable<FetcherStatusResponse<ActionData>> getDeviceAction(UsageRequest request) {
        return mApi.getDeviceAction(request.getRequestMap(request))
                .onErrorReturn(new Function<Throwable, FetcherStatusResponse<ActionData>>() {
                    @Override
                    public FetcherStatusResponse<ActionData> apply(Throwable throwable) throws Exception {
                        return new FetcherStatusResponse<ActionData>();
                    }
                });
    }

    @Override
    protected String getBaseUrl() {
        return NetConstance.getHost();
    }

}
