/*
 * Turns a SendSmsRequest into a form-encoded POST through SendSmsApi and returns the server's
 * wrapped reply as an Observable. The Retrofit service is built once per fetcher against the host
 * from NetConstance, and request errors are swapped for a response value.
 */
package com.drabenex.panda.component.account.view.sendsms.api;

import com.lib.network.NetConstance;
import com.lib.network.http.FetcherStatusResponse;
import com.lib.network.http.HttpBaseFetcher;
import com.drabenex.panda.component.account.view.sendsms.api.request.SendSmsRequest;
import com.drabenex.panda.component.account.view.sendsms.api.response.SendSmsData;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class SendSmsFetcher extends HttpBaseFetcher<SendSmsRequest, FetcherStatusResponse<SendSmsData>> {

  private SendSmsApi mLoginApi;

  public SendSmsFetcher() {
    mLoginApi = createRetrofit(getBaseUrl()).create(SendSmsApi.class);
  }

  @Override
  public Observable<FetcherStatusResponse<SendSmsData>> fetch(SendSmsRequest rq) {
    return mLoginApi.getSMS(rq.getRequestMap(rq)).onErrorReturn(new Function<Throwable, FetcherStatusResponse<SendSmsData>>() {
      @Override
      public FetcherStatusResponse<SendSmsData> apply(Throwable throwable) throws Exception {
        // A newly constructed response replaces the error, so subscribers get a value instead of
        // onError and must tell a failure apart by that response's fields.
        FetcherStatusResponse<SendSmsData> response = new FetcherStatusResponse<>();
        return response;
      }
    });
  }

  @Override
  protected String getBaseUrl() {
    return NetConstance.getHost();
  }
}
