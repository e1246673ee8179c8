/*
 * Groups the login screen's contracts. The view model interface adds smsLogin to the SMS-sending
 * one, and the abstract model extends SendSmsModel with a login call that takes a built
 * LoginRequest and reports through ISmsLoginCallback.
 */
package com.drabenex.panda.component.account.view.smslogin;

import com.drabenex.panda.component.account.view.sendsms.SendSmsContract;
import com.drabenex.panda.component.account.view.sendsms.SendSmsModel;
import com.drabenex.panda.component.account.view.smslogin.api.request.LoginRequest;
import com.drabenex.panda.component.account.view.smslogin.callback.ISmsLoginCallback;

public class SmsLoginContract {

  interface IViewModel extends SendSmsContract.IViewModel{
    void smsLogin(String mobileNumber, String smsKey, String smsCode);
  }

  static abstract class Model extends SendSmsModel<IViewModel> {
    abstract void smsLogin(LoginRequest request, ISmsLoginCallback callback);
  }
}
