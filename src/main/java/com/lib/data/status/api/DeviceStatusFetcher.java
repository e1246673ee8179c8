/*
 * Builds a Retrofit client for DeviceStatusApi against the host from NetConstance and wraps its
 * status call so that errors become an ordinary response.
 */
package com.lib.data.status.api;

import com.lib.network.NetConstance;
import com.lib.network.http.FetcherStatusResponse;
import com.lib.network.http.HttpBaseFetcher;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class DeviceStatusFetcher extends HttpBaseFetcher {

    private DeviceStatusApi mApi;

    public DeviceStatusFetcher() {
        // getBaseUrl is called from the constructor, so an override must not rely on subclass
        // fields, which are not yet set.
        mApi = createRetrofit(getBaseUrl()).create(DeviceStatusApi.class);
    }

    public Observable<FetcherStatusResponse<DeviceStatusResponse>> getDeviceStatus(DeviceStatusRequest mRequest) {
        return mApi.getRuleList(mRequest)
                .onErrorReturn(new Function<Throwable, FetcherStatusResponse<DeviceStatusResponse>>() {
                    @Override
                    public FetcherStatusResponse<DeviceStatusResponse> apply(Throwable throwable) throws Exception {
                        return new FetcherStatusResponse<DeviceStatusResponse>();
                    }
                });
    }

    @Override
    protected String getBaseUrl() {
        return NetConstance.getHost();
    }

}
