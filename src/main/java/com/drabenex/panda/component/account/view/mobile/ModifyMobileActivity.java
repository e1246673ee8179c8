/*
 * Screen for changing the account's phone number: the user types a new number, requests an SMS
 * code, types the code and confirms. Two text watchers turn the send and confirm labels on and off
 * through their selected state, and the click handlers act only while that state is set. Taps go
 * to ModifyMobileViewModel, and the send outcome comes back as behavior-event live data observed
 * in initViewBehavior. A successful send starts a countdown whose listener keeps the send label
 * off until it completes.
 */
package com.drabenex.panda.component.account.view.mobile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lib.common.utils.CountdownTimer;
import com.lib.common.utils.ToastUtils;
import com.lib.core.BaseActivity;
import com.lib.widgets.statusview.IPageStatusView;
import com.lib.widgets.statusview.PageStatusView;
import com.drabenex.panda.component.account.R;
import com.drabenex.panda.component.account.databinding.CaActivityModifyMobileBinding;

import java.util.concurrent.TimeUnit;

/**
 * 修改手机号
 */
public class ModifyMobileActivity extends BaseActivity<CaActivityModifyMobileBinding, ModifyMobileViewModel> {
    /**
     * Created in initialize and cancelled, detached and nulled in onDestroy; only startCountdown
     * starts it, after a code has been sent successfully.
     */
    private CountdownTimer mCountdownTimer;


    @Override
    protected int getLayoutId() {
        return R.layout.ca_activity_modify_mobile;
    }

    @Override
    protected ModifyMobileViewModel createViewModel() {
        return super.createViewModel(ModifyMobileViewModel.class);
    }

    @Override
    protected IPageStatusView createPageStatusView() {
        return new PageStatusView.Builder(mContext, mBinding.viewContent)
                .setLoadingMessage(getResources().getString(R.string.common_string_loading))
                .setErrorMessage(getResources().getString(R.string.common_load_fail))
                .setErrorImageResoruce(R.mipmap.common_app_error_view)
                // 当 Empty 的时候显示的图片
                .setEmptyViewImageResource(R.mipmap.common_app_empty_view)
                // 当 Empty 的时候显示的文字
                .setEmptyMessage(getResources().getString(R.string.ce_me_device_empty))
                .build();
    }

    @Override
    protected void initViewBehavior() {
        super.initViewBehavior();
        // Both observers are bound to this activity's lifecycle and ignore the value, which the
        // view model posts as null for these Void events.
        mViewModel.getViewBehaviorEvent().onSendCodeSuccess().observe(this, (value) -> onSendCodeSuccess());
        mViewModel.getViewBehaviorEvent().onSendCodeFail().observe(this, (value) -> onSendCodeFail());

    }


    /**
     * 验证码获取成功
     */
    private void onSendCodeSuccess() {
        ToastUtils.showToast(getApplication().getApplicationContext(), getApplication().getString(R.string.ca_login_send_sms_success));
        this.startCountdown();
    }

    /**
     * 验证码获取失败
     */
    private void onSendCodeFail() {
        String failMessage = getApplication().getString(R.string.ca_login_send_sms_fail);
        ToastUtils.showToast(getApplication().getApplicationContext(), failMessage);
        // Only the label text changes here; the send label keeps the selected state the phone
        // watcher gave it, so another tap sends again.
        mBinding.tvViewSendCode.setText("重新获取");
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // Must exist before any send succeeds, because onSendCodeSuccess calls startCountdown on
        // it.
        mCountdownTimer = new CountdownTimer();
        initView();
    }

    private void initView() {
        mBinding.titleBar.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.titleBar.setTitle(getResources().getString(R.string.ce_me_modify_mobile));
        mBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Selected stands in for enabled: the send label turns on only at exactly 11
                // characters, so 10 or 12 characters make taps do nothing.
                if (mBinding.etPhone.getText().length() == 11) {
                    mBinding.tvViewSendCode.setSelected(true);
                } else {
                    mBinding.tvViewSendCode.setSelected(false);
                }
            }
        });
        mBinding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The confirm label turns on for any non-empty code; no length is checked here.
                boolean codeEmpty = TextUtils.isEmpty(mBinding.etCode.getText().toString());
                mBinding.tvSure.setSelected(!codeEmpty);
            }
        });
        mBinding.tvViewSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped while unselected, which covers both a phone number of the wrong
                // length and a running countdown.
                if (!mBinding.tvViewSendCode.isSelected()) {
                    return;
                }
                sendCode();
            }
        });
        mBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mBinding.tvSure.isSelected()) {
                    return;
                }
                modifyMobile();
            }
        });
    }

    /**
     * Passes code first and phone second, matching the view model's parameters; the view model
     * still ignores the call until a code has been sent.
     */
    private void modifyMobile() {
        ((ModifyMobileViewModel) getViewModel()).modifyMobile(mBinding.etCode.getText().toString(), mBinding.etPhone.getText().toString());
    }

    private void sendCode() {
        ((ModifyMobileViewModel) getViewModel()).sendCode(mBinding.etPhone.getText().toString());
    }

    private void startCountdown() {
        // Configured with 120 and a step of 1 second; removing the listener before adding it keeps
        // repeated successful sends from registering it twice.
        mCountdownTimer.startInterval(120, 1, TimeUnit.SECONDS);
        mCountdownTimer.removeCountdownListener(mCountdownListener);
        mCountdownTimer.addCountdownListener(mCountdownListener);
    }

    private final CountdownTimer.ICountdownListener mCountdownListener = new CountdownTimer.ICountdownListener() {
        @Override
        public void onNumber(long number) {
            // Each tick keeps the send label unselected so taps are ignored, and shows the number
            // with an s suffix, for example 45 becomes "45s".
            mBinding.tvViewSendCode.setSelected(false);
            mBinding.tvViewSendCode.setText(number + "s");
        }

        @Override
        public void onComplete() {
            // On completion the label is selected again and shows the resend text.
            mBinding.tvViewSendCode.setSelected(true);
            mBinding.tvViewSendCode.setText(getResources().getString(R.string.ca_login_input_send_code_again));
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling and detaching the listener stops ticks from writing to the binding once the
        // activity is destroyed.
        mCountdownTimer.cancelInterval();
        mCountdownTimer.removeCountdownListener(mCountdownListener);
        mCountdownTimer = null;
    }
}
