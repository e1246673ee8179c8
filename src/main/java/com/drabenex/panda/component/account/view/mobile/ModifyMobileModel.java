/*
 * Runs the two network calls for the phone change and reports each outcome to the view model
 * through the ModifyMobileContract.IViewModel callbacks. Each fetch is subscribed on the io
 * scheduler and observed on the Android main thread, so the callbacks and the UI work they trigger
 * run on the main thread. Each Disposable goes into the shared composite, which onDestroy clears
 * to drop pending results.
 */
package com.drabenex.panda.component.account.view.mobile;

import com.lib.network.http.FetcherStatusResponse;
import com.drabenex.panda.component.account.view.mobile.api.ModifyMobileFetcher;
import com.drabenex.panda.component.account.view.mobile.api.request.ModifyMobileRequest;
import com.drabenex.panda.component.account.view.sendsms.api.SendSmsFetcher;
import com.drabenex.panda.component.account.view.sendsms.api.request.SendSmsRequest;
import com.drabenex.panda.component.account.view.sendsms.api.response.SendSmsData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ModifyMobileModel extends ModifyMobileContract.Model {
    /**
     * One fetcher per call, created with the model and reused for every request it makes.
     */
    private ModifyMobileFetcher mModifyMobileFetcher = new ModifyMobileFetcher();
    private SendSmsFetcher mSendSmsFetcher = new SendSmsFetcher();

    @Override
    void sendSms(SendSmsRequest request) {
        // A null request is dropped without any callback to the view model.
        if (request == null) {
            return;
        }
        Disposable disposable = mSendSmsFetcher
                .fetch(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FetcherStatusResponse<SendSmsData>>() {
                    @Override
                    public void accept(FetcherStatusResponse<SendSmsData> response) throws Exception {
                        parseSendSmsResponse(response);
                    }
                });
        addComposite(disposable);
    }

    /**
     * 解析验证码接口
     */
    private void parseSendSmsResponse(FetcherStatusResponse<SendSmsData> response) {
        // Success needs both non-null data and a result equal to "success"; with the literal as
        // the receiver of equals, a null result takes the fail branch, which forwards result and
        // detail.
        if (response.data != null && "success".equals(response.result)) {
            getViewModel().onSendSmsSuccess(response.data);
        } else {
            getViewModel().onSendSmsFail(response.result, response.detail);
        }
    }

    @Override
    public void modifyMobile(ModifyMobileRequest request) {
        Disposable disposable = mModifyMobileFetcher.modifyMobile(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FetcherStatusResponse>() {
                    @Override
                    public void accept(FetcherStatusResponse response) throws Exception {
                        parseModifyMobileResponse(request, response);
                    }
                });
        addComposite(disposable);
    }

    /**
     * 解析修改手机号接口
     */
    private void parseModifyMobileResponse(ModifyMobileRequest request, FetcherStatusResponse response) {
        if (response.data != null && "success".equals(response.result)) {
            // The new number comes from the request, not the response, so the success callback
            // reports the number that was sent.
            getViewModel().onModifyMobileSuccess(request.getNewMobile());
        } else {
            getViewModel().onModifyMobileFail(response.result, response.detail);
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes the pending subscriptions, so no parse method runs after the model is
        // destroyed.
        if (mComposite != null) {
            mComposite.clear();
        }
    }


}
