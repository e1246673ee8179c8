/*
 * Fetches the customer service wechat list and reports the outcome to the view model. getWechat
 * runs the request on the io scheduler, receives the response on the main thread and keeps the
 * subscription through addComposite. parseWechatResponse then decides between success and failure.
 */
package com.drabenex.panda.component.manager.contact;

import com.lib.network.http.FetcherStatusResponse;
import com.drabenex.panda.component.manager.contact.api.ContactServiceFetcher;
import com.drabenex.panda.component.manager.contact.api.CsWechatData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ContactServiceModel extends ContactServiceContract.Model {

    private ContactServiceFetcher mFetcher;


    public ContactServiceModel() {
        super();
        mFetcher = new ContactServiceFetcher();
    }

    @Override
    public void getWechat(Map<String, Object> queryMap) {
        addComposite(mFetcher.getCaptcha(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FetcherStatusResponse<CsWechatData>>() {
                    @Override
                    public void accept(FetcherStatusResponse<CsWechatData> response) throws Exception {
                        parseWechatResponse(response);
                    }
                }));
    }

    /**
     * Success needs all four checks to pass: data present, result equal to "success", a non-null
     * list, and at least one entry. A "success" response with an empty list therefore goes to
     * onGetWechatFail, which keeps the view model's random pick from ever seeing size zero.
     */
    private void parseWechatResponse(FetcherStatusResponse<CsWechatData> response) {
        if (null != response.data
                && "success".equals(response.result)
                && null != response.data.getCsWechat()
                && !response.data.getCsWechat().isEmpty()) {
            getViewModel().onGetWechatSuccess(response.data.getCsWechat());
        } else {
            getViewModel().onGetWechatFail();
        }
    }

    @Override
    protected void onDestroy() {

    }
}
