/*
 * Declares the two-way link for the phone change: IViewModel is what the model calls back with
 * send and change outcomes, and Model is the abstract base that the concrete model fills in with
 * the two requests. The model reaches its view model through BaseModel's type argument, so results
 * from sendSms and modifyMobile return through these four callbacks.
 */
package com.drabenex.panda.component.account.view.mobile;

import com.lib.core.BaseModel;
import com.lib.core.IBaseViewModel;
import com.drabenex.panda.component.account.view.mobile.api.request.ModifyMobileRequest;
import com.drabenex.panda.component.account.view.sendsms.api.request.SendSmsRequest;
import com.drabenex.panda.component.account.view.sendsms.api.response.SendSmsData;

public class ModifyMobileContract {
    interface IViewModel extends IBaseViewModel {
        /**
         * 获取验证码成功
         */
        void onSendSmsSuccess(SendSmsData data);

        /**
         * 获取验证码失败
         */
        void onSendSmsFail(String status, String message);

        /**
         * 修改手机号成功
         */
        void onModifyMobileSuccess(String newPhone);

        /**
         * 修改手机号失败
         */
        void onModifyMobileFail(String status, String message);
    }

    abstract static class Model extends BaseModel<ModifyMobileContract.IViewModel> {
        /**
         * 发送短信接口
         */
        abstract void sendSms(SendSmsRequest request);

        /**
         * 修改手机号
         */
        public abstract void modifyMobile(ModifyMobileRequest request);
    }
}
