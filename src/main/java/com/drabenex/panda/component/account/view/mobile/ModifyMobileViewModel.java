/*
 * Sits between ModifyMobileActivity and ModifyMobileModel: it starts the two requests, shows a
 * loading view for each and hides it in all four callbacks. The latest successful send result is
 * kept in mSendSmsData, whose smsKey the change request needs, so modifyMobile does nothing until
 * a send has succeeded. Send outcomes reach the activity through ModifyMobileBehaviorEvent. A
 * successful change updates the stored login info and closes the activity directly.
 */
package com.drabenex.panda.component.account.view.mobile;

import android.app.Application;

import com.lib.common.utils.ToastUtils;
import com.lib.core.BaseViewModel;
import com.lib.core.behavior.ViewBehaviorEvent;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.core.Servicer;
import com.drabenex.panda.component.account.store.ILoginInfoStore;
import com.drabenex.panda.component.account.store.LoginInfoStore;
import com.drabenex.panda.component.account.view.mobile.api.request.ModifyMobileRequest;
import com.drabenex.panda.component.account.view.sendsms.api.request.SendSmsRequest;
import com.drabenex.panda.component.account.view.sendsms.api.response.SendSmsData;
import com.drabenex.panda.component.account.view.smslogin.api.response.DevicesData;

public class ModifyMobileViewModel extends BaseViewModel<ModifyMobileModel, ModifyMobileBehaviorEvent>
        implements ModifyMobileContract.IViewModel {
    /**
     * Null until the first successful send; each later success replaces it, so a change uses the
     * smsKey from the most recent code.
     */
    private SendSmsData mSendSmsData;

    public ModifyMobileViewModel(Application application) {
        super(application);
    }

    @Override
    public ViewBehaviorEvent createViewBehaviorEvent() {
        return new ModifyMobileBehaviorEvent();
    }

    @Override
    public ModifyMobileModel createModel() {
        return new ModifyMobileModel();
    }

    /**
     * 获取验证码
     */
    public void sendCode(String mobile) {
        getViewBehavior().showToastLoadView();
        // The first argument is the fixed string "change"; the number is passed as typed.
        getModel().sendSms(new SendSmsRequest("change", mobile));
    }

    /**
     * 修改手机号
     */
    public void modifyMobile(String code, String phone) {
        // 尚未成功获取验证码时没有 smsKey
        if (mSendSmsData == null) {
            return;
        }
        getViewBehavior().showToastLoadView();
        // Argument order is new phone, smsKey, code, while this method receives code first, so the
        // order is swapped here.
        getModel().modifyMobile(new ModifyMobileRequest(phone, mSendSmsData.getSmsKey(), code));
    }

    /**
     * 获取验证码成功
     */
    @Override
    public void onSendSmsSuccess(SendSmsData data) {
        getViewBehavior().hideToastLoadView();
        mSendSmsData = data;
        getViewBehaviorEvent().onSendCodeSuccess().postValue(null);
    }

    /**
     * 获取验证码失败
     */
    @Override
    public void onSendSmsFail(String status, String message) {
        getViewBehavior().hideToastLoadView();
        getViewBehaviorEvent().onSendCodeFail().postValue(null);
    }

    /**
     * 修改手机号成功
     */
    @Override
    public void onModifyMobileSuccess(String newPhone) {
        // Rewrites only the phone on the stored login info and saves it back, then clears the
        // account service's in-memory device data before closing the screen.
        ILoginInfoStore store = LoginInfoStore.getInstance();
        DevicesData loginInfo = store.getLoginInfo();
        loginInfo.setPhone(newPhone);
        store.saveLoginInfo(loginInfo);
        Servicer.getInstance().getService(IAccountInfoApi.class).clearMemoryDeviceData();
        getViewBehavior().hideToastLoadView();
        ToastUtils.showToast(mContext, "手机号修改成功");
        getViewBehavior().finishActivity();
    }

    /**
     * 修改手机号失败
     */
    @Override
    public void onModifyMobileFail(String status, String message) {
        getViewBehavior().hideToastLoadView();
        ToastUtils.showToast(mContext, "修改失败，请重试！");
        // After the toast, the fail event is posted with null, as its payload type is Void.
        getViewBehaviorEvent().onModifyMobileFail().postValue(null);
    }
}
