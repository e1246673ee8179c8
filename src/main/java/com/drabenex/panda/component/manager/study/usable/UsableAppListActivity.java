/*
 * Shows the apps that a device identified by the "duid" extra may use in study mode, and lets the
 * user remove one after confirming. The list is fetched from DataManager on every resume, and
 * results drive either the adapter or the page status view's empty and error states. A deletion
 * removes the entry from the adapter's own list first, then sends the remaining list as the full
 * new set. If that request fails, the entry is put back at its old index. The title bar's add
 * button opens the add page with the current list.
 */
package com.drabenex.panda.component.manager.study.usable;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cyvelor.api.KRouter;
import com.lib.common.CommonConfirmDialog;
import com.lib.common.recycleview.RecyclerViewDivider;
import com.lib.common.utils.DisplayUtils;
import com.lib.common.utils.ToastUtils;
import com.lib.core.BaseActivity;
import com.lib.core.BaseViewModel;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.lib.data.rule.callback.OnStudyAppListCallback;
import com.lib.widgets.statusview.IPageStatusView;
import com.lib.widgets.statusview.PageStatusView;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.databinding.CmActivityUsableAppListBinding;
import com.drabenex.panda.component.manager.study.addusable.AddUsableAppListViewModel;

import java.io.Serializable;
import java.util.List;

public class UsableAppListActivity extends BaseActivity<CmActivityUsableAppListBinding, BaseViewModel> {

    /**
     * Read once from the intent and passed unchanged to every fetch, update and route; it is null
     * if the extra was not supplied.
     */
    private String mDuid;
    private IDataManager mDataManager;
    private UsableAppListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.cm_activity_usable_app_list;
    }

    @Override
    protected AddUsableAppListViewModel createViewModel() {
        return super.createViewModel(AddUsableAppListViewModel.class);
    }

    @Override
    protected IPageStatusView createPageStatusView() {
        // The loading, empty and error states are drawn over ryAppList, so the showLoadView,
        // showEmptyView and showErrorView calls below all act on this view.
        return new PageStatusView.Builder(mContext, mBinding.ryAppList)
                .setLoadingMessage(getResources().getString(R.string.common_string_loading))
                .setErrorMessage(getResources().getString(R.string.common_load_fail))
                .setErrorImageResoruce(R.mipmap.common_app_error_view)
                .setEmptyViewImageResource(R.mipmap.common_app_empty_view)
                .setEmptyMessage("无可使用的应用")
                .setOnErrorRetryClickListener(getResources().getString(R.string.common_string_try_again), new IPageStatusView.OnClickListener() {
                    @Override
                    public void onClick() {

                    }
                })
                .build();
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mDataManager = DataManager.getInstance();
        mDuid = getIntent().getStringExtra("duid");
        mBinding.titleBar.setTitle(getResources().getString(R.string.cm_app_manage_study_model_usable_app_list));
        mBinding.titleBar.setOnBackClick(v -> finish());
        mBinding.titleBar.setRightImage(R.mipmap.icon_btn_add);
        RecyclerViewDivider itemDecoration = new RecyclerViewDivider(
                LinearLayoutManager.VERTICAL, getResources().getColor(R.color.color_D9D9D9), DisplayUtils.dip2px(mContext, 1)
        );
        itemDecoration.isDrawLast(true);
        itemDecoration.setStartIndex(1);
        mAdapter = new UsableAppListAdapter(mContext);
        // Only views registered here send clicks to the child listener set in initListener, so the
        // delete icon needs this line to work.
        mAdapter.addChildClickViewIds(R.id.iv_delete);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.ryAppList.addItemDecoration(itemDecoration);
        mBinding.ryAppList.setLayoutManager(manager);
        mBinding.ryAppList.setAdapter(mAdapter);
        initListener();
    }

    private void initListener() {
        mBinding.titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //添加可使用的应用
                KRouter.getInstance().build("page/studyModel/addUsableAppList")
                        .withString("duid", mDuid)
                        .withSerializable("app_list", (Serializable) mAdapter.getData())
                        .go();
            }
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    //之前可使用的应用列表中删除一条
                    showDeleteDialog(position);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is the only place the list is loaded. Returning from the add page therefore shows
        // the server's updated list.
        refreshAppList(mDuid);
    }

    /**
     * Reads the package id at the clicked position now, before the dialog opens, so the prompt
     * names the app that was tapped.
     */
    private void showDeleteDialog(int position) {
        String packageId = mAdapter.getData().get(position);
        String appName = mDataManager.getAppName(packageId);
        CommonConfirmDialog dialog = new CommonConfirmDialog(mContext);
        dialog.setContent("是否禁止使用" + appName);
        dialog.setOnItemClickListener(new CommonConfirmDialog.OnItemClickListener() {
            @Override
            public void onSureClick() {
                // Deletion runs only on confirm; cancelling leaves the list untouched.
                deleteAppItem(position);
            }

            @Override
            public void onCancelClick() {

            }
        });
        dialog.show();
    }

    /**
     * The entry is removed from the adapter's backing list before the request, without notifying
     * the adapter. The remaining list is then sent as the complete allowed set. For example, with
     * [a, b, c] and position 1, [a, c] is sent; on failure b is reinserted at index 1, giving [a,
     * b, c] again.
     */
    private void deleteAppItem(int position) {
        List<String> list = mAdapter.getData();
        String removed = list.remove(position);
        showToastLoadView();
        mDataManager.updateForStudyAppAllList(mDuid, list, new OnStudyAppListCallback() {
            @Override
            public void onStudyAppListSuccess(List<String> result) {
                hideToastLoadView();
                // An empty server result shows the empty page, but the adapter keeps its data.
                if (result == null || result.isEmpty()) {
                    showEmptyView();
                } else {
                    // The server's result replaces the local list rather than trusting the
                    // optimistic removal; the explicit notify redraws it.
                    mAdapter.setNewInstance(result);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onStudyAppListFail(String code, String message) {
                hideToastLoadView();
                // `removed` and `position` are captured from the outer call, so the rollback
                // restores the exact entry and slot.
                list.add(position, removed);
                ToastUtils.showToast(mContext, getResources().getString(R.string.cm_app_manage_study_model_delete_fail));
            }
        });
    }

    /**
     * Uses the page-level loading view, unlike deleteAppItem's toast loader. Success with no items
     * shows the empty state, and any failure shows the error state.
     */
    public void refreshAppList(String duid) {
        showLoadView();
        mDataManager.getForStudyAppList(duid, new OnStudyAppListCallback() {
            @Override
            public void onStudyAppListSuccess(List<String> result) {
                hideLoading();
                if (result == null || result.isEmpty()) {
                    showEmptyView();
                } else {
                    mAdapter.setNewInstance(result);
                }
            }

            @Override
            public void onStudyAppListFail(String code, String message) {
                hideLoading();
                showErrorView();
            }
        });
    }

}
