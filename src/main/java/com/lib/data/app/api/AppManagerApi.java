/*
 * Retrofit description of the two POST endpoints, each sending its request object as the body and
 * returning an RxJava Observable of the wrapped response.
 */
package com.lib.data.app.api;

import com.lib.data.app.request.AppIconRequest;
import com.lib.data.app.request.AppLisRequest;
import com.lib.data.app.response.AppIconData;
import com.lib.data.app.response.AppListData;
import com.lib.network.http.FetcherStatusResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AppManagerApi {

    @POST("/api/device/info/getAppList")
    Observable<FetcherStatusResponse<AppListData>> getAppList(@Body AppLisRequest appLisRequest);

    // 获取应用图标
    @POST("/api/device/info/getAppIcon")
    Observable<FetcherStatusResponse<AppIconData>> getAppIcon(@Body AppIconRequest appLisRequest);
}
