/*
 * Retrofit interface posting a device status request as the body to the status endpoint.
 */
package com.lib.data.status.api;

import com.lib.network.http.FetcherStatusResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DeviceStatusApi {

    /**
     * Called by DeviceStatusFetcher.getDeviceStatus to get device statuses.
     */
    @POST("/api/device/status/get")
    Observable<FetcherStatusResponse<DeviceStatusResponse>> getRuleList(@Body DeviceStatusRequest body);

}
