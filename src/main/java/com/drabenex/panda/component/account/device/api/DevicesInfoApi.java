package com.drabenex.panda.component.account.device.api;

import com.lib.network.http.FetcherStatusResponse;
import com.drabenex.panda.component.account.device.response.AccountRefreshData;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @describe: 设备信息API，修改备注名，删除设备，设备绑定账号刷新
 */
public interface DevicesInfoApi {
    /**
     * 修改备注名
     */
    @FormUrlEncoded
    @POST("/api/device/info/remark")
    Observable<FetcherStatusResponse> setDeviceRemark(@FieldMap Map<String, Object> request);

    /**
     * 删除设备
     */
    @FormUrlEncoded
    @POST("/api/group/rm")
    Observable<FetcherStatusResponse> deleteDevice(@FieldMap Map<String, Object> request);

    /**
     * 设备绑定账号刷新
     */
    @FormUrlEncoded
    @POST("/api/passport/pRefresh")
    Observable<FetcherStatusResponse<AccountRefreshData>> accountRefresh(@FieldMap Map<String, Object> request);
}
