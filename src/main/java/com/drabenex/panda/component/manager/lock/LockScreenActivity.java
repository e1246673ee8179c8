/*
 * Screen for locking a chosen device for a picked number of minutes, or unlocking it early. Setup
 * runs the title bar first, then the device list, then the click listeners. The view model reports
 * each result through two behavior events, and these decide whether the lock panel (`viewLock`) or
 * the time picker (`viewSetTime`) is visible. Requests are made on resume, on device selection, on
 * error retry, on confirming a time and on confirming an unlock. Each one is keyed by the current
 * device's duid.
 */
package com.drabenex.panda.component.manager.lock;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.lib.common.CommonConfirmDialog;
import com.lib.common.utils.TimeUtils;
import com.lib.core.BaseActivity;
import com.lib.data.cmd.data.CmdItem;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.common.IDevice;
import com.lib.service.core.Servicer;
import com.lib.widgets.devices.IDeviceSelectedListener;
import com.lib.widgets.statusview.IPageStatusView;
import com.lib.widgets.statusview.PageStatusView;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.databinding.CmActivityLockScreenNowBinding;
import com.drabenex.panda.component.manager.widget.LockTimeView;

import java.util.List;

public class LockScreenActivity extends BaseActivity<CmActivityLockScreenNowBinding, LockScreenViewModel> {
    @Override
    protected int getLayoutId() {
        return R.layout.cm_activity_lock_screen_now;
    }

    @Override
    protected LockScreenViewModel createViewModel() {
        return super.createViewModel(LockScreenViewModel.class);
    }

    /**
     * The status view wraps `viewWrapper`; the error-retry button reloads the current device,
     * while the empty-state action button has an empty handler and does nothing.
     */
    @Override
    protected IPageStatusView createPageStatusView() {
        return new PageStatusView.Builder(mContext, mBinding.viewWrapper)
                .setLoadingMessage(getResources().getString(R.string.common_string_loading))
                .setErrorMessage(getResources().getString(R.string.common_load_fail))
                .setErrorImageResoruce(R.mipmap.common_app_error_view)
                .setEmptyViewImageResource(R.mipmap.common_app_empty_view)
                .setEmptyMessage(getResources().getString(R.string.cm_app_manage_limit_empty))
                //控制各种状态页面点击事件
                .setOnErrorRetryClickListener(
                        getResources().getString(R.string.common_string_try_again),
                        new IPageStatusView.OnClickListener() {
                            @Override
                            public void onClick() {
                                refreshData();
                            }
                        })
                .setOnEmptyTodoClickListener(getResources().getString(R.string.common_empty_todo),
                        new IPageStatusView.OnClickListener() {
                            @Override
                            public void onClick() {
                            }
                        })
                .build();
    }

    /**
     * Without a selected device, for example when the account has no devices, no request is sent
     * and the page keeps its current state.
     */
    private void refreshData(){
        if (mBinding.ryDevices.getCurrentDevice() != null){
            initData(mBinding.ryDevices.getCurrentDevice().getDuid());
        }
    }

    private void initData(String duid){
        getViewModel().refreshData(duid);
    }

    @Override
    protected void initialize(@Nullable Bundle savedInstanceState) {
        initTitleBar();
        initDeviceList();
        initView();
    }

    private void initView(){
        mBinding.viewSetTime.setTitle(mContext.getResources().getString(R.string.ch_home_tools_lock_set_time_len));
        // The picked item is a string that `addLockTime` parses as whole minutes; nothing is sent
        // when no device is selected.
        mBinding.viewSetTime.setOnSureClickListener(new LockTimeView.OnSureClickListener() {
            @Override
            public void onSureClick(String selectItem) {
                if (mBinding.ryDevices.getCurrentDevice() != null){
                    getViewModel().addLockTime(mBinding.ryDevices.getCurrentDevice().getDuid(), selectItem);
                }
            }
        });

        mBinding.viewLock.setUnLockClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showUnlockDialog();
            }
        });
    }

    /**
     * Confirming sends the unlock request for the currently selected device; cancel has an empty
     * handler.
     */
    private void showUnlockDialog(){
        CommonConfirmDialog dialog = new CommonConfirmDialog(mContext);
        dialog.setContent(mContext.getResources().getString(R.string.ch_home_tools_unlock_now_dialog));
        dialog.setOnItemClickListener(new CommonConfirmDialog.OnItemClickListener() {
            @Override
            public void onSureClick() {
                getViewModel().unlockNow(mBinding.ryDevices.getCurrentDevice().getDuid());
            }

            @Override
            public void onCancelClick() {

            }
        });
        dialog.show();
    }

    private void initTitleBar() {
        mBinding.titleBar.setTitle("别玩了");
        mBinding.titleBar.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The first device's duid goes to `viewGuardStop` before the list is shown; a null or empty
     * list skips that step but is still passed to `notifyDeviceList`.
     */
    private void initDeviceList() {
        List<IDevice> devices = Servicer.getInstance().getService(IAccountInfoApi.class).getDeviceList();
        if (devices != null){
            if (!devices.isEmpty()){
                mBinding.viewGuardStop.setCurrentDuid(devices.get(0).getDuid());
            }
        }
        mBinding.ryDevices.notifyDeviceList(devices);
        mBinding.ryDevices.setDeviceSelectedListener(new IDeviceSelectedListener() {
            // Each selection hides `viewGuardStop`, points it at the new device and reloads, so
            // the lock state shown always belongs to the selected device.
            @Override
            public void onDevicesSelected(IDevice iDevice) {
                mBinding.viewGuardStop.setVisibility(View.GONE);
                mBinding.viewGuardStop.setCurrentDuid(iDevice.getDuid());
                refreshData();
            }
        });
    }

    @Override
    protected void initViewBehavior() {
        super.initViewBehavior();
        // Both observers are tied to this activity's lifecycle, so events are delivered only while
        // it is active.
        mViewModel.getViewBehaviorEvent()
                        .onShowLockView()
                        .observe(this, new Observer<CmdItem>() {
                            @Override
                            public void onChanged(CmdItem cmdItem) {
                                onShowLockView(cmdItem);
                            }
                        });

        mViewModel.getViewBehaviorEvent()
                .onShowEmptyLockView()
                .observe(this, new Observer<Void>() {
                    @Override
                    public void onChanged(Void unused) {
                        onShowEmptyLockView();
                    }
                });
    }

    private void onShowLockView(CmdItem cmdItem){
        // `cmdTime` and `timeLen` are seconds, and the `1000L` factor makes the sum a long in
        // milliseconds. For example, `cmdTime` 1000 and `timeLen` 1800 give 2,800,000 ms,
        // formatted as HH:mm for the unlock time. The first argument formats the 1800 seconds as
        // minutes.
        mBinding.viewLock.setText(TimeUtils.formatSecondToMinute(cmdItem.getTimeLen())
                , TimeUtils.formatMillToHHmm(cmdItem.getCmdTime() * 1000L + cmdItem.getTimeLen() * 1000L));
        mBinding.viewLock.setVisibility(View.VISIBLE);
        mBinding.viewSetTime.setVisibility(View.GONE);
    }

    /**
     * With no active lock, the picker is offered so a new lock length can be chosen.
     */
    private void onShowEmptyLockView(){
        mBinding.viewLock.setVisibility(View.GONE);
        mBinding.viewSetTime.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }
}
