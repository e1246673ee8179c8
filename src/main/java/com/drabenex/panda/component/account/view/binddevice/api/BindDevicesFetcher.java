/*
 * Builds the device-binding Retrofit service against the host from NetConstance and exposes both
 * calls with empty parameter maps. Each call replaces any upstream error with a blank status
 * response, so subscribers get a value instead of onError and must check that response's fields.
 */
package com.drabenex.panda.component.account.view.binddevice.api;

import com.lib.network.NetConstance;
import com.lib.network.http.FetcherStatusResponse;
import com.lib.network.http.HttpBaseFetcher;
import com.drabenex.panda.component.account.view.binddevice.api.response.CaptchaData;
import com.drabenex.panda.component.account.view.binddevice.api.response.QRCodeData;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;

import retrofit2.Retrofit;

public class BindDevicesFetcher extends HttpBaseFetcher {
    private BindDevicesApi mBindDevicesApi;

    /**
     * The service is created once here, so the base URL is read at construction and a later host
     * change does not affect an existing fetcher.
     */
    public BindDevicesFetcher() {
        Retrofit retrofit = createRetrofit(getBaseUrl());
        this.mBindDevicesApi = retrofit.create(BindDevicesApi.class);
    }

    @Override
    protected String getBaseUrl() {
        return NetConstance.getHost();
    }

    public Observable<FetcherStatusResponse<CaptchaData>> getCaptcha() {
        return mBindDevicesApi.getCaptcha(new HashMap<String, Object>())
                .onErrorReturn(new Function<Throwable, FetcherStatusResponse<CaptchaData>>() {
                    @Override
                    public FetcherStatusResponse<CaptchaData> apply(Throwable throwable) throws Exception {
                        // The stream completes normally with a default-constructed response, so
                        // the error itself is dropped.
                        return new FetcherStatusResponse<>();
                    }
                });
    }

    public Observable<FetcherStatusResponse<QRCodeData>> getQRCode() {
        return mBindDevicesApi.getQRCode(new HashMap<String, Object>())
                .onErrorReturn(new Function<Throwable, FetcherStatusResponse<QRCodeData>>() {
                    @Override
                    public FetcherStatusResponse<QRCodeData> apply(Throwable throwable) throws Exception {
                        return new FetcherStatusResponse<>();
                    }
                });
    }
}
