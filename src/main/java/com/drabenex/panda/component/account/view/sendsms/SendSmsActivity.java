/*
 * Lets the user enter a phone number, accept the user agreement and request a login SMS. Text
 * changes and agreement taps both recompute the send button's selected state, which serves as its
 * enabled flag. A click passes the trimmed number to the ViewModel. When the ViewModel posts the
 * gotoInputCode event, the screen routes to the SMS login page for a result. It finishes itself
 * when that page returns FINISH_RESULT_CODE.
 */
package com.drabenex.panda.component.account.view.sendsms;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cyvelor.api.KRouter;
import com.cyvelor.api.navigator.RouteBuilder;
import com.lib.common.utils.KeyboardUtils;
import com.lib.common.utils.ToastUtils;
import com.lib.core.BaseActivity;
import com.lib.widgets.statusview.IPageStatusView;
import com.lib.widgets.statusview.PageStatusView;
import com.drabenex.panda.component.account.R;
import com.drabenex.panda.component.account.databinding.CaActivitySendSmsBinding;

import java.util.Map;
import java.util.regex.Pattern;

public class SendSmsActivity extends BaseActivity<CaActivitySendSmsBinding, SendSmsViewModel<SendSmsModel, SendSmsBehaviorEvent>> {

    /**
     * Request code for the SMS login screen; onActivityResult matches it together with
     * FINISH_RESULT_CODE.
     */
    public static final int FINISH_REQUEST_CODE = 100;
    public static final int FINISH_RESULT_CODE = 1001;

    @Override
    protected int getLayoutId() {
        return R.layout.ca_activity_send_sms;
    }

    @Override
    protected void initViewBehavior() {
        super.initViewBehavior();
        // Each map posted after a successful SMS send triggers navigation to the code input
        // screen.
        mViewModel.getViewBehaviorEvent().getGotoInputCode().observe(this, map -> gotoInputCode(map));
    }

    /**
     * Copies every map entry into a string extra, so the target page receives whatever keys the
     * ViewModel put in, currently mobileNumber and smsKey. The page is started with
     * FINISH_REQUEST_CODE, so its result comes back to onActivityResult.
     */
    private void gotoInputCode(Map<String, String> paramsMap) {
        RouteBuilder builder = KRouter.getInstance().build(mContext, "login/smsLogin").requestCode(SendSmsActivity.FINISH_REQUEST_CODE);
        for (String key : paramsMap.keySet()) {
            builder.withString(key, paramsMap.get(key));
        }
        builder.go();
    }

    @Override
    protected SendSmsViewModel createViewModel() {
        return createViewModel(SendSmsViewModel.class);
    }

    @Override
    protected IPageStatusView createPageStatusView() {
        return new PageStatusView.Builder(this, mBinding.getRoot())
                .setLoadingMessage("加载中...")
                .setErrorMessage("加载失败，请稍后重试~")
                .setErrorImageResoruce(R.mipmap.common_app_error_view)
                .setEmptyMessage("暂无数据~")
                .setOnNetworkErrorRetryClickListener(new IPageStatusView.OnClickListener() {
                    @Override
                    public void onClick() {

                    }
                })
                .setOnErrorRetryClickListener("点我重试", new IPageStatusView.OnClickListener() {
                    @Override
                    public void onClick() {

                    }
                })
                .build();
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mBinding.tvBtnLogin.setOnClickListener(v -> {
            // The agreement is checked first, so its toast appears even when the number is also
            // invalid. An invalid number then returns silently here because the button is not
            // selected.
            if (!mBinding.ivArgIcon.isSelected()) {
                ToastUtils.showToast(mContext, getResources().getString(R.string.ca_login_input_user_agreement));
                return;
            }
            if (!mBinding.tvBtnLogin.isSelected()) {
                return;
            }
            KeyboardUtils.hideSoftInput(this);
            // Trimmed so leading or trailing spaces typed in the field do not reach the request.
            String mobileNumber = mBinding.etPhone.getText().toString().trim();
            getViewModel().sendSMS(mobileNumber);
        });

        mBinding.viewArg.setOnClickListener(v -> {
            mBinding.ivArgIcon.setSelected(!mBinding.ivArgIcon.isSelected());
            notifySendStatus();
        });

        mBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                notifySendStatus();
            }
        });

        initArgClick();
    }

    /**
     * Recomputed on every text change and agreement toggle. Pattern.matches needs the whole text
     * to match, so "13812345678" passes, while "12812345678" (second digit 2) or any 12-digit
     * entry fails.
     */
    private void notifySendStatus() {
        // 11-digit mobile number starting with 1
        boolean isMobile = Pattern.matches("1[3456789]([0-9]){9}", mBinding.etPhone.getText());
        mBinding.tvBtnLogin.setSelected(mBinding.ivArgIcon.isSelected() && isMobile);
    }

    /**
     * Builds the agreement text with two clickable ranges, each opening the common web view with
     * its own page and title.
     */
    private void initArgClick() {

        String argContent = mBinding.tvArgContent.getText().toString().trim();

        SpannableString agreementContentString = new SpannableString(argContent);

        // This span covers characters 7 to 13 of the agreement text, because the end index 14 is
        // exclusive. Changing that string resource means these offsets must move too.
        agreementContentString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Overrides the default link look with this color and an underline.
                ds.setColor(getResources().getColor(R.color.color_427AF2));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                KRouter.getInstance().build("common/webView")
                        .withString("url", "https://www.app-site.example/sd/about/agreement_a.html")
                        .withString("title", "声明及服务协议")
                        .go();
            }
        }, 7, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The second span covers characters 15 to 20, so the single character at index 14 between
        // the two links stays plain.
        agreementContentString.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_427AF2));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                KRouter.getInstance().build("common/webView")
                        .withString("url", "https://www.app-site.example/sd/about/privacy_a.html")
                        .withString("title", "用户隐私协议")
                        .go();
            }
        }, 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // LinkMovementMethod is needed for ClickableSpan taps to fire, and the transparent
        // highlight hides the pressed-state background.
        mBinding.tvArgContent.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tvArgContent.setHighlightColor(Color.TRANSPARENT);
        mBinding.tvArgContent.setText(agreementContentString);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so returning from the SMS page with any other result, such as a
        // cancelled one, keeps this screen open.
        if (FINISH_REQUEST_CODE == requestCode && resultCode == FINISH_RESULT_CODE) {
            finish();
        }
    }
}
