/*
 * Wraps the login endpoints so that callers get a response object even when a call fails. One
 * Retrofit proxy, built against the host from getBaseUrl, serves all three calls. Each request
 * object is turned into form fields by getRequestMap. Any stream error is replaced by a new, empty
 * FetcherStatusResponse, so subscribers see onNext instead of onError.
 */
package com.drabenex.panda.component.account.view.smslogin.api;

import com.lib.network.NetConstance;
import com.lib.network.http.FetcherStatusResponse;
import com.lib.network.http.HttpBaseFetcher;
import com.drabenex.panda.component.account.view.smslogin.api.request.DevicesRequest;
import com.drabenex.panda.component.account.view.smslogin.api.request.InputCodeRequest;
import com.drabenex.panda.component.account.view.smslogin.api.request.LoginRequest;
import com.drabenex.panda.component.account.view.smslogin.api.response.DevicesData;
import com.drabenex.panda.component.account.view.smslogin.api.response.InputCodeData;
import com.drabenex.panda.component.account.view.smslogin.api.response.LoginData;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class SmsLoginFetcher extends HttpBaseFetcher<InputCodeRequest, FetcherStatusResponse<InputCodeData>> {

    /**
     * Created once, when the field initializer runs, so the host from getBaseUrl is read then and
     * not again for this fetcher.
     */
    private SmsLoginApi mInputCodeApi = createRetrofit(getBaseUrl()).create(SmsLoginApi.class);


    @Override
    public Observable<FetcherStatusResponse<InputCodeData>> fetch(InputCodeRequest inputCodeRequest) {
        // The request passes itself to getRequestMap, and the result becomes the form fields for
        // captchaVerify.
        return mInputCodeApi.captchaVerify(inputCodeRequest.getRequestMap(inputCodeRequest))
                .onErrorReturn(new Function<Throwable, FetcherStatusResponse<InputCodeData>>() {
            @Override
            public FetcherStatusResponse<InputCodeData> apply(Throwable throwable) throws Exception {
                // A failure, such as a network error, produces an empty response object here.
                // Callers must inspect that object because they will not receive onError.
                return new FetcherStatusResponse();
            }
        });
    }

    public Observable<FetcherStatusResponse<LoginData>> pLogin(LoginRequest request){
        return mInputCodeApi.pLogin(request.getRequestMap(request))
                .onErrorReturn(new Function<Throwable, FetcherStatusResponse<LoginData>>() {
                    @Override
                    public FetcherStatusResponse<LoginData> apply(Throwable throwable) throws Exception {
                        return new FetcherStatusResponse();
                    }
                });
    }

    public Observable<FetcherStatusResponse<DevicesData>> getGroup(DevicesRequest request){
        return mInputCodeApi.getGroup(request.getRequestMap(request))
                .onErrorReturn(new Function<Throwable, FetcherStatusResponse<DevicesData>>() {
                    @Override
                    public FetcherStatusResponse<DevicesData> apply(Throwable throwable) throws Exception {
                        return new FetcherStatusResponse();
                    }
                });
    }

    /**
     * The field initializer above calls this, and every endpoint path in SmsLoginApi is resolved
     * against the returned host.
     */
    @Override
        protected String getBaseUrl() {
            return NetConstance.getHost();
        }

}
