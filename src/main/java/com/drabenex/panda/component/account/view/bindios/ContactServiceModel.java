/*
 * Fetches the WeChat config on an IO thread, delivers the result on the main thread and reports
 * success or failure to the view model. The subscription is registered through addComposite.
 */
package com.drabenex.panda.component.account.view.bindios;

import com.lib.network.http.FetcherStatusResponse;
import com.drabenex.panda.component.account.view.bindios.api.ContactServiceFetcher;
import com.drabenex.panda.component.account.view.bindios.api.CsWechatData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ContactServiceModel extends ContactServiceContract.Model{
    private ContactServiceFetcher mFetcher;

    public ContactServiceModel() {
        mFetcher = new ContactServiceFetcher();
    }
    @Override
    public void getWechat(Map<String, Object> queryMap) {
        // The fetcher turns errors into a blank response, so this single consumer receives both
        // outcomes and no error consumer is given.
        addComposite(mFetcher.getCaptcha(queryMap)
     .subscribeOn(Schedulers.io())
     .observeOn(AndroidSchedulers.mainThread())
     .subscribe(new Consumer<FetcherStatusResponse<CsWechatData>>() {
         @Override
         public void accept(FetcherStatusResponse<CsWechatData> data) throws Exception {
             parseWechatResponse(data);
         }
     }));
    }

    private void parseWechatResponse(FetcherStatusResponse<CsWechatData> data) {
        // Success needs a body, a result of exactly "success" and a non-null, non-empty list. For
        // example, a success result with an empty list still counts as failure, which keeps the
        // view model's random pick from indexing an empty list.
        if (data.data != null && "success".equals(data.result)&& data.data.getCsWechat() != null&& !data.data.getCsWechat().isEmpty()){
            getViewModel().onGetWechatSuccess(data.data.getCsWechat());
        } else {
            getViewModel().onGetWechatFail();
        }
    }

    @Override
    protected void onDestroy() {

    }
}
