/*
 * Lists each device's guard command and lets the parent switch guarding off for a day or back on.
 * loadData fetches the list from DataManager into GuardManagerAdapter. The page status view shows
 * loading, empty or error states, with a retry that reruns loadData. A tap on a row's status
 * button goes through showConfirmDialog, which warns only before switching off. changeStatus then
 * edits the item in place and sends it, and it either takes the returned list or restores the
 * saved fields.
 */
package com.drabenex.panda.component.me.manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lib.common.CommonConfirmDialog;
import com.lib.common.utils.TimeUtils;
import com.lib.common.utils.ToastUtils;
import com.lib.core.BaseActivity;
import com.lib.core.BaseViewModel;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.lib.data.cmd.callback.OnGuardCmdCallback;
import com.lib.data.cmd.data.CmdItem;
import com.lib.data.cmd.data.GuardCmdItem;
import com.lib.widgets.statusview.IPageStatusView;
import com.lib.widgets.statusview.PageStatusView;
import com.drabenex.panda.me.R;
import com.drabenex.panda.me.databinding.CeActivityGuardManagerBinding;

import java.util.List;

public class GuardManagerActivity extends BaseActivity<CeActivityGuardManagerBinding, BaseViewModel> {

    private IDataManager mDataManager = DataManager.getInstance();
    private GuardManagerAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.ce_activity_guard_manager;
    }

    @Override
    protected IPageStatusView createPageStatusView() {
        // Overlays the device list; its retry button calls loadData again after an error.
        return new PageStatusView.Builder(mContext, mBinding.ryDeviceList)
                .setLoadingMessage(getResources().getString(R.string.common_string_loading))
                .setErrorMessage(getResources().getString(R.string.common_load_fail))
                .setErrorImageResoruce(R.mipmap.common_app_error_view)
                .setEmptyViewImageResource(R.mipmap.common_app_empty_view)
                .setEmptyMessage(getResources().getString(R.string.common_data_empty))
                .setOnErrorRetryClickListener(getResources().getString(R.string.common_string_try_again), new IPageStatusView.OnClickListener() {
                    @Override
                    public void onClick() {
                        loadData();
                    }
                })
                .build();
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // initView must run before loadData because the success callback fills mAdapter.
        initTitleBar();
        initView();
        loadData();
    }

    private void initTitleBar() {
        mBinding.titleBar.setTitle("全局守护管理");
        mBinding.titleBar.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadData() {
        showLoadView();
        mDataManager.getGuardCmdList(new OnGuardCmdCallback() {
            @Override
            public void onGuardCmdSuccess(List<GuardCmdItem> guardCmdItemList) {
                hideLoading();
                // A null or empty list shows the empty view; otherwise setNewInstance replaces the
                // adapter's data with this list.
                if (guardCmdItemList == null || guardCmdItemList.isEmpty()) {
                    showEmptyView();
                } else {
                    mAdapter.setNewInstance(guardCmdItemList);
                }
            }

            @Override
            public void onGuardCmdFail(String code, String msg) {
                showErrorView();
            }
        });
    }

    private void initView() {
        mAdapter = new GuardManagerAdapter();

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        mBinding.ryDeviceList.setLayoutManager(manager);
        mBinding.ryDeviceList.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the status button is registered as a child click view by the adapter, and
                // position indexes the adapter's current data.
                if (view.getId() == R.id.tv_status) {
                    showConfirmDialog(mAdapter.getData().get(position));
                }
            }
        });
    }

    private void showConfirmDialog(GuardCmdItem item) {
        // An item that is already stopped ("sysStop") is restored at once without asking; any
        // other state, including a missing command, first shows the warning dialog.
        if (item != null && item.getCmdItem() != null && !TextUtils.isEmpty(item.getCmdItem().getCmdLine())
                && item.getCmdItem().getCmdLine().equals("sysStop")) {
            changeStatus(item);
            return;
        }

        CommonConfirmDialog dialog = new CommonConfirmDialog(mContext);
        // Warns that with guarding off the child device has no protection and may be uninstalled,
        // after which its guard rules cannot be recovered.
        dialog.setContent("关闭守护后，孩子端不设任何防护。孩子端有被卸载的风险。如孩子端被卸载，所有守护策略将无法恢复");
        dialog.setOnItemClickListener(new CommonConfirmDialog.OnItemClickListener() {
            @Override
            public void onCancelClick() {
            }
            @Override
            public void onSureClick() {
                changeStatus(item);
            }
        });
        dialog.show();
    }

    private void changeStatus(GuardCmdItem item) {
        showToastLoadView();
        // Remembers whether the item had a command and saves its old fields, so a failed update
        // can put the item back exactly, including a null command.
        final boolean hadCmdItem = item.getCmdItem() != null;
        if (item.getCmdItem() == null) {
            item.setCmdItem(new CmdItem());
        }
        final String oldCmdLine = item.getCmdItem().getCmdLine();
        final Long oldCmdTime = item.getCmdItem().getCmdTime();
        final Long oldTimeLen = item.getCmdItem().getTimeLen();
        // sysStop becomes restoreNormal with the time fields left as they were; anything else
        // becomes sysStop starting now in seconds (ms / 1000) and lasting 24 * 60 * 60 = 86400
        // seconds, one day.
        if (!TextUtils.isEmpty(item.getCmdItem().getCmdLine()) && item.getCmdItem().getCmdLine().equals("sysStop")) {
            item.getCmdItem().setCmdLine("restoreNormal");
        } else {
            item.getCmdItem().setCmdTime(TimeUtils.getCurrentTimeMillis() / 1000);
            item.getCmdItem().setCmdLine("sysStop");
            item.getCmdItem().setTimeLen(24 * 60 * 60L);
        }
        mDataManager.updateGuardCmdItem(item, new OnGuardCmdCallback() {

            @Override
            public void onGuardCmdSuccess(List<GuardCmdItem> guardCmdItemList) {
                hideToastLoadView();
                // On success the list returned by the update replaces the adapter data.
                mAdapter.setNewInstance(guardCmdItemList);
            }

            @Override
            public void onGuardCmdFail(String code, String msg) {
                hideToastLoadView();
                if (hadCmdItem) {
                    item.getCmdItem().setCmdLine(oldCmdLine);
                    item.getCmdItem().setCmdTime(oldCmdTime);
                    item.getCmdItem().setTimeLen(oldTimeLen);
                } else {
                    item.setCmdItem(null);
                }
                // The item was changed in place before the request, so the list is redrawn after
                // the rollback to show the old state again.
                mAdapter.notifyDataSetChanged();
                ToastUtils.showToast(mContext, "操作失败，请重试！");
            }
        });

    }
}
