/*
 * Asks the model for the wechat list and hides the toast loading view when the answer arrives. It
 * then either posts one id for the activity or shows a failure toast.
 */
package com.drabenex.panda.component.manager.contact;

import android.app.Application;

import com.lib.common.utils.ToastUtils;
import com.lib.core.BaseViewModel;
import com.lib.core.behavior.ViewBehaviorEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ContactServiceViewModel extends BaseViewModel<ContactServiceModel, ContactServiceBehavior> implements ContactServiceContract.IViewModel {
    public ContactServiceViewModel(Application app) {
        super(app);
    }

    @Override
    public ContactServiceModel createModel() {
        return new ContactServiceModel();
    }

    @Override
    public ViewBehaviorEvent createViewBehaviorEvent() {
        return new ContactServiceBehavior();
    }

    public void getWechat() {
        getViewBehavior().showToastLoadView();
        Map<String, Object> params = new HashMap<>();
        // The query names the config entry csWechat, and the model passes this map unchanged to
        // the fetcher.
        params.put("confName", "csWechat");
        getModel().getWechat(params);
    }

    @Override
    public void onGetWechatSuccess(List<String> wechat) {
        getViewBehavior().hideToastLoadView();
        // With three ids, nextInt(3) returns 0, 1 or 2, so each id is equally likely. The model
        // only calls this method with a non-empty list, so the bound is never zero.
        Random random = new Random();
        getViewBehaviorEvent().onShowWechat().postValue(wechat.get(random.nextInt(wechat.size())));
    }

    @Override
    public void onGetWechatFail() {
        getViewBehavior().hideToastLoadView();
        ToastUtils.showToast(mContext, "获取客服微信失败，请稍后重试！");
    }
}
