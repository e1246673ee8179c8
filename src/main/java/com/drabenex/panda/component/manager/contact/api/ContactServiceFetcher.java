/*
 * Builds a Retrofit proxy for the contact API against the shared host and exposes one call that
 * requests the public configuration with caller-supplied query parameters. Any error from the
 * request is swallowed and replaced by a default response, so subscribers receive a normal
 * emission instead of onError.
 */
package com.drabenex.panda.component.manager.contact.api;

import com.lib.network.NetConstance;
import com.lib.network.http.FetcherStatusResponse;
import com.lib.network.http.HttpBaseFetcher;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Map;

public class ContactServiceFetcher extends HttpBaseFetcher {

    private ContactServiceApi mContactServiceApi;

    public ContactServiceFetcher() {
        super();
        // The host is read once here, and the resulting proxy is reused for every call this
        // instance makes.
        mContactServiceApi = createRetrofit(getBaseUrl()).create(ContactServiceApi.class);
    }

    @Override
    protected String getBaseUrl() {
        return NetConstance.getHost();
    }

    public Observable<FetcherStatusResponse<CsWechatData>> getCaptcha(
            Map<String, Object> map) {
        return mContactServiceApi.getConfig(map)
                // on failure, emit an empty response instead of an error
                .onErrorReturn(new Function<Throwable, FetcherStatusResponse<CsWechatData>>() {
                    @Override
                    public FetcherStatusResponse<CsWechatData> apply(Throwable throwable)
                            throws Exception {
                        // A newly constructed response replaces the error, so subscribers must
                        // check its fields to tell it apart from a real reply.
                        return new FetcherStatusResponse<>();
                    }
                });
    }

}
