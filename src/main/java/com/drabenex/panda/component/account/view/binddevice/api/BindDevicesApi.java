/*
 * Declares the Retrofit endpoints used to bind a device. Each call posts its map as form fields
 * and wraps the parsed body in a status response, which an RxJava Observable emits.
 */
package com.drabenex.panda.component.account.view.binddevice.api;

import com.lib.network.http.FetcherStatusResponse;
import com.drabenex.panda.component.account.view.binddevice.api.response.CaptchaData;
import com.drabenex.panda.component.account.view.binddevice.api.response.QRCodeData;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BindDevicesApi {
    @FormUrlEncoded
    @POST("/api/captcha/get")
    Observable<FetcherStatusResponse<CaptchaData>> getCaptcha(
            @FieldMap Map<String, Object> queryMap);

    /**
     * This call uses the same form encoding as the captcha call, but its body parses into QR code
     * data.
     */
    @FormUrlEncoded
    @POST("/api/passport/pGetQRCode")
    Observable<FetcherStatusResponse<QRCodeData>> getQRCode(
            @FieldMap Map<String, Object> queryMap);
}
