/*
 * Fetches and saves a device's rule data, choosing for each call between local storage and the
 * server. Each public method first drops the call when no callback is given, then asks the account
 * service whether the duid belongs to a fake device; if so the local data manager handles the call
 * and receives the callback directly. Otherwise the request goes through RuleManagerFetcher on an
 * IO thread, the reply is handled on the Android main thread, and a private parse method turns it
 * into a success or failure callback.
 */
package com.lib.data.rule.action;

import com.lib.data.local.ILocalDataManager;
import com.lib.data.local.LocalDataManager;
import com.lib.data.rule.api.RuleManagerFetcher;
import com.lib.data.rule.callback.OnRuleActionCallback;
import com.lib.data.rule.data.RuleData;
import com.lib.data.rule.request.RuleGetRequest;
import com.lib.data.rule.request.RuleUpdateRequest;
import com.lib.network.http.FetcherStatusResponse;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.core.Servicer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RuleAction implements IRuleAction {

    private final RuleManagerFetcher mFetcher = new RuleManagerFetcher();
    /**
     * Collects the subscription of each network request started by this object.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    private ILocalDataManager mLocalDataManager = LocalDataManager.getInstance();
    private IAccountInfoApi mAccountInfoApi = Servicer.getInstance().getService(IAccountInfoApi.class);

    @Override
    public void getRuleList(String duid, final OnRuleActionCallback callback) {
        if (callback == null) {
            return;
        }

        // For such a duid the rules come from local storage and the network request below is
        // skipped.
        if (mAccountInfoApi.isFakeDevice(duid)) {
            mLocalDataManager.getRuleListFromLocal(duid, callback);
            return;
        }

        RuleGetRequest getRequest = new RuleGetRequest(duid);
        mDisposable.add(mFetcher.getRuleList(getRequest).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new Consumer<FetcherStatusResponse<RuleData>>() {
            @Override
            public void accept(FetcherStatusResponse<RuleData> fetcherStatusResponse) throws Exception {
                parseRuleList(fetcherStatusResponse, callback);
            }
        }));
    }

    /**
     *
     * 解析规则返回数据
     *
     * @param fetcherStatusResponse 请求返回
     * @param callback 对外透传回调
     */
    private void parseRuleList(FetcherStatusResponse<RuleData> fetcherStatusResponse, OnRuleActionCallback callback) {
        // Success needs both a non-null body and a result equal to "success"; a "success" result
        // with null data still goes to onRuleActionFail, which gets the result and detail as
        // received.
        if (fetcherStatusResponse.data != null && "success".equals(fetcherStatusResponse.result)) {
            callback.onRuleActionSuccess(fetcherStatusResponse.data);
        } else {
            callback.onRuleActionFail(fetcherStatusResponse.result, fetcherStatusResponse.detail);
        }
    }

    @Override
    public void updateRuleData(final RuleUpdateRequest ruleUpdateRequest, final OnRuleActionCallback callback) {
        if (callback == null) {
            return;
        }

        if (mAccountInfoApi.isFakeDevice(ruleUpdateRequest.getDuid())) {
            mLocalDataManager.updateRuleDataToLocal(ruleUpdateRequest, callback);
            return;
        }

        // The fetcher turns network errors into an empty response, so every reply arrives through
        // this consumer and no error handler is attached.
        mDisposable.add(mFetcher.updateRuleList(ruleUpdateRequest) .subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new Consumer<FetcherStatusResponse>() {
            @Override
            public void accept(FetcherStatusResponse fetcherStatusResponse) throws Exception {
                parseRuleData(fetcherStatusResponse, ruleUpdateRequest.getConf(), callback);
            }
        }));

    }

    /**
     *
     * 解析修改返回数据
     * @param fetcherStatusResponse response
     * @param ruleData data
     * @param callback callback
     */
    private void parseRuleData(FetcherStatusResponse fetcherStatusResponse, RuleData ruleData, OnRuleActionCallback
            callback) {
        // The update reply carries no rule body, so on success the callback gets the conf object
        // that was sent in the request, not data read back from the server.
        if (!"success".equals(fetcherStatusResponse.result)) {
            callback.onRuleActionFail(fetcherStatusResponse.result, fetcherStatusResponse.detail);
        } else {
            callback.onRuleActionSuccess(ruleData);
        }
    }
}
