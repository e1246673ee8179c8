/*
 * Reports an SMS send result: the server's data on success, or a code and a message on failure.
 */
package com.drabenex.panda.component.account.view.sendsms.callback;

import com.drabenex.panda.component.account.view.sendsms.api.response.SendSmsData;

public interface ISendSmsCallback {
  void onSendSmsSuccess(SendSmsData data);
  void onSendSmsFail(String code, String msg);
}
