/*
 * Sits between the pay status screen and its model. It shows a loading view and starts the order
 * query, then, when the model calls back, hides loading and posts the matching event for the
 * activity to observe.
 */
package com.drabenex.panda.parent.pay.status;

import android.app.Application;

import com.lib.core.BaseViewModel;
import com.lib.core.behavior.ViewBehaviorEvent;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.core.Servicer;

public class PayStatusViewModel extends BaseViewModel<PayStatusModel, PayStatusBehaviorEvent> implements PayStatusContract.IViewModel {

    private IAccountInfoApi mAccountInfoApi = Servicer.getInstance().getService(IAccountInfoApi.class);

    /**
     * Account info and groups are refreshed as soon as the view model is built, whatever the order
     * query later returns.
     */
    public PayStatusViewModel(Application application) {
        super(application);
        //刷新账户信息及分组
        mAccountInfoApi.accountRefresh();
        mAccountInfoApi.refreshGroup();
    }

    @Override
    public PayStatusModel createModel() {
        return new PayStatusModel();
    }

    @Override
    public ViewBehaviorEvent createViewBehaviorEvent() {
        return new PayStatusBehaviorEvent();
    }

    public void queryOrderStatus(String orderPreId) {
        getViewBehavior().showLoadView("查询订单状态");
        getModel().queryOrderStatus(orderPreId);
    }

    @Override
    public void onQueryStatusSuccess() {
        // postValue hands the event to the main thread asynchronously, so the activity's observer
        // runs after this method returns; null is the only value a Void event can carry.
        getViewBehavior().hideLoading();
        ((PayStatusBehaviorEvent) getViewBehaviorEvent()).onQueryStatusSuccess().postValue(null);
    }

    @Override
    public void onQueryStatusFail() {
        getViewBehavior().hideLoading();
        ((PayStatusBehaviorEvent) getViewBehaviorEvent()).onQueryStatusFail().postValue(null);
    }
}
