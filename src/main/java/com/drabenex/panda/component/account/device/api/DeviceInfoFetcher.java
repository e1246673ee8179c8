/*
 * Sends the device remark, device removal and account refresh requests through a Retrofit
 * DevicesInfoApi built once, in the constructor, against NetConstance.getHost(). Each method
 * passes its map on as form fields. It swaps any stream error for a newly constructed
 * FetcherStatusResponse, so subscribers in DeviceInfoAction receive a value instead of an error
 * and judge success only by its result field.
 */
package com.drabenex.panda.component.account.device.api;

import com.lib.network.NetConstance;
import com.lib.network.http.FetcherStatusResponse;
import com.lib.network.http.HttpBaseFetcher;
import com.drabenex.panda.component.account.device.response.AccountRefreshData;
import com.drabenex.panda.component.account.view.binddevice.api.response.CaptchaData;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Map;

public class DeviceInfoFetcher extends HttpBaseFetcher {

    private DevicesInfoApi mDevicesInfoApi;

    public DeviceInfoFetcher() {
        // The Retrofit service is created once per fetcher instance. DeviceInfoAction keeps one
        // fetcher for its lifetime.
        mDevicesInfoApi = createRetrofit(getBaseUrl()).create(DevicesInfoApi.class);
    }

    @Override
    protected String getBaseUrl() {
        return NetConstance.getHost();
    }

    /**
     * Any failure, such as a network or parse error, becomes an empty response instead of
     * terminating the stream with an error.
     */
    public Observable<FetcherStatusResponse> setDeviceRemark(Map<String,Object> request) {
        return mDevicesInfoApi.setDeviceRemark(request)
                .onErrorReturn(new Function<Throwable, FetcherStatusResponse>() {
                    @Override
                    public FetcherStatusResponse<CaptchaData> apply(Throwable throwable) throws Exception {
                        return new FetcherStatusResponse<>();
                    }
                });
    }

    public Observable<FetcherStatusResponse> deleteDevice(Map<String,Object> request) {
        return mDevicesInfoApi.deleteDevice(request)
                .onErrorReturn(new Function<Throwable, FetcherStatusResponse>() {
                    @Override
                    public FetcherStatusResponse<CaptchaData> apply(Throwable throwable) throws Exception {
                        return new FetcherStatusResponse<>();
                    }
                });
    }

    /**
     * Same error replacement; the empty response has no data, which parseAccountRefresh treats as
     * nothing to update.
     */
    public Observable<FetcherStatusResponse<AccountRefreshData>> accountRefresh(Map<String,Object> request) {
        return mDevicesInfoApi.accountRefresh(request)
                .onErrorReturn(new Function<Throwable, FetcherStatusResponse<AccountRefreshData>>() {
                    @Override
                    public FetcherStatusResponse<AccountRefreshData> apply(Throwable throwable) throws Exception {
                        return new FetcherStatusResponse<>();
                    }
                });
    }
}
