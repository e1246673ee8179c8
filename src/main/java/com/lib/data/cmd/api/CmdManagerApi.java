/*
 * Retrofit interface for the device command endpoints. getCmd posts form fields and returns the
 * command inside a status response, and updateCmd posts a request object as the body. Both return
 * RxJava Observables.
 */
package com.lib.data.cmd.api;

import com.lib.data.cmd.data.CmdData;
import com.lib.data.cmd.request.CmdUpdateRequest;
import com.lib.network.http.FetcherStatusResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CmdManagerApi {

    @FormUrlEncoded
    @POST("/api/device/cmd/get2")
    Observable<FetcherStatusResponse<CmdData>> getCmd(@FieldMap Map<String, Object> params);

    @POST("/api/device/cmd/update")
    Observable<FetcherStatusResponse> updateCmd(@Body CmdUpdateRequest cmdUpdateRequest);
}
