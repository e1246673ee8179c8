/*
 * Retrofit interface for the two usage endpoints. Each sends form-encoded fields built by
 * UsageRequest.getRequestMap and returns the standard status response wrapper.
 */
package com.lib.data.usage.api;

import com.lib.data.usage.data.ActionData;
import com.lib.data.usage.data.UsageData;
import com.lib.network.http.FetcherStatusResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UsageManagerApi {

    /**
     * Called by UsageManagerFetcher.getUsageList once per device id to fetch that device's usage.
     */
    @FormUrlEncoded
    @POST("/api/device/usage/get")
    Observable<FetcherStatusResponse<UsageData>> getRuleList(@FieldMap Map<String, Object> fields);

    @FormUrlEncoded
    @POST("/api/device/action/get")
    Observable<FetcherStatusResponse<ActionData>> getDeviceAction(@FieldMap Map<String, Object> fields);

}
