/*
 * Drives login for the SMS code screen and inherits SMS resending from SendSmsViewModel. smsLogin
 * shows a loading toast view and runs the login through SmsLoginModel. On success it saves the
 * returned DevicesData in the login info store, then posts an empty map to the gotoBindDevice
 * event. On failure it hides the loader and shows a fixed error toast whatever the code.
 */
package com.drabenex.panda.component.account.view.smslogin;

import android.app.Application;

import com.lib.common.utils.ToastUtils;
import com.drabenex.panda.component.account.store.ILoginInfoStore;
import com.drabenex.panda.component.account.store.LoginInfoStore;
import com.drabenex.panda.component.account.view.sendsms.SendSmsModel;
import com.drabenex.panda.component.account.view.sendsms.SendSmsViewModel;
import com.drabenex.panda.component.account.view.smslogin.api.request.LoginRequest;
import com.drabenex.panda.component.account.view.smslogin.api.response.DevicesData;
import com.drabenex.panda.component.account.view.smslogin.callback.ISmsLoginCallback;

import java.util.HashMap;

public class SmsLoginViewModel extends SendSmsViewModel implements SmsLoginContract.IViewModel {

  private final ILoginInfoStore mLoginInfoStore = LoginInfoStore.getInstance();

  public SmsLoginViewModel(Application application) {
    super(application);
  }

  @Override
  public SmsLoginBehaviorEvent createViewBehaviorEvent() {
    return new SmsLoginBehaviorEvent();
  }

  @Override
  public void smsLogin(String mobileNumber, String smsKey, String smsCode) {
    // LoginRequest takes the code before the key, unlike this method's parameter order. The model
    // cast holds because createModel returns a SmsLoginModel.
    showToastLoadView();
    ((SmsLoginModel) getModel()).smsLogin(new LoginRequest(mobileNumber, smsCode, smsKey), new ISmsLoginCallback() {
      @Override
      public void onSmsLoginSuccess(DevicesData data) {
        // Saving comes before the event is posted, so the login info is stored by the time the
        // screen navigates.
        mLoginInfoStore.saveLoginInfo(data);
        hideToastLoadView();
        ((SmsLoginBehaviorEvent)getViewBehaviorEvent()).getGotoBindDevice().postValue(new HashMap<String, String>());
      }

      @Override
      public void onSmsLoginFail(String code, String msg) {
        hideToastLoadView();
        ToastUtils.showToast(getApplication().getApplicationContext(), "验证码错误，请重新输入");
      }
    });
  }

  @Override
  public SendSmsModel createModel() {
    return new SmsLoginModel();
  }
}
