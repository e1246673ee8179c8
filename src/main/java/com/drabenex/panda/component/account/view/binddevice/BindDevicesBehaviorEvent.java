/*
 * Holds the LiveData channels that the bind-device ViewModel posts to and BindDevicesActivity
 * observes, one per kind of screen update. Each getter passes its current field to createLiveData
 * and stores the result back in the field. Both sides therefore reach a channel through its getter
 * rather than the field directly.
 */
package com.drabenex.panda.component.account.view.binddevice;

import android.graphics.Bitmap;

import com.lib.core.behavior.ViewBehaviorEvent;
import com.lib.core.behavior.ViewBehaviorLiveData;

public class BindDevicesBehaviorEvent extends ViewBehaviorEvent {

    /** 显示下载二维码 */
    private ViewBehaviorLiveData<Bitmap> mShowDownloadCode;
    public ViewBehaviorLiveData<Bitmap> getShowDownloadCode() {
        return mShowDownloadCode = createLiveData(mShowDownloadCode);
    }

    /** 绑定设备成功 */
    private ViewBehaviorLiveData<String> mShowBindSuccess;
    /**
     * Carries only an empty string; the Activity ignores the value and reacts to the post itself.
     */
    public ViewBehaviorLiveData<String> getShowBindSuccess() {
        return mShowBindSuccess = createLiveData(mShowBindSuccess);
    }

    /** 显示文字 */
    private ViewBehaviorLiveData<String> mShowBtnText;
    public ViewBehaviorLiveData<String> getShowBtnText() {
        return mShowBtnText = createLiveData(mShowBtnText);
    }

    /** 显示图片 String image */
    private ViewBehaviorLiveData<String> mShowImage;
    /**
     * Receives the binding code's image URL, or an empty string to clear it.
     */
    public ViewBehaviorLiveData<String> getShowImage() {
        return mShowImage = createLiveData(mShowImage);
    }

    /** 主按钮是否可点击 */
    private ViewBehaviorLiveData<Boolean> mBtnSelected;
    public ViewBehaviorLiveData<Boolean> getBtnSelected() {
        return mBtnSelected = createLiveData(mBtnSelected);
    }

    /** 分割线是否展示 */
    private ViewBehaviorLiveData<Boolean> mShowBindLine;
    public ViewBehaviorLiveData<Boolean> getShowBindLine() {
        return mShowBindLine = createLiveData(mShowBindLine);
    }

}
