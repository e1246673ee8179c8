/*
 * Declares a Retrofit endpoint that posts a ModifyMobileRequest as the body of a passport change
 * call and emits the server's status response.
 */
package com.drabenex.panda.component.account.view.mobile.api;

import com.lib.network.http.FetcherStatusResponse;
import com.drabenex.panda.component.account.view.mobile.api.request.ModifyMobileRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ModifyMobileApi {

    @POST("/api/passport/change")
    Observable<FetcherStatusResponse> modifyMobile(@Body ModifyMobileRequest modifyMobileRequest);
}
