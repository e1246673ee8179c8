/*
 * Runs the work that follows the splash screen. It reloads account data and fetches rules and app
 * lists for each device, starts crash reporting and push, and routes to the SMS login page or the
 * main page depending on login status. autoJumpDelay does all of this with a one-second wait
 * before routing, while autoJump refreshes and routes at once.
 */
package com.drabenex.panda.parent.main.splash;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.igexin.sdk.IUserLoggerInterface;
import com.igexin.sdk.PushManager;
import com.cyvelor.api.KRouter;
import com.lib.core.BaseViewModel;
import com.lib.core.behavior.ViewBehaviorEvent;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.common.IDevice;
import com.lib.service.common.LoginStatus;
import com.lib.service.core.Servicer;
import com.tencent.bugly.Bugly;

import java.util.List;

public class SplashViewModel extends BaseViewModel<SplashModel, ViewBehaviorEvent> implements SplashContract.IViewModel {
    private IDataManager mDataManager;
    private IAccountInfoApi mAccountInfoApi;

    /**
     * Bound to the main looper, so the delayed autoJump runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());


    public SplashViewModel(Application application) {
        super(application);
    }

    /**
     * Looks up both services again on every call. A null or empty device list skips the per-device
     * loads, but the account and group are still refreshed.
     */
    private void refreshData() {
        mDataManager = DataManager.getInstance();
        mAccountInfoApi = Servicer.getInstance().getService(IAccountInfoApi.class);
        List<IDevice> allDeviceList = mAccountInfoApi.getDeviceList();
        if (allDeviceList != null && !allDeviceList.isEmpty()) {
            for (IDevice device : allDeviceList) {
                mDataManager.getRuleList(device.getDuid());
                mDataManager.loadAppList(device.getDuid());
            }
        }
        mAccountInfoApi.accountRefresh();
        mAccountInfoApi.refreshGroup();
    }

    public void autoJumpDelay() {
        refreshData();
        initBugly();
        initPush();
        // autoJump calls refreshData again, so this path refreshes twice: once now and once after
        // the delay.
        mHandler.postDelayed(() -> autoJump(), 1000);
    }

    private void initBugly() {
        // 初始化Bugly
        Bugly.init(mContext.getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    private void initPush() {
        PushManager.getInstance().initialize(mContext);
        PushManager.getInstance().setDebugLogger(mContext, new IUserLoggerInterface() {
            @Override
            public void log(String s) {
                Log.i("PUSH_LOG", s);
            }
        });
    }

    public void autoJump() {
        refreshData();
        // Every status other than LOGOUT is sent to the main page.
        if (Servicer.getInstance().getService(IAccountInfoApi.class).loginStatus() == LoginStatus.LOGOUT) {
            KRouter.getInstance().build("login/sendSms").go();
        } else {
            KRouter.getInstance().build("main/mainActivity").go();
        }
        finishActivity();
    }

}
