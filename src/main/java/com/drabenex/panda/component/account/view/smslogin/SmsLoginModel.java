/*
 * Performs SMS-code login as two chained requests: pLogin checks the code, and on success its
 * ptoken is used to fetch device data with getGroup. Both requests run on the io scheduler,
 * deliver results on the Android main thread, and hand their subscriptions to addComposite. If
 * either step fails, the server's result and detail go to onSmsLoginFail. Only when both succeed
 * does the callback get DevicesData filled with the login's token, ids, purchase count and phone.
 */
package com.drabenex.panda.component.account.view.smslogin;

import com.lib.common.utils.LogUtil;
import com.lib.network.http.FetcherStatusResponse;
import com.drabenex.panda.component.account.view.smslogin.api.SmsLoginFetcher;
import com.drabenex.panda.component.account.view.smslogin.api.request.DevicesRequest;
import com.drabenex.panda.component.account.view.smslogin.api.request.LoginRequest;
import com.drabenex.panda.component.account.view.smslogin.api.response.DevicesData;
import com.drabenex.panda.component.account.view.smslogin.api.response.LoginData;
import com.drabenex.panda.component.account.view.smslogin.callback.ISmsLoginCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SmsLoginModel extends SmsLoginContract.Model {

  private final String TAG = this.getClass().getSimpleName();

  private final SmsLoginFetcher mInputCodeFetcher = new SmsLoginFetcher();

  @Override
  public void smsLogin(final LoginRequest request, final ISmsLoginCallback callback) {
    // A null request or callback is only logged; nothing is sent and no callback fires.
    if (request == null || callback == null) {
      LogUtil.e(TAG, "SendSmsRequest or ISendSmsCallback is null");
      return;
    }

    addComposite(mInputCodeFetcher.pLogin(request)
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())
    .subscribe(new Consumer<FetcherStatusResponse<LoginData>>() {
      @Override
      public void accept(FetcherStatusResponse<LoginData> loginDataFetcherStatusResponse) throws Exception {
        // The mobile number is taken from the request here so it can be attached to the final data
        // after the second request.
        parseVerifyCodeResponse(request.getMobileNumber(), loginDataFetcherStatusResponse, callback);
      }
    }));
  }

  private void parseVerifyCodeResponse(final String phone, FetcherStatusResponse<LoginData> response, final ISmsLoginCallback callback) {
    // Success needs both a non-null data and a result exactly equal to "success". A reply with
    // result "success" but no data still fails, passing the result as the code and the detail as
    // the message.
    if (response.data == null || !"success".equals(response.result)) {
      callback.onSmsLoginFail(response.result, response.detail);
      return;
    }

    getDevices(phone, response.data,callback);
  }

  private void getDevices(final String phone, final LoginData loginData, final ISmsLoginCallback callback) {
    // The second request carries the ptoken that the login reply just returned.
    DevicesRequest request = new DevicesRequest(loginData.getPtoken());
    addComposite(mInputCodeFetcher.getGroup(request)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Consumer<FetcherStatusResponse<DevicesData>>() {
        @Override
        public void accept(FetcherStatusResponse<DevicesData> devicesDataFetcherStatusResponse) throws Exception {
          parseDevicesResponse(phone, loginData, devicesDataFetcherStatusResponse, callback);
        }
      }));
  }

  private void parseDevicesResponse(final String phone, LoginData loginData, FetcherStatusResponse<DevicesData> response, ISmsLoginCallback callback) {
    if (response.data == null || !"success".equals(response.result)) {
      callback.onSmsLoginFail(response.result, response.detail);
      return;
    }

    // The device reply gets the login fields and the phone added, so the success callback receives
    // a single object holding everything both requests produced.
    response.data.setPtoken(loginData.getPtoken());
    response.data.setPuid(loginData.getPuid());
    response.data.setFgid(loginData.getFgid());
    response.data.setPurchaseCount(loginData.getPurchaseCount());
    response.data.setPhone(phone);
    callback.onSmsLoginSuccess(response.data);
  }

  @Override
  protected void onDestroy() {
  }
}
