/*
 * Shows the outcome of a WeChat payment. It reads the "preorderid" extra from the launching intent
 * and asks its view model to query that order. It then reacts to the success or fail event the
 * view model posts: success reveals the content area, while failure hides it and offers a dialog
 * to go to customer service or leave.
 */
package com.drabenex.panda.parent.pay.status;

import android.os.Bundle;
import android.view.View;

import com.cyvelor.api.KRouter;
import com.lib.common.CommonConfirmDialog;
import com.lib.core.BaseActivity;
import com.lib.widgets.statusview.IPageStatusView;
import com.lib.widgets.statusview.PageStatusView;
import com.drabenex.panda.parent.main.R;
import com.drabenex.panda.parent.main.databinding.CmActivityPayStatusBinding;

public class PayStatusActivity extends BaseActivity<CmActivityPayStatusBinding, PayStatusViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.cm_activity_pay_status;
    }

    @Override
    protected PayStatusViewModel createViewModel() {
        return super.createViewModel(PayStatusViewModel.class);
    }

    @Override
    protected IPageStatusView createPageStatusView() {
        return new PageStatusView.Builder(mContext, mBinding.viewContent)
                .setLoadingMessage(getResources().getString(R.string.common_string_loading))
                .setErrorMessage(getResources().getString(R.string.common_load_fail))
                .setErrorImageResoruce(R.mipmap.common_app_error_view)
                .setEmptyViewImageResource(R.mipmap.common_app_empty_view)
                .setEmptyMessage(getResources().getString(R.string.cs_supervise_record_empty_tip))
                .setOnErrorRetryClickListener(getResources().getString(R.string.common_string_try_again), new IPageStatusView.OnClickListener() {
                    @Override
                    public void onClick() {
                    }
                }).build();
    }

    @Override
    protected void initViewBehavior() {
        // Both observers are bound to this activity's lifecycle, and the casts rely on the view
        // model having created a PayStatusBehaviorEvent.
        super.initViewBehavior();
        ((PayStatusBehaviorEvent) getViewModel().getViewBehaviorEvent()).onQueryStatusSuccess().observe(this, v -> {
            onQueryStatusSuccess();
        });

        ((PayStatusBehaviorEvent) getViewModel().getViewBehaviorEvent()).onQueryStatusFail().observe(this, v -> {
            onQueryStatusFail();
        });
    }

    private void onQueryStatusSuccess() {
        mBinding.viewContent.setVisibility(View.VISIBLE);
    }

    private void onQueryStatusFail() {
        // Reached when the query failed or the trade state was not SUCCESS. The dialog tells the
        // user the payment went through and that membership redemption must be done through
        // customer service. Both buttons close this screen, and the sure button first routes to
        // the contact page.
        mBinding.viewContent.setVisibility(View.GONE);
        CommonConfirmDialog dialog = new CommonConfirmDialog(mContext);
        dialog.setContentTitle("兑换失败");
        dialog.setContent("您已成功支付，请联系客服进行会员兑换");
        dialog.setSureText("联系客服");
        dialog.setCancelText("稍后联系");
        dialog.setOnItemClickListener(new CommonConfirmDialog.OnItemClickListener() {
            @Override
            public void onCancelClick() {
                finish();
            }

            @Override
            public void onSureClick() {
                KRouter.getInstance().build("page/contact/service").go();
                finish();
            }
        });
        dialog.show();
    }


    @Override
    protected void initialize(Bundle savedInstanceState) {
        mBinding.titleBar.setTitle(mContext.getResources().getString(R.string.ce_me_pay));
        mBinding.titleBar.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The confirm button and the title bar back arrow both only close the screen; no result is
        // set for the caller.
        mBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A missing extra gives null, which is passed unchanged into the order query request.
        String preOrderId = getIntent().getStringExtra("preorderid");
        getViewModel().queryOrderStatus(preOrderId);
    }
}
