/*
 * Holds the order-list event that MyOrderViewModel posts and MyOrderActivity observes.
 */
package com.drabenex.panda.component.me.order;

import com.lib.core.behavior.ViewBehaviorEvent;
import com.lib.core.behavior.ViewBehaviorLiveData;
import com.drabenex.panda.component.me.order.model.OrderListResponse;

import java.util.List;

public class MyOrderBehaviorEvent extends ViewBehaviorEvent {
    private ViewBehaviorLiveData<List<OrderListResponse.OrderBean>> onShowOrderList;

    public MyOrderBehaviorEvent() {
    }

    public ViewBehaviorLiveData<List<OrderListResponse.OrderBean>> onShowOrderList() {
        // The returned instance is stored back into the field, so each later call hands that
        // stored field to createLiveData.
        return onShowOrderList = createLiveData(onShowOrderList);
    }

}
