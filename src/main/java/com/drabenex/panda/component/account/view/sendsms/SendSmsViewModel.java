/*
 * Connects the activity to SendSmsModel. sendSMS shows a loading view and sends a login-type SMS
 * request. On success it posts the number and the returned SMS key through the gotoInputCode event
 * that SendSmsActivity observes. On failure it hides the loading view and shows a toast with the
 * server's result code.
 */
package com.drabenex.panda.component.account.view.sendsms;

import android.app.Application;

import com.lib.common.utils.ToastUtils;
import com.lib.core.BaseViewModel;
import com.lib.core.behavior.ViewBehaviorEvent;
import com.drabenex.panda.component.account.R;
import com.drabenex.panda.component.account.view.sendsms.api.request.SendSmsRequest;
import com.drabenex.panda.component.account.view.sendsms.api.response.SendSmsData;
import com.drabenex.panda.component.account.view.sendsms.callback.ISendSmsCallback;

import java.util.HashMap;
import java.util.Map;

public class SendSmsViewModel<M extends SendSmsModel, VB extends SendSmsBehaviorEvent> extends BaseViewModel<M, VB> implements SendSmsContract.IViewModel {

    public SendSmsViewModel(Application application) {
        super(application);
    }

    @Override
    public SendSmsModel createModel() {
        return new SendSmsModel<>();
    }

    @Override
    public ViewBehaviorEvent createViewBehaviorEvent() {
        return new SendSmsBehaviorEvent();
    }

    /**
     * Shows the loading view before the request, so the callback passed in is responsible for
     * hiding it.
     */
    public void sendSMS(String mobileNumber, ISendSmsCallback callback) {
        showToastLoadView();
        // The request type is fixed to "login" for every call.
        getModel().sendSms(
                new SendSmsRequest("login", mobileNumber),
                callback
        );
    }

    @Override
    public void sendSMS(String mobileNumber) {
        sendSMS(mobileNumber, new ISendSmsCallback() {
            @Override
            public void onSendSmsSuccess(SendSmsData data) {
                hideToastLoadView();
                ToastUtils.showToast(getApplication().getApplicationContext(), getApplication().getString(R.string.ca_login_send_sms_success));
                // These keys become the string extras handed to the SMS login page by
                // SendSmsActivity.gotoInputCode.
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("mobileNumber", mobileNumber);
                paramsMap.put("smsKey", data.getSmsKey());

                getViewBehaviorEvent().getGotoInputCode().postValue(paramsMap);
            }

            @Override
            public void onSendSmsFail(String code, String msg) {
                hideToastLoadView();

                // The code is appended in parentheses, so a result of "E01" yields the fail text
                // followed by "(E01)".
                String errTips = getApplication().getString(R.string.ca_login_send_sms_fail) + "(" + code + ")";
                ToastUtils.showToast(getApplication().getApplicationContext(), errTips);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
