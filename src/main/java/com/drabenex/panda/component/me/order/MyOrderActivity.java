/*
 * Shows an order list in a vertical RecyclerView. On start the activity builds the list and
 * adapter, then asks MyOrderViewModel to load orders. The view model reports back either through
 * the page status view (loading, empty or error) or by posting the list to the onShowOrderList
 * LiveData. This activity observes that LiveData and hands the list to OrderListAdapter. The retry
 * button on the error state repeats the same load.
 */
package com.drabenex.panda.component.me.order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.core.BaseActivity;
import com.lib.widgets.statusview.IPageStatusView;
import com.lib.widgets.statusview.PageStatusView;
import com.drabenex.panda.component.me.order.model.OrderListResponse;
import com.drabenex.panda.me.R;
import com.drabenex.panda.me.databinding.CeActivityMyOrderBinding;

import java.util.List;

public class MyOrderActivity extends BaseActivity<CeActivityMyOrderBinding, MyOrderViewModel> {
    private OrderListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.ce_activity_my_order;
    }

    @Override
    protected MyOrderViewModel createViewModel() {
        return super.createViewModel(MyOrderViewModel.class);
    }

    @Override
    protected IPageStatusView createPageStatusView(){
        // The status view is attached to ryOrderList, so the loading, empty and error states take
        // the list's place. Retry calls refreshData, which goes through the view model again, so
        // the loading state shows before the new request.
        IPageStatusView pageStatusView = new PageStatusView.Builder(mContext, mBinding.ryOrderList)
                .setLoadingMessage(getResources().getString(R.string.common_string_loading))
                .setErrorMessage(getResources().getString(R.string.common_load_fail))
                .setErrorImageResoruce(R.mipmap.common_app_error_view)
                .setEmptyViewImageResource(R.mipmap.common_app_empty_view)
                .setEmptyMessage(getResources().getString(R.string.common_data_empty))
                .setOnErrorRetryClickListener(getResources().getString(R.string.common_string_try_again),
                        new IPageStatusView.OnClickListener() {
                            @Override
                            public void onClick() {
                                refreshData();
                            }
                        })
                .build();
        return pageStatusView;
    }

    private void refreshData() {
        getViewModel().getOrderList();
    }

    @Override
    protected void initViewBehavior() {
        super.initViewBehavior();
        // The cast holds because MyOrderViewModel.createViewBehaviorEvent returns a
        // MyOrderBehaviorEvent.
        MyOrderBehaviorEvent viewBehaviorEvent = (MyOrderBehaviorEvent)mViewModel.getViewBehaviorEvent();
        viewBehaviorEvent.onShowOrderList().observe(this, orderList -> showOrderList(orderList));
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // initView must run first because it creates mAdapter, which showOrderList uses once the
        // load posts a result.
        initView();
        refreshData();
    }

    private void initView() {
        mBinding.titleBar.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.titleBar.setTitle(getResources().getString(R.string.ce_me_order));
        mAdapter = new OrderListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.ryOrderList.setLayoutManager(layoutManager);
        mBinding.ryOrderList.setAdapter(mAdapter);
    }

    private void showOrderList(List<OrderListResponse.OrderBean> orderList) {
        // setNewInstance replaces the adapter's data with the posted list.
        mAdapter.setNewInstance(orderList);
    }
}
