/*
 * Queries a WeChat order by its prepaid id on an IO thread. Back on the main thread, it decides
 * whether the trade succeeded and calls exactly one of the view model's two callbacks.
 */
package com.drabenex.panda.parent.pay.status;

import android.text.TextUtils;

import com.lib.network.http.FetcherStatusResponse;
import com.drabenex.panda.parent.pay.api.PayApiFetcher;
import com.drabenex.panda.parent.pay.api.request.QueryWechatOrderRequest;
import com.drabenex.panda.parent.pay.api.response.QueryWechatOrderData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PayStatusModel extends PayStatusContract.Model {

    private PayApiFetcher mFetcher = new PayApiFetcher();

    @Override
    public void queryOrderStatus(String orderPreId) {
        QueryWechatOrderRequest queryOrder = new QueryWechatOrderRequest(orderPreId);
        // The subscription is added to mComposite so that onDestroy's clear can drop it along with
        // any others.
        Disposable disposable = mFetcher.queryWechatOrder(queryOrder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FetcherStatusResponse<QueryWechatOrderData>>() {
                    @Override
                    public void accept(FetcherStatusResponse<QueryWechatOrderData> response) throws Exception {
                        //响应
                        parseOrderStatus(response);
                    }
                });

        //保存
        mComposite.add(disposable);
    }

    private void parseOrderStatus(FetcherStatusResponse<QueryWechatOrderData> response) {
        // Success needs all of these: non-null data, a result of exactly "success" (case matters),
        // and a non-empty trade_state equal to SUCCESS ignoring case. For example, result
        // "success" with trade_state "success" succeeds, while result "SUCCESS" or trade_state
        // "CLOSED" falls through to fail.
        if (response.data != null && "success".equals(response.result)) {
            if (!TextUtils.isEmpty(response.data.getTrade_state())) {
                if ("SUCCESS".equalsIgnoreCase(response.data.getTrade_state())) {
                    getViewModel().onQueryStatusSuccess();
                    return;
                }
            }
        }

        // Every path that did not return above ends here, so missing data, a non-success result or
        // an empty trade state is reported as failure.
        getViewModel().onQueryStatusFail();
    }

    @Override
    protected void onDestroy() {
        if (mComposite != null) {
            mComposite.clear();
        }
    }
}
