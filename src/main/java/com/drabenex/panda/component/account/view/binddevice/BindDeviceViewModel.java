/*
 * Drives the bind-device screen in two stages. On start it renders a download QR code as a bitmap
 * on an IO thread. On a button press it asks the model for a binding QR code. Each result callback
 * hides the loading view and posts to the behavior-event LiveData fields the Activity observes:
 * the image, whether the main button is enabled, the divider state and the button label.
 * mQRCodeData decides what the button does: while it is null a press requests a code, and once a
 * code has arrived a press leaves for the main screen.
 */
package com.drabenex.panda.component.account.view.binddevice;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import com.cyvelor.api.KRouter;
import com.lib.common.utils.ThreadUtils;
import com.lib.common.utils.ToastUtils;
import com.lib.core.BaseViewModel;
import com.lib.core.behavior.ViewBehaviorEvent;
import com.drabenex.panda.component.account.R;
import com.drabenex.panda.component.account.view.binddevice.api.response.QRCodeData;

import me.devilsen.czxing.code.BarcodeWriter;
import me.devilsen.czxing.util.BarCodeUtil;

public class BindDeviceViewModel extends BaseViewModel<BindDeviceModel, BindDevicesBehaviorEvent> implements BindDeviceContract.IViewModel {

    /** 二维码创建工具 */
    private BarcodeWriter mBarcodeWriter = new BarcodeWriter();
    /**获取到的二维码数据*/
    public MutableLiveData<QRCodeData> mQRCodeData = new MutableLiveData<>();

    public BindDeviceViewModel(Application application) {
        super(application);
    }

    @Override
    public BindDeviceModel createModel() {
        return new BindDeviceModel();
    }

    @Override
    public ViewBehaviorEvent createViewBehaviorEvent() {
        return new BindDevicesBehaviorEvent();
    }

    /*获取二维码*/
    public void getCaptcha() {
        showToastLoadView();
        ThreadUtils.runOnIOThread(new Runnable() {
            @Override
            public void run() {
                // The size argument is 109 dp converted to pixels for this device, so the code
                // keeps the same physical size on any screen density. The bitmap is handed
                // straight to onCaptchaSuccess on this IO thread, which is why that method posts
                // values rather than setting them.
                Bitmap downloadCode = mBarcodeWriter.write("https://download.example/goto/download", BarCodeUtil.dp2px(mContext, 109.0F));
                onCaptchaSuccess(downloadCode);
            }
        });
    }

    /**
     * The IViewModel callbacks onQRCodeSuccess and onQRCodeFail each hide the loading view shown
     * here.
     */
    private void getQRCode(){
        showToastLoadView();
        getModel().getQRCode();
    }

    /**
     * 主按钮点击事件
     */
    public void onBindBtuClick(){
        // A failed request leaves mQRCodeData null, so the next press retries. After a success,
        // the same press routes to the main screen and closes this one.
        if(mQRCodeData.getValue() == null){
            getQRCode();
        }else {
            KRouter.getInstance().build("main/mainActivity").go();
            finishActivity();
        }
    }

    public void onCaptchaSuccess(Bitmap bitmap) {
        hideToastLoadView();
        //显示下载二维码
        getViewBehaviorEvent().getShowDownloadCode().postValue(bitmap);
        //按钮可点击
        getViewBehaviorEvent().getBtnSelected().postValue(true);
        //显示分割线
        getViewBehaviorEvent().getShowBindLine().postValue(true);
        //显示安装成功文字
        getViewBehaviorEvent().getShowBtnText().postValue(mContext.getResources().getString(R.string.ca_login_bind_app_install_success));
    }

    public void onCaptchaFail(String code, String msg) {
        hideToastLoadView();
        // The failure code is inserted into the toast text; msg is not shown.
        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.ca_login_bind_app_captcha_fail,code));
        //按钮不可点击
        getViewBehaviorEvent().getBtnSelected().postValue(false);
        //显示“下载Panda Guard" 的分割线
        getViewBehaviorEvent().getShowBindLine().postValue(true);
        //显示”try again“文字
        getViewBehaviorEvent().getShowBtnText().postValue(mContext.getResources().getString(R.string.common_string_try_again));
    }

    /**
     * 成功回调
     */
    @Override
    public void onQRCodeSuccess(QRCodeData qrCodeData) {
        hideToastLoadView();
        getModel().startGetGroupTimer();
        // setValue updates the value at once, so the getValue call just below returns qrCodeData.
        // It also makes the next button press take the navigation branch.
        mQRCodeData.setValue(qrCodeData);
        //显示二维码
        getViewBehaviorEvent().getShowImage().postValue(mQRCodeData.getValue().getQrImg());
        //按钮不可点击
        getViewBehaviorEvent().getBtnSelected().postValue(false);
        //隐藏分割线
        getViewBehaviorEvent().getShowBindLine().postValue(false);
        //显示立即绑定文字
        getViewBehaviorEvent().getShowBtnText().postValue(mContext.getResources().getString(R.string.ca_login_bind_to_guard_now));
    }

    /**
     * 失败回调
     */
    @Override
    public void onQRCodeFail(String code, String msg) {
        hideToastLoadView();
        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.ca_login_bind_app_qrcode_fail,code));
        //清空二维码
        getViewBehaviorEvent().getShowImage().postValue("");
        //按钮可点击，可重试
        getViewBehaviorEvent().getBtnSelected().postValue(true);
        //显示“下载Panda Guard" 的分割线
        getViewBehaviorEvent().getShowBindLine().postValue(true);
        //显示”try again“文字
        getViewBehaviorEvent().getShowBtnText().postValue(mContext.getResources().getString(R.string.common_string_try_again));
    }

    /**
     * Re-enables the button so that a press, now with mQRCodeData set, navigates away. The empty
     * string carries no meaning and only triggers the observer.
     */
    @Override
    public void showBindSuccess() {
        //按钮可点击
        getViewBehaviorEvent().getBtnSelected().postValue(true);
        getViewBehaviorEvent().getShowBindSuccess().postValue("");
    }
}
