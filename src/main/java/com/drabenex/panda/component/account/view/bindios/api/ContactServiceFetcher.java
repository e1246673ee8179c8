/*
 * Builds the config service against the NetConstance host and exposes the config lookup. It
 * replaces any error with a blank status response, so subscribers see a value rather than onError.
 */
package com.drabenex.panda.component.account.view.bindios.api;

import com.lib.network.NetConstance;
import com.lib.network.http.FetcherStatusResponse;
import com.lib.network.http.HttpBaseFetcher;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Map;

import retrofit2.Retrofit;

public class ContactServiceFetcher extends HttpBaseFetcher {

    private ContactServiceApi mContactServiceApi;

    public ContactServiceFetcher() {
        Retrofit retrofit = createRetrofit(getBaseUrl());
        this.mContactServiceApi = retrofit.create(ContactServiceApi.class);
    }

    @Override
    protected String getBaseUrl() {
        return NetConstance.getHost();
    }

    /**
     * Passes the caller's map unchanged as query parameters of the config GET call.
     * ContactServiceModel calls it with confName set to csWechat.
     */
    public Observable<FetcherStatusResponse<CsWechatData>> getCaptcha(Map<String, Object> queryMap) {
        return mContactServiceApi.getConfig(queryMap).onErrorReturn(new Function<Throwable, FetcherStatusResponse<CsWechatData>>() {
            @Override
            public FetcherStatusResponse<CsWechatData> apply(Throwable throwable) throws Exception {
                return new FetcherStatusResponse<>();
            }
        });
    }
}
