/*
 * Declares the two HTTP calls behind rule data for Retrofit: reading posts the request fields
 * form-encoded, while updating posts the whole RuleUpdateRequest as the body, and both replies are
 * wrapped in FetcherStatusResponse.
 */
package com.lib.data.rule.api;

import com.lib.data.rule.data.RuleData;
import com.lib.data.rule.request.RuleUpdateRequest;
import com.lib.network.http.FetcherStatusResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RuleManagerApi {

    /**
     * Relative paths, resolved against the base URL of the Retrofit instance that creates this
     * interface.
     */
    String GET_RULE_LIST = "/api/device/rule/get2";
    String UPDATE_RULE_LIST = "/api/device/rule/update";

    /**
     *
     * 获取规则列表
     *
     * @param options 请求参数
     *
     * @return Rule列表
     */
    @FormUrlEncoded
    @POST(GET_RULE_LIST)
    Observable<FetcherStatusResponse<RuleData>> getRuleList(@FieldMap Map<String,Object> options);

    /**
     *
     * 更新规则列表
     *
     * @param options 请求参数
     *
     * @return 更新响应
     */
    @POST(UPDATE_RULE_LIST)
    Observable<FetcherStatusResponse> updateRuleList(@Body RuleUpdateRequest options);

}
