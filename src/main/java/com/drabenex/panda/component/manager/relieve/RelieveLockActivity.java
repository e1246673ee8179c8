/*
 * Screen that lets the user set, watch and end a timed "freeUser" command for the device picked in
 * a device list. The activity only forwards the chosen device's duid and the user's input to
 * RelieveLockViewModel. The view model answers through the two live data events of
 * RelieveLockBehavior, which switch the page between the countdown card (viewRemoveLock) and the
 * duration picker (viewSetTime). Data is reloaded on every onResume, on a device switch and on
 * error retry, each time only if the device list has a current device. Loading, error and empty
 * states are drawn by the page status view wrapped around viewWrapper.
 */
package com.drabenex.panda.component.manager.relieve;

import android.os.Bundle;
import android.view.View;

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
import com.drabenex.panda.component.manager.databinding.CmActivityRelieveLockBinding;
import com.drabenex.panda.component.manager.widget.LockTimeView;

import java.util.List;

public class RelieveLockActivity extends BaseActivity<CmActivityRelieveLockBinding, RelieveLockViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.cm_activity_relieve_lock;
    }

    @Override
    protected RelieveLockViewModel createViewModel() {
        return super.createViewModel(RelieveLockViewModel.class);
    }

    @Override
    protected IPageStatusView createPageStatusView() {
        // The retry button re-runs refreshData, so a failed fetch is repeated for the device still
        // selected; the empty-state button has an empty handler.
        return new PageStatusView.Builder(mContext, mBinding.viewWrapper)
                .setLoadingMessage(getResources().getString(R.string.common_string_loading))
                .setErrorMessage(getResources().getString(R.string.common_load_fail))
                .setErrorImageResoruce(R.mipmap.common_app_error_view)
                .setEmptyViewImageResource(R.mipmap.common_app_empty_view)
                .setEmptyMessage(getResources().getString(R.string.cm_app_manage_limit_empty))
                .setOnErrorRetryClickListener(getResources().getString(R.string.common_string_try_again), new IPageStatusView.OnClickListener() {
                    @Override
                    public void onClick() {
                        refreshData();
                    }
                })
                .setOnEmptyTodoClickListener(getResources().getString(R.string.common_empty_todo), new IPageStatusView.OnClickListener() {
                    @Override
                    public void onClick() {

                    }
                })
                .build();
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // Title bar first, then the device list so that viewGuardStop gets a duid, then the time
        // and unlock views, whose listeners read the current device when clicked.
        initTitleBar();
        initDeviceList();
        initView();
    }

    private void initDeviceList() {
        IAccountInfoApi iAccountInfoApi = Servicer.getInstance().getService(IAccountInfoApi.class);
        List<IDevice> list = iAccountInfoApi.getDeviceList();
        // With a null or empty list viewGuardStop gets no duid, but the list is still handed to
        // ryDevices as it is.
        if(list != null && !list.isEmpty())
        {
            mBinding.viewGuardStop.setCurrentDuid(list.get(0).getDuid());
        }
        mBinding.ryDevices.notifyDeviceList(list);
        mBinding.ryDevices.setDeviceSelectedListener(new IDeviceSelectedListener() {
            @Override
            public void onDevicesSelected(IDevice device) {
                // Switching device hides viewGuardStop, hands it the new duid and reloads the
                // command for that device.
                mBinding.viewGuardStop.setVisibility(View.GONE);
                mBinding.viewGuardStop.setCurrentDuid(device.getDuid());
                refreshData();
            }
        });


    }

    private void initView() {
        mBinding.viewSetTime.setTitle(mContext.getResources().getString(R.string.ch_home_tools_lock_set_time_len));
        mBinding.viewSetTime.setOnSureClickListener(new LockTimeView.OnSureClickListener() {
            @Override
            public void onSureClick(String strTime) {
                // 设置解禁时间
                if(null != mBinding.ryDevices.getCurrentDevice()){
                    // strTime from LockTimeView is parsed as whole minutes in the view model;
                    // nothing is sent while no device is selected.
                    getViewModel().addRemoveRelieveTime(mBinding.ryDevices.getCurrentDevice().getDuid(),strTime);
                }
            }
        });
        mBinding.viewRemoveLock.setUnLockClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ending the countdown asks for confirmation first; only the dialog's sure button
                // reaches the view model.
                showRemoveRelieveDialog();
            }
        });
    }

    private void showRemoveRelieveDialog() {
        CommonConfirmDialog confirmDialog = new CommonConfirmDialog(mContext);
        confirmDialog.setContent(mContext.getResources().getString(R.string.ch_home_tools_remove_relieve_now_dialog));
        confirmDialog.setOnItemClickListener(new CommonConfirmDialog.OnItemClickListener() {
            @Override
            public void onSureClick() {
                // Sends the stop command for the current device; on success the view model posts
                // the empty event, which brings back the time picker.
                getViewModel().removeRelieveNow(mBinding.ryDevices.getCurrentDevice().getDuid());
            }

            @Override
            public void onCancelClick() {

            }
        });
        confirmDialog.show();
    }

    private void initTitleBar() {
        mBinding.titleBar.setTitle("随便玩");
        mBinding.titleBar.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initViewBehavior() {
        super.initViewBehavior();
        ((RelieveLockBehavior) mViewModel.getViewBehaviorEvent()).onShowLockView().observe(this,item->{
            onShowLockView(item);
        });
        ((RelieveLockBehavior) mViewModel.getViewBehaviorEvent()).onShowEmptyLockView().observe(this,item->{
            onShowEmptyLockView();
        });
    }

    /**
     * 随便玩设置后页面
     * @param cmdItem
     */
    private void onShowLockView(CmdItem cmdItem) {
        // cmdTime and timeLen are seconds, so the end time is turned into milliseconds for
        // formatting: cmdTime 1000 and timeLen 1800 give 2,800,000 ms, while the title gets the
        // 1800-second length.
        mBinding.viewRemoveLock.setText(TimeUtils.formatSecondToMinute(cmdItem.getTimeLen()),TimeUtils.formatMillToHHmm(cmdItem.getCmdTime()*1000L + cmdItem.getTimeLen()*1000L));
        mBinding.viewRemoveLock.setVisibility(View.VISIBLE);
        mBinding.viewSetTime.setVisibility(View.GONE);
    }

    /**
     * 随便玩设置前页面
     */
    private void onShowEmptyLockView() {
        mBinding.viewRemoveLock.setVisibility(View.GONE);
        mBinding.viewSetTime.setVisibility(View.VISIBLE);
    }

    private void refreshData() {
        // Skipped while no device is selected, so no request and no loading view appear.
        if(null != mBinding.ryDevices.getCurrentDevice()){
            initData(mBinding.ryDevices.getCurrentDevice().getDuid());
        }
    }

    private void initData(String duid) {
        getViewModel().refreshData(duid);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume re-checks the command against the current time, so a countdown
        // that ran out meanwhile falls back to the picker.
        refreshData();
    }
}
