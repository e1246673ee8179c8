/*
 * Drives the WeChat lookup: shows a loading view and asks the model with confName set to csWechat.
 * It then either posts one ID for the activity, or hides the loading view and shows a failure
 * toast.
 */
package com.drabenex.panda.component.account.view.bindios;

import android.app.Application;

import com.lib.common.utils.ToastUtils;
import com.lib.core.BaseViewModel;
import com.lib.core.behavior.ViewBehaviorEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ContactServiceViewModel extends BaseViewModel<ContactServiceModel, ContactServiceBehavior> implements ContactServiceContract.IViewModel {
    public ContactServiceViewModel(Application application) {
        super(application);
    }

    @Override
    public ContactServiceModel createModel() {
        return new ContactServiceModel();
    }

    @Override
    public ViewBehaviorEvent createViewBehaviorEvent() {
        return new ContactServiceBehavior();
    }

    /**
     * 获取客服微信号
     */
    public void getWechat() {
        getViewBehavior().showToastLoadView();
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("confName", "csWechat");
        getModel().getWechat(queryMap);
    }

    @Override
    public void onGetWechatSuccess(List<String> wechat) {
        getViewBehavior().hideToastLoadView();
        Random random = new Random();
        // Picks a uniformly random index in [0, size). For a list of three IDs, nextInt(3) yields
        // 0, 1 or 2. The model only calls this with a non-empty list, so nextInt never receives
        // zero.
        getViewBehaviorEvent().onShowWechat().postValue(wechat.get(random.nextInt(wechat.size())));
    }

    @Override
    public void onGetWechatFail() {
        getViewBehavior().hideToastLoadView();
        ToastUtils.showToast(mContext, "获取客服微信失败，请稍后重试！");
    }
}
