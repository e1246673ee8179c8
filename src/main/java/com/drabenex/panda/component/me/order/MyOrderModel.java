/*
 * Runs the order-list request and turns its response into one of the view model's two callbacks.
 */
package com.drabenex.panda.component.me.order;

import com.lib.network.http.FetcherStatusResponse;
import com.drabenex.panda.component.me.order.api.OrderListFetcher;
import com.drabenex.panda.component.me.order.model.OrderListResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MyOrderModel extends MyOrderContract.Model {
    private OrderListFetcher mOrderListFetcher;

    public MyOrderModel() {
        mOrderListFetcher = new OrderListFetcher();
    }

    @Override
    protected void onDestroy() {

    }

    @Override
    public void getOrderList() {
        // The request runs on the IO scheduler and the result is delivered on the main thread, so
        // the callbacks can touch UI state. The subscription is registered with addComposite.
        addComposite(mOrderListFetcher.getOrderList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FetcherStatusResponse<OrderListResponse>>() {
                    @Override
                    public void accept(FetcherStatusResponse<OrderListResponse> orderListResponseFetcherStatusResponse) throws Exception {
                        parseOrderListResponse(orderListResponseFetcherStatusResponse);
                    }
                })
        );
    }

    private void parseOrderListResponse(FetcherStatusResponse<OrderListResponse> response) {
        // Returns without any callback when no view model is attached.
        if (getViewModel() == null) {
            return;
        }
        // Success needs result to be exactly "success", non-null data and a non-null order list.
        // An empty list still counts as success and is left to the view model to handle. Any other
        // case reports result and detail as the failure.
        if (response.data != null && "success".equals(response.result)) {
            if (response.data.getOrder() != null) {
                getViewModel().onOrderListSuccess(response.data.getOrder());
                return;
            }
        }
        getViewModel().onOrderListFail(response.result, response.detail);
    }
}
