/*
 * Defines the two sides of the order-list exchange: the model fetches orders and reports the
 * outcome through the view model's success or fail callback, which MyOrderViewModel implements.
 */
package com.drabenex.panda.component.me.order;

import com.lib.core.BaseModel;
import com.lib.core.IBaseViewModel;
import com.drabenex.panda.component.me.order.model.OrderListResponse;

import java.util.List;

public class MyOrderContract {

    interface IViewModel extends IBaseViewModel {

        /**
         * 获取订单列表成功
         * @param orderList
         */
        void onOrderListSuccess(List<OrderListResponse.OrderBean> orderList);

        void onOrderListFail(String errCode, String errMsg);
    }

    static abstract class Model extends BaseModel<IViewModel> {

        public abstract void getOrderList();

    }

}
