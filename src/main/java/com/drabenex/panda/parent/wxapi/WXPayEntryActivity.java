/*
 * Receives the WeChat SDK's result when a payment finishes. The incoming intent is handed to
 * IWXAPI.handleIntent, which calls back onReq or onResp on this activity. For pay responses, the
 * result is forwarded to the listener held by PayCallbackManager and the activity closes; other
 * response types leave it open.
 */
package com.drabenex.panda.parent.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.drabenex.panda.parent.pay.OnPayListener;
import com.drabenex.panda.parent.pay.PayCallbackManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI mWxapi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        mWxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        mWxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        //微信支付的回调接口
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            OnPayListener listener = PayCallbackManager.getsInstance().getListener();
            // With no listener registered there is nobody to notify, so the screen just closes.
            if (listener == null) {
                finish();
                return;
            }
            //根据errCode判断支付的结果
            if (baseResp.errCode == 0) {
                //成功直接回调
                listener.onPaySuccess();
            } else if (baseResp.errCode == -2) {
                // errCode 0 is success and -2 is a user cancel. Any other code, such as -1, is
                // reported as a generic failure, with the code passed as a string.
                listener.onPayFail(String.valueOf(baseResp.errCode), "支付取消，请重新支付");
            } else {
                listener.onPayFail(String.valueOf(baseResp.errCode), "支付失败，请重新支付");
            }
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback, and handleIntent processes
        // that callback on this reused instance.
        setIntent(intent);
        mWxapi.handleIntent(intent, this);
    }
}
