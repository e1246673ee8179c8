/*
 * Creates the Retrofit API against the host from NetConstance and wraps both calls so that any
 * error becomes an empty FetcherStatusResponse instead of an error signal. Subscribers therefore
 * always receive a response object and must inspect its fields to tell failure from success.
 */
package com.lib.data.app.api;

import com.lib.data.app.request.AppIconRequest;
import com.lib.data.app.request.AppLisRequest;
import com.lib.data.app.response.AppIconData;
import com.lib.data.app.response.AppListData;
import com.lib.network.NetConstance;
import com.lib.network.http.FetcherStatusResponse;
import com.lib.network.http.HttpBaseFetcher;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class AppManagerFetcher extends HttpBaseFetcher {

    private AppManagerApi mApi;

    public AppManagerFetcher() {
        // getBaseUrl is overridden below, so the host is read once, when the fetcher is built.
        this.mApi = createRetrofit(getBaseUrl()).create(AppManagerApi.class);
    }

    @Override
    protected String getBaseUrl() {
        return NetConstance.getHost();
    }

    public Observable<FetcherStatusResponse<AppListData>> getAppList(AppLisRequest appLisRequest) {
        return mApi.getAppList(appLisRequest).onErrorReturn(new Function<Throwable, FetcherStatusResponse<AppListData>>() {
            @Override
            public FetcherStatusResponse<AppListData> apply(Throwable throwable) throws Exception {
                // The throwable itself is not passed on; only the default response reaches
                // subscribers.
                return new FetcherStatusResponse<>();
            }
        });
    }

    public Observable<FetcherStatusResponse<AppIconData>> getAppIcon(AppIconRequest appIconRequest) {
        return mApi.getAppIcon(appIconRequest).onErrorReturn(new Function<Throwable, FetcherStatusResponse<AppIconData>>() {
            @Override
            public FetcherStatusResponse<AppIconData> apply(Throwable throwable) throws Exception {
                return new FetcherStatusResponse<>();
            }
        });
    }
}
