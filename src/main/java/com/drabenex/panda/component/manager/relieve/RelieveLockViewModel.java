/*
 * Loads, sets and removes the timed "freeUser" command of one device through DataManager and turns
 * each result into one of two page events. Replies to loading and setting go through parseCmdList;
 * removal posts the empty event directly. mCmdItem keeps the last reply so removal can send it
 * back with a changed command line. Every request shows a loader first and hides it in both
 * callbacks.
 */
package com.drabenex.panda.component.manager.relieve;

import android.app.Application;
import android.text.TextUtils;

import com.lib.common.utils.TimeUtils;
import com.lib.common.utils.ToastUtils;
import com.lib.core.BaseModel;
import com.lib.core.BaseViewModel;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.lib.data.cmd.callback.OnCmdCallback;
import com.lib.data.cmd.data.CmdItem;
import com.drabenex.panda.component.manager.R;

public class RelieveLockViewModel extends BaseViewModel<BaseModel, RelieveLockBehavior> {
    private IDataManager mDataManager = DataManager.getInstance();
    private CmdItem mCmdItem;

    public RelieveLockViewModel(Application application) {
        super(application);
    }

    @Override
    public RelieveLockBehavior createViewBehaviorEvent() {
        return new RelieveLockBehavior();
    }

    public void refreshData(String duid) {
        // Refreshes use the full-page loader, while setting and removing use the toast-style one.
        getViewBehavior().showLoadView();
        mDataManager.getCmd(duid, new OnCmdCallback() {
            @Override
            public void onCmdSuccess(CmdItem cmdItem) {
                getViewBehavior().hideLoading();
                parseCmdList(cmdItem);
            }

            @Override
            public void onCmdFail(String code, String result) {
                getViewBehavior().hideLoading();
                // A failed fetch shows the error view, whose retry button calls refreshData again
                // through the activity.
                getViewBehavior().showErrorView();
            }
        });
    }

    //解析cmd 数据
    private void parseCmdList(CmdItem cmdItem) {
        // Stored even when null, so a later removal starts from a fresh CmdItem.
        mCmdItem = cmdItem;
        if(cmdItem == null)
        {
            ((RelieveLockBehavior) getViewBehaviorEvent()).onShowEmptyLockView().postValue(null);
            return;
        }

        // Both values are seconds: cmdTime 1000 and timeLen 1800 end at 2800, so now 2500 shows
        // the countdown, while now 2800 or any other command line shows the picker.
        long endTime = cmdItem.getCmdTime() + cmdItem.getTimeLen();
        long now = TimeUtils.getCurrentTimeSecond();
        if(!TextUtils.isEmpty(cmdItem.getCmdLine()) && cmdItem.getCmdLine().equals("freeUser") &&  (now < endTime)){
            ((RelieveLockBehavior) getViewBehaviorEvent()).onShowLockView().postValue(cmdItem);
            return;
        }

        ((RelieveLockBehavior) getViewBehaviorEvent()).onShowEmptyLockView().postValue(null);
    }

    public void addRemoveRelieveTime(String duid, String strTime) {
        CmdItem params = new CmdItem();
        // Minutes to seconds, so "30" becomes 1800; a non-numeric string makes Integer.parseInt
        // throw NumberFormatException, which nothing here catches.
        params.setTimeLen(Integer.parseInt(strTime) * 60);
        // Start time in seconds, the same unit parseCmdList adds timeLen to.
        params.setCmdTime(TimeUtils.getCurrentTimeMillis()/1000);
        params.setCmdLine("freeUser");
        getViewBehavior().showToastLoadView();
        mDataManager.updateCmd(duid, params, new OnCmdCallback() {
            @Override
            public void onCmdSuccess(CmdItem cmdItem) {
                mCmdItem = cmdItem;
                getViewBehavior().hideToastLoadView();
                // The server's reply, not params, decides the view; a null reply shows the picker.
                parseCmdList(mCmdItem);
            }

            @Override
            public void onCmdFail(String code, String result) {
                getViewBehavior().hideToastLoadView();
                ToastUtils.showToast(mContext,mContext.getResources().getString(R.string.common_load_fail));
            }
        });
    }



    public void removeRelieveNow(String duid) {
        getViewBehavior().showToastLoadView();
        if(mCmdItem == null){
            mCmdItem = new CmdItem();
        }
        // Reuses the last loaded item, so its time fields go out with the stop request and only
        // the command line changes.
        mCmdItem.setCmdLine("restoreNormal");
        mDataManager.deleteCmd(duid, mCmdItem, new OnCmdCallback() {
            @Override
            public void onCmdSuccess(CmdItem cmdItem) {
                ((RelieveLockBehavior) getViewBehaviorEvent()).onShowEmptyLockView().postValue(null);
                // Success shows the picker without reloading, and mCmdItem keeps the
                // "restoreNormal" line until the next reply replaces it.
                getViewBehavior().hideToastLoadView();
            }

            @Override
            public void onCmdFail(String code, String result) {
                ToastUtils.showToast(mContext,mContext.getResources().getString(R.string.common_load_fail));
                getViewBehavior().hideToastLoadView();
            }
        });
    }
}
