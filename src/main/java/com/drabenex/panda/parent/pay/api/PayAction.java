/*
 * Starts WeChat order creation through PayApiFetcher and reports the outcome to a listener on the
 * main thread. The request runs on the IO scheduler, and each subscription is kept in one
 * CompositeDisposable. onDestroy clears that container, so results that arrive later are dropped.
 */
package com.drabenex.panda.parent.pay.api;

import android.text.TextUtils;

import com.lib.network.http.FetcherStatusResponse;
import com.drabenex.panda.parent.pay.api.request.CreateWechatOrderRequest;
import com.drabenex.panda.parent.pay.api.response.CreateWechatOrderData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PayAction implements IPayAction {

    private PayApiFetcher mPayApiFetcher = new PayApiFetcher();

    private final CompositeDisposable mDisposable = new CompositeDisposable();

    @Override
    public void createWechatOrder(CreateWechatOrderRequest rq, final OnCreateWechatOrderListener listener) {
        // With no listener there is nowhere to report the result, so no request is made.
        if (listener == null){
            return;
        }
        // No error consumer is needed because the fetcher turns failures into a default response,
        // which parseWechatOrder reports as a failure unless it carries data and a success result.
        Disposable disposable = mPayApiFetcher.createWechatOrder(rq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FetcherStatusResponse<CreateWechatOrderData>>() {
                    @Override
                    public void accept(FetcherStatusResponse<CreateWechatOrderData> response) throws Exception {
                        parseWechatOrder(response, listener);
                    }
                });
        mDisposable.add(disposable);
    }

    /**
     * Success needs a "success" result plus non-empty appid, noncestr, package, partnerid,
     * prepayid, sign and timestamp. Anything else, including a transport error, is reported as
     * code "-1" with an empty message.
     */
    private void parseWechatOrder(FetcherStatusResponse<CreateWechatOrderData> response, OnCreateWechatOrderListener listener) {
        if (response.data != null
                && "success".equals(response.result)
                && !TextUtils.isEmpty(response.data.getAppid())
                && !TextUtils.isEmpty(response.data.getNoncestr())
                && !TextUtils.isEmpty(response.data.getPackageX())
                && !TextUtils.isEmpty(response.data.getPartnerid())
                && !TextUtils.isEmpty(response.data.getPrepayid())
                && !TextUtils.isEmpty(response.data.getSign())
                && !TextUtils.isEmpty(response.data.getTimestamp())){
            listener.OnCreateWechatOrderSuccess(response.data);
            return;
        }
        listener.OnCreateWechatOrderFail("-1","");
    }

    @Override
    public void onDestroy() {
        // clear, unlike dispose, leaves the container usable, so this action can still start new
        // orders after onDestroy.
        mDisposable.clear();
    }
}
