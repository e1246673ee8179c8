/*
 * Lets the user type the SMS code sent to a mobile number and log in. It reads the number and
 * smsKey from its launch intent, starts a countdown that locks the resend label, and enables the
 * login button only while the code field is non-blank. Login goes through SmsLoginViewModel, and a
 * successful login arrives as a gotoBindDevice event that opens the bind-devices route and closes
 * this screen. A resend stores the new smsKey and restarts the countdown. Each view's selected
 * state doubles as its enabled flag, and the click handlers check it before acting.
 */
package com.drabenex.panda.component.account.view.smslogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.cyvelor.api.KRouter;
import com.cyvelor.api.navigator.RouteBuilder;
import com.lib.common.utils.CountdownTimer;
import com.lib.common.utils.ToastUtils;
import com.lib.core.BaseActivity;
import com.lib.widgets.statusview.IPageStatusView;
import com.lib.widgets.statusview.PageStatusView;
import com.drabenex.panda.component.account.R;
import com.drabenex.panda.component.account.databinding.CaActivitySmsLoginBinding;
import com.drabenex.panda.component.account.view.sendsms.SendSmsActivity;
import com.drabenex.panda.component.account.view.sendsms.api.response.SendSmsData;
import com.drabenex.panda.component.account.view.sendsms.callback.ISendSmsCallback;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SmsLoginActivity extends BaseActivity<CaActivitySmsLoginBinding, SmsLoginViewModel> {

  /**
   * Created in initialize and set to null in finishActivity, so it is only usable between those
   * two calls.
   */
  private CountdownTimer mCountdownTimer;
  /**
   * Starts as the launch intent's smsKey and is replaced by each successful resend, so a login
   * sends the key of the latest code.
   */
  private String mSmsKey;
  private String mMobileNumber;

  /**
   * Drives the resend label. Each tick deselects it and shows the number passed in with an s
   * suffix (57 shows as "57s"). Completion selects it again with the send-again text, which is
   * what lets sendSms run.
   */
  private final CountdownTimer.ICountdownListener mCountdownListener = new CountdownTimer.ICountdownListener() {
    @Override
    public void onNumber(long number) {
      mBinding.tvSendCode.setSelected(false);
      mBinding.tvSendCode.setText(number + "s");
    }

    @Override
    public void onComplete() {
      mBinding.tvSendCode.setSelected(true);
      mBinding.tvSendCode.setText(getResources().getString(R.string.ca_login_input_send_code_again));
    }
  };

  @Override
  protected int getLayoutId() {
    return R.layout.ca_activity_sms_login;
  }

  @Override
  protected SmsLoginViewModel createViewModel() {
    return createViewModel(SmsLoginViewModel.class);
  }

  @Override
  protected void initViewBehavior() {
    // After the base setup this subscribes to the login-success event; the cast holds because
    // SmsLoginViewModel.createViewBehaviorEvent returns a SmsLoginBehaviorEvent.
    super.initViewBehavior();

    ((SmsLoginBehaviorEvent) getViewModel().getViewBehaviorEvent()).getGotoBindDevice().observe(this, paramsMap -> gotoBindDevice(paramsMap));
  }

  private void gotoMain(Map<String, String> paramsMap) {
    KRouter.getInstance().build(mContext, "main/mainActivity").go();
  }
  /**
   * Opens the bind-devices route with request code 100 and copies each map entry as a string
   * extra. The view model posts an empty map, so no extras are added. finishActivity then closes
   * this screen with the finish result code.
   */
  private void gotoBindDevice(Map<String, String> paramsMap) {
    RouteBuilder routeBuilder = KRouter.getInstance()
      .build(mContext, "main/bindDevices")
      .requestCode(100);
    for (String key : paramsMap.keySet()) {
      routeBuilder.withString(key, paramsMap.get(key));
    }
    routeBuilder.go();
    finishActivity();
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
    // The back arrow stops the countdown and detaches its listener before finishing, so the timer
    // stops calling into this screen.
    mBinding.ivCommonBack.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        mCountdownTimer.cancelInterval();
        mCountdownTimer.removeCountdownListener(mCountdownListener);
        SmsLoginActivity.this.finish();
        }
    });

    // Both extras come from the screen that launched this one and are null if they were not put
    // there; the subtitle formats the number into the input-code tip.
    mMobileNumber = getIntent().getStringExtra("mobileNumber");
    mSmsKey = getIntent().getStringExtra("smsKey");
    mBinding.tvCodeSubTitle.setText(getResources().getString(R.string.ca_login_input_code_tip, mMobileNumber));

    // The timer must exist before startCountdown runs, and initListener wires the resend label
    // that the countdown listener keeps toggling.
    mCountdownTimer = new CountdownTimer();
    initListener();
    startCountdown();
  }

  private void initListener() {
    mBinding.tvBtnCode.setOnClickListener(view -> {
      // The button is selected only while the code field is non-blank, so taps are ignored until
      // something is typed.
      if (!mBinding.tvBtnCode.isSelected())
        return;
      smsLogin();
    });

    mBinding.etInputCode.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Trimming makes a field of only spaces count as empty, so "  " leaves the button
        // deselected.
        String code = mBinding.etInputCode.getText().toString().trim();
        if (!TextUtils.isEmpty(code)) {
          mBinding.tvBtnCode.setSelected(true);
        } else {
          mBinding.tvBtnCode.setSelected(false);
        }
      }
    });

    mBinding.tvSendCode.setOnClickListener(view -> sendSms());
  }

  private void smsLogin() {
    // The trimmed code is sent together with the current mSmsKey, which a resend may have
    // replaced.
    String smsCode = mBinding.etInputCode.getText().toString().trim();
    getViewModel().smsLogin(mMobileNumber, mSmsKey, smsCode);
  }

  @Override
  public void showLoadView() {
  }

  private void sendSms() {
    // A resend is allowed only after the countdown's onComplete has selected the label.
    if (!mBinding.tvSendCode.isSelected())
      return;

    getViewModel().sendSMS(mMobileNumber, new ISendSmsCallback() {
      @Override
      public void onSendSmsSuccess(SendSmsData data) {
        hideLoading();
        hideToastLoadView();
        // Keeps the new key so the next login pairs the entered code with the code just sent. It
        // then restarts the countdown, which locks the label again.
        SmsLoginActivity.this.mSmsKey = data.getSmsKey();
        startCountdown();
        ToastUtils.showToast(getApplication().getApplicationContext(), getApplication().getString(R.string.ca_login_send_sms_success));
      }

      @Override
      public void onSendSmsFail(String code, String msg) {
        hideLoading();
        hideToastLoadView();
        // Builds the failure text as the fail string followed by the code in parentheses, so a
        // code "E1" gives the fail string plus "(E1)".
        String message = new StringBuilder(getApplication().getString(R.string.ca_login_send_sms_fail)).append("(").append(code).append(")").toString();
        ToastUtils.showToast(getApplication().getApplicationContext(), message);
      }
    });
  }

  private void startCountdown() {
    // Starts the interval with 120 and 1 in seconds. Removing the listener before adding it keeps
    // a single registration when a resend restarts the timer, so no tick is handled twice.
    mCountdownTimer.startInterval(120, 1, TimeUnit.SECONDS);
    mCountdownTimer.removeCountdownListener(mCountdownListener);
    mCountdownTimer.addCountdownListener(mCountdownListener);
  }

  @Override
  public void finishActivity() {
    // Stops and detaches the countdown before dropping the reference, so no further ticks reach
    // this screen once it closes.
    mCountdownTimer.cancelInterval();
    mCountdownTimer.removeCountdownListener(mCountdownListener);
    mCountdownTimer = null;
    // This result tells the opening screen to close too.
    setResult(SendSmsActivity.FINISH_RESULT_CODE);
    finish();
    super.finishActivity();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A launched screen that finished with that result closes this one as well, chaining the
    // close back down the stack.
    if (SendSmsActivity.FINISH_RESULT_CODE == resultCode) {
      finishActivity();
    }
  }
}
