/*
 * Declares the Retrofit endpoint that asks the server to send an SMS code, posting the request
 * fields form-encoded and emitting the wrapped SendSmsData reply.
 */
package com.drabenex.panda.component.account.view.sendsms.api;

import com.lib.network.http.FetcherStatusResponse;
import com.drabenex.panda.component.account.view.sendsms.api.response.SendSmsData;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SendSmsApi {

  @FormUrlEncoded
  @POST("/api/passport/getSMS")
  Observable<FetcherStatusResponse<SendSmsData>> getSMS(@FieldMap Map<String, Object> params);
}
