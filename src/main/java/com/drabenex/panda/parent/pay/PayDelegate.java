/*
 * Web-view delegate that lets a hosted page request environment info and start a WeChat payment
 * through a JavaScript bridge named androidBridge. The page calls postMessage with a function
 * name, JSON params and a callback id, and the work is posted to the main thread. createOrder
 * shows a price dialog. Tapping pay asks the backend for a WeChat order, hands the signed fields
 * to the WeChat SDK and registers a result listener in PayCallbackManager, which leads either to
 * the success page or to a failure dialog. Replies reach the page as script through
 * invokeCallback.
 */
package com.drabenex.panda.parent.pay;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.cyvelor.api.KRouter;
import com.lib.common.CommonConfirmDialog;
import com.lib.common.utils.ToastUtils;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.core.Servicer;
import com.drabenex.lib.web.delegate.CoreDelegate;
import com.drabenex.lib.web.listener.ICoreWebView;
import com.drabenex.lib.web.utils.WebLog;
import com.drabenex.panda.parent.pay.api.IPayAction;
import com.drabenex.panda.parent.pay.api.OnCreateWechatOrderListener;
import com.drabenex.panda.parent.pay.api.PayAction;
import com.drabenex.panda.parent.pay.api.request.CreateWechatOrderRequest;
import com.drabenex.panda.parent.pay.api.response.CreateWechatOrderData;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PayDelegate extends CoreDelegate {
    /**
     * invokeCallback puts the serialized reply in place of %s, and the page's clientCallback
     * receives it as one quoted string.
     */
    private static final String CALLBACK_MSG = "window.HybridBridge.clientCallback('%s')";
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private PayWebInterface mPayWebInterface;
    private IPayAction mPayAction;
    private IAccountInfoApi mAccountInfoApi;
    private Gson mGson;
    private Handler mHandler;
    private PayDialog mPayDialog;
    private IWXAPI mWxapi;
    private CommonConfirmDialog mDialog;
    private String mOpenedHost;

    @Override
    public void init(Context context, ICoreWebView coreWebView) {
        super.init(context, coreWebView);
        mGson = new Gson();
        mHandler = new Handler(Looper.getMainLooper());
        mPayDialog = new PayDialog(context);
        mPayWebInterface = new PayWebInterface();
        mPayAction = new PayAction();
        mAccountInfoApi = Servicer.getInstance().getService(IAccountInfoApi.class);

        mWxapi = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID);
    }


    @Override
    public void loadUrlAfter(WebView webView) {
        // Records the host of the page that was loaded; getEnvInfo later compares the current
        // page's host against it.
        mOpenedHost = Uri.parse(webView.getUrl()).getHost();
    }

    @Override
    public Map<String, Object> getJavascriptInterface() {
        // The page reaches PayWebInterface under the name androidBridge.
        Map<String, Object> jsMap = new HashMap<>();
        jsMap.put("androidBridge", mPayWebInterface);
        return jsMap;
    }

    public void invokeCallback(String msg) {
        // For example, a msg of {"a":1} produces window.HybridBridge.clientCallback('{"a":1}').
        String script = String.format(CALLBACK_MSG, msg);
        mCoreWebView.loadJavascript(script);
    }

    public void createWechatOrder(String productId, String totalAmount, String currencyType, String couponCode) {
        // The loading indicator stays up until the order fails, the SDK rejects the request, or a
        // payment result arrives.
        mPayDialog.showPayLoading();
        CreateWechatOrderRequest request = new CreateWechatOrderRequest();
        request.setProductid(productId);
        request.setCurrencyType(currencyType);
        request.setTotalAmount(totalAmount);
        request.setCouponCode(couponCode);
        // On success the SDK hand-off is posted to the main thread. On failure the loading is
        // hidden directly in the callback, and showPayFailDialog posts the dialog itself.
        mPayAction.createWechatOrder(request, new OnCreateWechatOrderListener() {
            @Override
            public void OnCreateWechatOrderSuccess(CreateWechatOrderData data) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        reallyWxPay(data, productId);
                    }
                });
            }

            @Override
            public void OnCreateWechatOrderFail(String code, String errMsg) {
                mPayDialog.hidePayLoading();

                showPayFailDialog("支付失败，请重新支付");
            }
        });


    }

    /**
     * Posts to the main thread, so it can be called from any thread. Each call builds a new
     * OK-only dialog and keeps it in mDialog, which onActivityDestroy dismisses.
     */
    private void showPayFailDialog(String content) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mDialog = new CommonConfirmDialog(mContext);
                mDialog.setContent(content);
                mDialog.hideCancel();
                mDialog.setOnItemClickListener(new CommonConfirmDialog.OnItemClickListener() {
                    @Override
                    public void onCancelClick() {

                    }

                    @Override
                    public void onSureClick() {
                        mDialog.dismiss();
                    }
                });
                mDialog.show();
            }
        });
    }

    /**
     * Copies the backend's signed order fields into a PayReq. appId is the same id passed to
     * createWXAPI in init.
     */
    private void reallyWxPay(CreateWechatOrderData data, final String productId) {

        PayReq request = new PayReq();
        request.appId = WECHAT_APP_ID;
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayid();
        request.packageValue = data.getPackageX();
        request.nonceStr = data.getNoncestr();
        request.timeStamp = data.getTimestamp();
        request.sign = data.getSign();
        boolean result = mWxapi.sendReq(request);
        Log.e("PayDelegate", "result = " + result);
        // A false result means the SDK did not take the request, so the loading is hidden, a
        // failure dialog is shown and no result listener is registered.
        if (!result) {
            mPayDialog.hidePayLoading();
            showPayFailDialog("支付失败，请重新支付");
            return;
        }

        // Registered only after the SDK accepted the request, and it replaces any earlier
        // listener. Success opens the success page with the preorder id and then closes the web
        // page. Failure shows errMsg in the dialog.
        PayCallbackManager.getsInstance().setListener(new OnPayListener() {
            @Override
            public void onPaySuccess() {
                mPayDialog.hidePayLoading();

                KRouter.getInstance().build("page/pay/success")
                        .withString("preorderid",data.getPreorderid())
                        .go();

                mCoreWebView.finishActivity();
            }

            @Override
            public void onPayFail(String code, String errMsg) {
                mPayDialog.hidePayLoading();

                showPayFailDialog(errMsg);
            }
        });
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        mPayAction.onDestroy();
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (mPayDialog != null) {
            mPayDialog.dismiss();
        }

        PayCallbackManager.getsInstance().clear();
    }

    public class PayWebInterface {
        private static final String TAG = "PayWebInterface";

        @JavascriptInterface
        public void postMessage(String functionName, String params, String callbackId) {
            WebLog.e(TAG, "postMessage----");
            WebLog.e(TAG, "function：" + functionName);
            WebLog.e(TAG, "params：" + params);
            WebLog.e(TAG, "callbackId：" + callbackId);
            switch (functionName) {
                case "getEnvInfo":
                    mHandler.post(() -> getEnvInfo(params, callbackId));
                    break;
                case "createOrder":
                    mHandler.post(() -> createOrder(params, callbackId));
                    break;
            }
        }


        /**
         * The reply wraps callbackId with pToken and an empty promotionId, and params are not
         * read. When the hosts differ, nothing is sent back, so the page's callback never runs.
         */
        private void getEnvInfo(String params, String callbackId) {
            // The account's token goes only to pages of the host that the app itself opened.
            String pageHost = Uri.parse(mCoreWebView.getCurrentUrl()).getHost();
            if (mOpenedHost == null || !mOpenedHost.equals(pageHost)) {
                return;
            }
            ResponseData data = new ResponseData(callbackId);
            Map<String, String> map = new HashMap<>();
            map.put("pToken", mAccountInfoApi.getPToken());
            map.put("promotionId", "");
            data.setData(map);
            invokeCallback(mGson.toJson(data));
        }

        private void createOrder(String params, String callbackId) {
            // Without WeChat installed, only a toast is shown and the page gets no reply.
            if (!mWxapi.isWXAppInstalled()) {
                ToastUtils.showToast(mContext, "请先安装微信！");
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(params);
                final String productId = jsonObject.optString("productId");
                final String totalAmount = jsonObject.optString("totalAmount");
                final String currencyType = jsonObject.optString("currencyType");
                final String couponCode = jsonObject.optString("couponCode");
                // A new dialog on each call replaces the one made in init, and onActivityDestroy
                // dismisses only the latest.
                mPayDialog = new PayDialog(mContext);
                // The amount is divided by 100 for display, so "1990" shows as 19.9. An empty or
                // non-numeric value throws and is caught below.
                double dTotalAmount = Double.parseDouble(totalAmount);
                double price = dTotalAmount / 100;
                mPayDialog.setPrice(String.valueOf(price));
                mPayDialog.setOnPayClickListener(new PayDialog.OnPayClickListener() {
                    @Override
                    public void onPayClick() {
                        // The order receives the original amount string, not the divided display
                        // value.
                        PayDelegate.this.createWechatOrder(productId,
                                totalAmount, currencyType, couponCode);
                    }
                });
                mPayDialog.show();

            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(mContext, "支付失败，请重新支付");
            }

        }
    }

}
