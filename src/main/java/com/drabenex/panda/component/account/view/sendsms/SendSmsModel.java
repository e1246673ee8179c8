/*
 * Sends the SMS request and reports the outcome through a callback. sendSms subscribes to the
 * fetcher on an IO thread and delivers on the Android main thread. It hands each response to
 * parseSendSmsResponse, which picks onSendSmsSuccess or onSendSmsFail. The subscription is
 * registered through addComposite.
 */
package com.drabenex.panda.component.account.view.sendsms;

import com.lib.common.utils.LogUtil;
import com.lib.network.http.FetcherStatusResponse;
import com.drabenex.panda.component.account.view.sendsms.api.SendSmsFetcher;
import com.drabenex.panda.component.account.view.sendsms.api.request.SendSmsRequest;
import com.drabenex.panda.component.account.view.sendsms.api.response.SendSmsData;
import com.drabenex.panda.component.account.view.sendsms.callback.ISendSmsCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SendSmsModel<T extends SendSmsContract.IViewModel> extends SendSmsContract.Model<T> {

    private final String TAG = this.getClass().getSimpleName();

    private SendSmsFetcher mSendSmsFetcher;

    public SendSmsModel() {
        super();
        mSendSmsFetcher = new SendSmsFetcher();
    }

    @Override
    void sendSms(SendSmsRequest sendSmsRequest, ISendSmsCallback callback) {
        // With a null request or callback the call only logs, and neither callback method runs.
        if (sendSmsRequest == null || callback == null) {
            LogUtil.e(TAG, "SendSmsRequest or ISendSmsCallback is null");
            return;
        }

        // Observing on the main thread lets the callbacks touch views and show toasts directly.
        addComposite(
                mSendSmsFetcher.fetch(sendSmsRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<FetcherStatusResponse<SendSmsData>>() {
                            @Override
                            public void accept(FetcherStatusResponse<SendSmsData> sendSmsDataFetcherStatusResponse) throws Exception {
                                parseSendSmsResponse(sendSmsDataFetcherStatusResponse, callback);
                            }
                        })
        );
    }

    private void parseSendSmsResponse(FetcherStatusResponse<SendSmsData> sendSmsDataFetcherStatusResponse, ISendSmsCallback callback) {
        // Success needs both non-null data and a result equal to "success". For example, result
        // "success" with null data still goes to onSendSmsFail, with "success" as the code.
        if (sendSmsDataFetcherStatusResponse.data != null && "success".equals(sendSmsDataFetcherStatusResponse.result)) {
            callback.onSendSmsSuccess(sendSmsDataFetcherStatusResponse.data);
        } else {
            // The result field is passed as the error code and detail as the message.
            callback.onSendSmsFail(sendSmsDataFetcherStatusResponse.result, sendSmsDataFetcherStatusResponse.detail);
        }
    }

    @Override
    protected void onDestroy() {
    }
}
