/*
 * Shows account settings: the user id, the phone number, a link to the mobile-number page and an
 * account cancellation entry. Cancellation is not carried out here; its dialog only offers to open
 * the customer service page. Account data is read from the IAccountInfoApi service each time the
 * screen resumes.
 */
package com.drabenex.panda.component.me.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cyvelor.api.KRouter;
import com.lib.common.CommonConfirmDialog;
import com.lib.core.BaseActivity;
import com.lib.core.BaseViewModel;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.core.Servicer;
import com.drabenex.panda.me.R;
import com.drabenex.panda.me.databinding.CeActivityAccountSettingBinding;

public class AccountSettingActivity extends BaseActivity<CeActivityAccountSettingBinding, BaseViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.ce_activity_account_setting;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        mBinding.titleBar.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.titleBar.setTitle(getResources().getString(R.string.ce_me_setting));
        mBinding.viewSetMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the route "me/modifyMobile"; when the user comes back, onResume reloads
                // the phone number.
                KRouter.getInstance().build("me/modifyMobile").go();
            }
        });
        mBinding.viewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelDialog();
            }
        });
    }

    /**
     * The dialog warns that cancelling the account cannot be undone. Its confirm button reads
     * "contact customer service" and opens that route. Its cancel button reads "think it over" and
     * has an empty handler.
     */
    private void showCancelDialog() {
        CommonConfirmDialog dialog = new CommonConfirmDialog(mContext);
        dialog.setContentTitle("账号注销");
        dialog.setContent("您确定要注销此账号么，一旦注销无法恢复，请谨慎操作");
        dialog.setCancelText("考虑一下");
        dialog.setSureText("联系客服");
        dialog.setOnItemClickListener(new CommonConfirmDialog.OnItemClickListener() {
            @Override
            public void onSureClick() {
                KRouter.getInstance().build("page/contact/service").go();
            }

            @Override
            public void onCancelClick() {

            }
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The values are read here rather than in initialize, so changes made on other pages show
        // when the user returns.
        IAccountInfoApi accountInfoApi = Servicer.getInstance().getService(IAccountInfoApi.class);
        mBinding.tvId.setText(accountInfoApi.getPUid());
        String phone = accountInfoApi.getPhone();
        // Show only the last 11 digits of numbers carrying a "+" country prefix
        if (!TextUtils.isEmpty(phone) && phone.startsWith("+") && phone.length() > 11) {
            // For example, a 14-character value made of "+86" followed by eleven digits keeps
            // characters 3 to 13, which drops the prefix. Values without "+", or of at most 11
            // characters, are shown unchanged.
            phone = phone.substring(phone.length()-11);
        }
        mBinding.tvPhone.setText(phone);
    }
}
