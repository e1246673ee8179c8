/*
 * Hosts four main pages in a ViewPager2 that cannot be swiped and is driven by a bottom bar, then
 * runs a series of account checks when the screen starts. initialize builds the pages and then, in
 * this order, shows the activation dialog, checks membership expiry, requests child device status,
 * binds the push alias and may ask for notification permission. Account data comes from the
 * IAccountInfoApi service. Device status comes through the DataManager singleton, and its callback
 * can open an offline-devices dialog. Back presses use a two-step exit, where a delayed handler
 * message clears the exit flag.
 */
package com.drabenex.panda.parent.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvelor.api.KRouter;
import com.lib.common.CommonActivateDialog;
import com.lib.common.CommonConfirmDialog;
import com.lib.common.PushUtils;
import com.lib.common.adapter.MainFragmentAdapter;
import com.lib.common.utils.LogUtil;
import com.lib.common.utils.TimeUtils;
import com.lib.common.utils.ToastUtils;
import com.lib.core.BaseActivity;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.lib.data.status.api.ClientStatus;
import com.lib.data.status.callback.IDeviceStatusCallback;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.common.IDevice;
import com.lib.service.core.Servicer;
import com.drabenex.panda.component.guard.GuardFragment;
import com.drabenex.panda.component.home.HomeFragment;
import com.drabenex.panda.component.home.segment.OnMoreClickListener;
import com.drabenex.panda.component.me.MeFragment;
import com.drabenex.panda.component.supervise.SuperviseFragment;
import com.drabenex.panda.parent.main.databinding.CmActivityMainBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as HomeFragment's OnMoreClickListener; its two callbacks switch the bottom bar to
 * other pages.
 */
public class MainActivity extends BaseActivity<CmActivityMainBinding, MainViewModel> implements OnMoreClickListener {
    private static final String TAG = "MainActivity_TAG";
    private MainFragmentAdapter mAdapter;
    /**
     * Data-layer singleton, used here only for the device status request.
     */
    private IDataManager mDataManager = DataManager.getInstance();

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mAdapter = new MainFragmentAdapter(this);
        // The add order fixes the page indices: 0 home, 1 guard, 2 supervise, 3 me.
        // onUsageMoreClick and onRecordMoreClick depend on 1 and 2.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(HomeFragment.getNewInstance().setOnMoreClickListener(this));
        fragmentList.add(new GuardFragment());
        fragmentList.add(new SuperviseFragment());
        fragmentList.add(new MeFragment());
        mAdapter.notifyFragmentList(fragmentList);
        // With swiping off, pages change only through the bottom bar or setCurrentItem calls.
        getBinding().viewPager.setUserInputEnabled(false);
        getBinding().viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Keeps one page on each side of the current one alive off screen.
        getBinding().viewPager.setOffscreenPageLimit(1);
        getBinding().viewPager.setAdapter(mAdapter);
        getBinding().bottomBar.setViewPager(getBinding().viewPager);
        // These run on every initialize; the status request answers later through its callback, so
        // its dialog may appear after the others.
        showActivateDialog();
        showVipTipDialog();
        checkDeviceStatus();
        Servicer.getInstance().getService(IAccountInfoApi.class).bindPushAlias();
        showPushPermissionDialog();
    }

    private void showPushPermissionDialog() {
        // Nothing is shown when permission is already granted, or when the prompt has already been
        // recorded as shown.
        boolean hasNotificationPermission = PushUtils.checkNotificationPermission(mContext);
        if (hasNotificationPermission) {
            return;
        }
        boolean shown = PushUtils.notificationPermissionDialogShowed(mContext);
        if (shown) {
            return;
        }
        CommonConfirmDialog dialog = new CommonConfirmDialog(mContext);
        dialog.setContentTitle("\"熊猫守护\"想给您发送通知");
        dialog.setSureText("去开启");
        dialog.setCancelText("取消");
        dialog.setContent("\"通知\"可能包括提醒，声音和图标标记，这些可在\"设置\"中配置");
        dialog.setOnItemClickListener(new CommonConfirmDialog.OnItemClickListener() {
            @Override
            public void onSureClick() {
                PushUtils.openNotificationSettings(mContext);
            }

            @Override
            public void onCancelClick() {
            }
        });
        dialog.show();
        // Recorded right after show() and before the user picks, so cancel counts the same as
        // sure, and the prompt is skipped while this flag stays set.
        PushUtils.setNotificationPermissionDialogShowed(mContext, true);
    }

    private void checkDeviceStatus() {
        IAccountInfoApi infoApi = Servicer.getInstance().getService(IAccountInfoApi.class);
        List<IDevice> devices = infoApi.getDeviceList();
        // With no devices there is no request and no dialog.
        if (devices == null || devices.isEmpty()) {
            return;
        }
        List<String> duids = new ArrayList<>();
        for (IDevice device : devices) {
            duids.add(device.getDuid());
        }
        // Only a non-empty success result goes on to the dialog; a failure is ignored.
        mDataManager.getDeviceStatus(duids, new IDeviceStatusCallback() {
            @Override
            public void onDeviceStatusSuccess(List<ClientStatus> data) {
                if (data != null && !data.isEmpty()) {
                    showStatusDialog(data);
                }
            }

            @Override
            public void onDeviceStatusFail(String code, String msg) {

            }
        });

    }

    /**
     * Builds one dialog that lists every device whose keep-alive window has passed; when none is
     * offline, no dialog is shown.
     */
    private void showStatusDialog(List<ClientStatus> statusList) {
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < statusList.size(); i++) {
            ClientStatus status = statusList.get(i);
            long lastKeepAlive = status.getLastKeepAlive();
            int maxKeepLive = status.getMaxKeepLive();
            long currentTime = TimeUtils.getCurrentTimeSecond();
            // A device is offline when its last keep-alive plus the allowed gap is at or before
            // the current second. For example, lastKeepAlive 1000 with maxKeepLive 300 is offline
            // from 1300 on and still online at 1299.
            if (lastKeepAlive + maxKeepLive <= currentTime) {
                String devName = getDeviceName(status.getDuid());
                nameList.add(devName);
            }
        }
        if (nameList.isEmpty()) {
            return;
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append("孩子的:");
        // Names are joined with commas and no trailing comma: [A, B] gives the prefix, then A,B,
        // then the suffix. A duid missing from the account list adds an empty name.
        for (int i = 0; i < nameList.size(); i++) {
            String name = nameList.get(i);
            buffer.append(name);
            if (i != nameList.size() - 1) {
                buffer.append(",");
            }
        }
        buffer.append("设备已离线，请检查孩子端设备状态");
        CommonConfirmDialog dialog = new CommonConfirmDialog(mContext);
        dialog.setContent(buffer.toString());
        dialog.show();
    }

    /**
     * Fetches the device list again and returns the name of the first device whose duid matches;
     * an empty duid or no match returns an empty string.
     */
    private String getDeviceName(String duid) {
        IAccountInfoApi infoApi = Servicer.getInstance().getService(IAccountInfoApi.class);
        List<IDevice> devices = infoApi.getDeviceList();
        for (IDevice device : devices) {
            if (TextUtils.isEmpty(duid)) {
                continue;
            }
            if (duid.equals(device.getDuid())) {
                return device.getDevName();
            }
        }
        return "";
    }

    /**
     * Sets up the four button handlers, then passes the purchase count and service time to
     * showActiveDialog.
     */
    private void showActivateDialog() {
        CommonActivateDialog dialog = new CommonActivateDialog(mContext);
        dialog.setOnItemClickListener(new CommonActivateDialog.OnItemClickListener() {
            @Override
            public void onActivateNowClick() {
                // Adding the current millis to the query makes each opened URL different; the page
                // opens through the common/webView route with the pay title.
                String url = "https://www.shop.example/sd/discount/index.html?source=autoAlert&t=" + System.currentTimeMillis();
                KRouter.getInstance().build("common/webView").withString("url", url)
                        .withString("title", getString(com.drabenex.panda.me.R.string.ce_me_pay)).go();
            }

            @Override
            public void onActivateLaterClick() {
                dialog.dismiss();
            }

            @Override
            public void onActivateAddWechatClick() {
                KRouter.getInstance().build("page/contact/service").go();
            }

            @Override
            public void onActivateGiveUpClick() {
                // Giving up closes this activity as well as the dialog.
                dialog.dismiss();
                finish();
            }
        });
        String serviceTime = Servicer.getInstance().getService(IAccountInfoApi.class).getServiceTime();
        dialog.showActiveDialog(Servicer.getInstance().getService(IAccountInfoApi.class).getPurchaseCount(), serviceTime);
    }

    /**
     * Shows the expiry prompt only for accounts with at least one purchase whose service time is
     * at or before now; equal times count as expired.
     */
    private void showVipTipDialog() {
        String serviceTime = Servicer.getInstance().getService(IAccountInfoApi.class).getServiceTime();
        int purchaseCount = Servicer.getInstance().getService(IAccountInfoApi.class).getPurchaseCount();
        if (purchaseCount <= 0) {
            return;
        }
        long serverTime = TimeUtils.formatTimeToMillis(serviceTime);
        long currentTime = System.currentTimeMillis();
        if (serverTime > currentTime) {
            return;
        }
        CommonConfirmDialog dialog = new CommonConfirmDialog(mContext);
        dialog.setContentTitle("会员激活");
        String content = "您的会员已到期，\n目前所有功能需要重新激活后才能继续使用";
        dialog.setContent(content);
        dialog.setCancelText("以后激活");
        dialog.setSureText("现在激活");
        dialog.setOnItemClickListener(new CommonConfirmDialog.OnItemClickListener() {
            @Override
            public void onSureClick() {
                String url = "https://www.shop.example/sd/discount/index.html?source=autoAlert&t=" + System.currentTimeMillis();
                KRouter.getInstance().build("common/webView").withString("url", url)
                        .withString("title", getString(com.drabenex.panda.me.R.string.ce_me_pay)).go();
            }

            @Override
            public void onCancelClick() {

            }
        });
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cm_activity_main;
    }

    @Override
    protected MainViewModel createViewModel() {
        return createViewModel(MainViewModel.class);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only logs; nothing in the new intent is read.
        LogUtil.i(TAG, "onNewIntent --- ");
    }

    /**
     * Bound to the main looper; its only job is to clear isExit when the delayed WHAT_QUIT message
     * arrives.
     */
    private Handler mHandlerMain = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_QUIT) {
                isExit = false;
            }
        }
    };

    @Override
    public void onUsageMoreClick() {
        // Index 1 is GuardFragment, in the order set in initialize.
        getBinding().bottomBar.setCurrentItem(1);
    }

    @Override
    public void onRecordMoreClick() {
        // Index 2 is SuperviseFragment.
        getBinding().bottomBar.setCurrentItem(2);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key never reaches super.onKeyDown; exit() alone decides whether the
            // activity finishes.
            case KeyEvent.KEYCODE_BACK:
                exit();
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Message code shared by exit() and mHandlerMain.
     */
    private static final int WHAT_QUIT = 100;

    /**
     * Two presses within 2000 ms finish the activity. A press at 0 ms shows the toast and
     * schedules the reset; a second press at 1500 ms finishes, while one at 2500 ms finds isExit
     * cleared and starts the cycle again.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.common_exit_tip));
            mHandlerMain.sendEmptyMessageDelayed(WHAT_QUIT, 2000);
        } else {
            finish();
        }
    }
}
