/*
 * Declares the Retrofit endpoints for the login flow: captcha verification, phone login and group
 * lookup. Each call posts the given map as form-encoded fields and emits the parsed status
 * response through an RxJava Observable.
 */
package com.drabenex.panda.component.account.view.smslogin.api;

import com.lib.network.http.FetcherStatusResponse;
import com.drabenex.panda.component.account.view.smslogin.api.response.DevicesData;
import com.drabenex.panda.component.account.view.smslogin.api.response.InputCodeData;
import com.drabenex.panda.component.account.view.smslogin.api.response.LoginData;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SmsLoginApi {

	/**
	 * Each key in the map becomes a form field name, and the whole map is sent as the request
	 * body.
	 */
	@FormUrlEncoded
	@POST("/api/captcha/verify")
	Observable<FetcherStatusResponse<InputCodeData>> captchaVerify(@FieldMap Map<String, Object> map);

	@FormUrlEncoded
	@POST("/api/passport/pLogin")
	Observable<FetcherStatusResponse<LoginData>> pLogin(@FieldMap Map<String, Object> map);

	@FormUrlEncoded
	@POST("/api/group/get")
	Observable<FetcherStatusResponse<DevicesData>> getGroup(@FieldMap Map<String, Object> map);
}
