/*
 * Wraps the Retrofit endpoint for changing the mobile number. The constructor builds the proxy
 * against the shared host. modifyMobile turns any stream error into a default response, so
 * subscribers get a value rather than an error.
 */
package com.drabenex.panda.component.account.view.mobile.api;

import com.lib.network.NetConstance;
import com.lib.network.http.FetcherStatusResponse;
import com.lib.network.http.HttpBaseFetcher;
import com.drabenex.panda.component.account.view.mobile.api.request.ModifyMobileRequest;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class ModifyMobileFetcher extends HttpBaseFetcher {

    private ModifyMobileApi mApi;

    public ModifyMobileFetcher() {
        mApi = createRetrofit(getBaseUrl()).create(ModifyMobileApi.class);
    }

    public Observable<FetcherStatusResponse> modifyMobile(ModifyMobileRequest modifyMobileRequest) {
        // A failed call emits a freshly constructed FetcherStatusResponse, so callers must inspect
        // its fields to tell a failure from a success.
        return mApi.modifyMobile(modifyMobileRequest).onErrorReturn(new Function<Throwable, FetcherStatusResponse>() {
            @Override
            public FetcherStatusResponse apply(Throwable throwable) throws Exception {
                return new FetcherStatusResponse();
            }
        });
    }

    @Override
    protected String getBaseUrl() {
        return NetConstance.getHost();
    }


}
