/*
 * Fetches a device's app list: the constructor builds a Retrofit client against the shared host
 * and binds AppListApi, and fetch turns the request into form fields and calls that endpoint.
 */
package com.drabenex.panda.component.manager.app.add.api;

import com.lib.network.NetConstance;
import com.lib.network.http.FetcherStatusResponse;
import com.lib.network.http.HttpBaseFetcher;
import com.drabenex.panda.component.manager.app.add.api.request.AppListRequest;
import com.drabenex.panda.component.manager.app.add.api.response.AppListData;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 获取APP列表
 */
public class AppListFetcher extends HttpBaseFetcher<AppListRequest, FetcherStatusResponse<AppListData>> {
    private AppListApi mApi;

    public AppListFetcher() {
        super();
        mApi = createRetrofit(getBaseUrl()).create(AppListApi.class);
    }

    @Override
    public Observable<FetcherStatusResponse<AppListData>> fetch(AppListRequest request) {
        // Any network or parsing error is swapped for an empty FetcherStatusResponse, so
        // subscribers get one value instead of onError and must check that response themselves.
        return mApi.getAppList(request.getRequestMap(request))
                .onErrorReturn(new Function<Throwable, FetcherStatusResponse<AppListData>>() {
                    @Override
                    public FetcherStatusResponse<AppListData> apply(Throwable throwable) throws Exception {
                        return new FetcherStatusResponse<AppListData>();
                    }
                });
    }

    @Override
    protected String getBaseUrl() {
        return NetConstance.getHost();
    }
}
