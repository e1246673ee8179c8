/*
 * Declares the Retrofit endpoint that posts form-encoded fields to the app-list path and emits the
 * server's status-wrapped app list as an Observable.
 */
package com.drabenex.panda.component.manager.app.add.api;

import com.lib.network.http.FetcherStatusResponse;
import com.drabenex.panda.component.manager.app.add.api.response.AppListData;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AppListApi {
    @FormUrlEncoded
    @POST("/api/device/info/getAppList")
    Observable<FetcherStatusResponse<AppListData>> getAppList(@FieldMap Map<String, Object> requestMap);
}
