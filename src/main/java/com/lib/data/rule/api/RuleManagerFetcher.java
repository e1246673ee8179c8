/*
 * Wraps the Retrofit rule API against the host from NetConstance and makes each call fail soft:
 * any error in the request is replaced by a new, empty FetcherStatusResponse, so subscribers
 * receive a value instead of an error signal.
 */
package com.lib.data.rule.api;

import com.lib.data.rule.data.RuleData;
import com.lib.data.rule.request.RuleGetRequest;
import com.lib.data.rule.request.RuleUpdateRequest;
import com.lib.network.NetConstance;
import com.lib.network.http.FetcherStatusResponse;
import com.lib.network.http.HttpBaseFetcher;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class RuleManagerFetcher extends HttpBaseFetcher {

    /**
     * Built during field initialization, so getBaseUrl must not depend on state set later in a
     * constructor; here it reads only NetConstance.
     */
    private RuleManagerApi mApi = createRetrofit(getBaseUrl()).create(RuleManagerApi.class);

    /**
     *
     * 获取规则列表接口
     *
     * @return 规则列表
     */
    public Observable<FetcherStatusResponse<RuleData>> getRuleList(RuleGetRequest request){
        // The request object builds its own field map, which becomes the form fields of the POST.
        return mApi.getRuleList(request.getRequestMap(request)).onErrorReturn(new Function<Throwable,
                FetcherStatusResponse<RuleData>>() {
            @Override
            public FetcherStatusResponse<RuleData> apply(Throwable throwable) throws Exception {
                return new FetcherStatusResponse<>();
            }
        });
    }

    /**
     *
     * 更新规则列表
     *
     * @param request 更新请求
     *
     * @return 更新响应
     */
    public Observable<FetcherStatusResponse> updateRuleList(RuleUpdateRequest request) {
        return mApi.updateRuleList(request).onErrorReturn(new Function<Throwable, FetcherStatusResponse>() {
            @Override
            public FetcherStatusResponse apply(Throwable throwable) throws Exception {
                return new FetcherStatusResponse();
            }
        });
    }

    @Override
    protected String getBaseUrl() {
        return NetConstance.getHost();
    }
}
