/*
 * Sits between MyOrderActivity and MyOrderModel: it shows the loading state, starts the fetch, and
 * routes the model's callbacks to the empty view, the error view or the list event.
 */
package com.drabenex.panda.component.me.order;

import android.app.Application;

import com.lib.core.BaseViewModel;
import com.lib.core.behavior.ViewBehaviorEvent;
import com.drabenex.panda.component.me.order.model.OrderListResponse;

import java.util.List;

public class MyOrderViewModel extends BaseViewModel<MyOrderModel, MyOrderBehaviorEvent> implements MyOrderContract.IViewModel {

    public MyOrderViewModel(Application application) {
        super(application);
    }

    @Override
    public MyOrderModel createModel() {
        return new MyOrderModel();
    }

    @Override
    public ViewBehaviorEvent createViewBehaviorEvent() {
        return new MyOrderBehaviorEvent();
    }

    public void getOrderList(){
        showLoadView();
        getModel().getOrderList();
    }

    @Override
    public void onOrderListSuccess(List<OrderListResponse.OrderBean> orderList) {
        hideLoading();
        // A null or empty list shows the empty state instead of being posted, so the adapter only
        // receives lists that have items.
        if (orderList == null || orderList.isEmpty()) {
            getViewBehavior().showEmptyView();
        } else {
            MyOrderBehaviorEvent behaviorEvent = (MyOrderBehaviorEvent) getViewBehaviorEvent();
            behaviorEvent.onShowOrderList().postValue(orderList);
        }
    }

    @Override
    public void onOrderListFail(String errCode, String errMsg) {
        hideLoading();
        // errCode and errMsg are not shown; every failure gives the same error view.
        getViewBehavior().showErrorView();
    }
}
