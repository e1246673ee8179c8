/*
 * Fetches, sets and clears a device's lock command through `DataManager`, and keeps the last
 * command in `mCmdItem`. Results are posted as `LockScreenBehavior` events, which the activity
 * turns into visibility changes. `refreshData` and a successful `addLockTime` both go through
 * `parseCmdList`, which decides between the lock view and the empty view. `unlockNow` sends a
 * `restoreNormal` command through `deleteCmd` and switches straight to the empty view when that
 * succeeds.
 */
package com.drabenex.panda.component.manager.lock;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lib.common.utils.TimeUtils;
import com.lib.common.utils.ToastUtils;
import com.lib.core.BaseModel;
import com.lib.core.BaseViewModel;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.lib.data.cmd.callback.OnCmdCallback;
import com.lib.data.cmd.data.CmdItem;
import com.drabenex.panda.component.manager.R;

public class LockScreenViewModel extends BaseViewModel<BaseModel, LockScreenBehavior> {
    private IDataManager mDataManager;

    private CmdItem mCmdItem;

    public LockScreenViewModel(@NonNull Application application) {
        super(application);
        mDataManager = DataManager.getInstance();
    }

    @Override
    public LockScreenBehavior createViewBehaviorEvent() {
        return new LockScreenBehavior();
    }

    /**
     * Shows the loading view and clears it on both outcomes; a failure additionally switches the
     * page to its error view.
     */
    public void refreshData(String duid){
        getViewBehavior().showLoadView();
        mDataManager.getCmd(duid, new OnCmdCallback() {
            @Override
            public void onCmdSuccess(CmdItem cmdList) {
                getViewBehavior().hideLoading();
                parseCmdList(cmdList);
            }

            @Override
            public void onCmdFail(String code, String msg) {
                getViewBehavior().hideLoading();
                getViewBehavior().showErrorView();
            }
        });
    }

    /**
     * The lock view is shown only when `cmdLine` equals `limitUser` and the current second is
     * before the end. A null command, any other command line or an expired lock all post the empty
     * event. For example, `cmdTime` 1000 and `timeLen` 600 give an end of 1600: at 1500 the lock
     * view is shown, while at 1600 the empty view is shown because the comparison is strict.
     */
    private void parseCmdList(CmdItem cmdItem){
        mCmdItem = cmdItem;
        if (cmdItem == null){
            getViewBehaviorEvent().onShowEmptyLockView().postValue(null);
            return;
        }
        long endTimeSecond = cmdItem.getCmdTime() + cmdItem.getTimeLen();
        long currentTime = TimeUtils.getCurrentTimeSecond();
        if (!TextUtils.isEmpty(cmdItem.getCmdLine()) && cmdItem.getCmdLine().equals("limitUser")){
            if (currentTime < endTimeSecond){
                getViewBehaviorEvent().onShowLockView().postValue(cmdItem);
                return;
            }
        }
        getViewBehaviorEvent().onShowEmptyLockView().postValue(null);
    }

    public void addLockTime(String duid, String selectItem){
        CmdItem cmdItem = new CmdItem();
        // Converts minutes to seconds ("30" becomes 1800); a non-numeric string throws
        // `NumberFormatException` before any request is made. The start time is taken in seconds,
        // from milliseconds divided by 1000.
        cmdItem.setTimeLen(Integer.parseInt(selectItem) * 60);
        cmdItem.setCmdTime(TimeUtils.getCurrentTimeMillis() / 1000);
        cmdItem.setCmdLine("limitUser");
        getViewBehavior().showToastLoadView();
        mDataManager.updateCmd(duid, cmdItem, new OnCmdCallback() {
            @Override
            public void onCmdSuccess(CmdItem item) {
                mCmdItem = item;
                getViewBehavior().hideToastLoadView();
                parseCmdList(mCmdItem);
            }

            @Override
            public void onCmdFail(String code, String msg) {
                getViewBehavior().hideToastLoadView();
                ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.common_load_fail));
            }
        });
    }

    /**
     * Reuses the last fetched command so its other fields go with the request, or falls back to a
     * new empty command when none is held.
     */
    public void unlockNow(String duid){
        getViewBehavior().showToastLoadView();
        if (mCmdItem == null){
            mCmdItem = new CmdItem();
        }
        mCmdItem.setCmdLine("restoreNormal");
        mDataManager.deleteCmd(duid, mCmdItem, new OnCmdCallback() {
            @Override
            public void onCmdSuccess(CmdItem item) {
                getViewBehaviorEvent().onShowEmptyLockView().postValue(null);
                getViewBehavior().hideToastLoadView();
            }

            @Override
            public void onCmdFail(String code, String msg) {
                ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.common_load_fail));
                getViewBehavior().hideToastLoadView();
            }
        });
    }
}
