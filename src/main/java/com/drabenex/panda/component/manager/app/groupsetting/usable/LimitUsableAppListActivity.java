/*
 * Shows a device's list of usable app package ids and lets the user remove entries or open an
 * add-apps page. The device id and the package list come in through the "duid" and "app_list"
 * intent extras, and `initialize` hands the list to `LimitUsableAppListAdapter`. Removals edit the
 * list the adapter returns from `getData()`. That same list is what the title bar's right button
 * sends on to the add-apps route, so rows deleted here are not passed forward.
 */
package com.drabenex.panda.component.manager.app.groupsetting.usable;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cyvelor.api.KRouter;
import com.lib.common.CommonConfirmDialog;
import com.lib.common.recycleview.RecyclerViewDivider;
import com.lib.common.utils.DisplayUtils;
import com.lib.core.BaseActivity;
import com.lib.core.BaseViewModel;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.lib.widgets.statusview.IPageStatusView;
import com.lib.widgets.statusview.PageStatusView;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.databinding.CmActivityLimitUsableAppListBinding;
import com.drabenex.panda.component.manager.study.addusable.AddUsableAppListViewModel;

import java.io.Serializable;
import java.util.List;

public class LimitUsableAppListActivity extends BaseActivity<CmActivityLimitUsableAppListBinding, BaseViewModel> {

    private IDataManager mDataManager;
    /**
     * Device id read from the "duid" extra; it is only forwarded to the add-apps route.
     */
    private String mDuid;
    /**
     * Package ids read from the "app_list" extra through an unchecked cast; the sending screen
     * must put a list of strings under that exact key.
     */
    private List<String> mAppList;

    private LimitUsableAppListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.cm_activity_limit_usable_app_list;
    }

    /**
     * The view model is created through the base helper; nothing in this activity reads it.
     */
    @Override
    protected AddUsableAppListViewModel createViewModel() {
        return super.createViewModel(AddUsableAppListViewModel.class);
    }


    @Override
    protected IPageStatusView createPageStatusView() {
        return new PageStatusView.Builder(mContext, mBinding.ryAppList)
                .setLoadingMessage(getResources().getString(R.string.common_string_loading))
                .setErrorMessage(getResources().getString(R.string.common_load_fail))
                .setErrorImageResoruce(R.mipmap.common_app_error_view)
                .setEmptyViewImageResource(R.mipmap.common_app_empty_view)
                .setEmptyMessage("无可使用的应用")
                .setOnErrorRetryClickListener(getResources().getString(R.string.common_string_try_again)
                        , new IPageStatusView.OnClickListener() {
                            @Override
                            public void onClick() {

                            }
                        }).build();
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mDataManager = DataManager.getInstance();
        mDuid = getIntent().getStringExtra("duid");
        mAppList = (List<String>) getIntent().getSerializableExtra("app_list");

        mBinding.titleBar.setTitle(getResources().getString(R.string.cm_app_manage_study_model_usable_app_list));
        mBinding.titleBar.setOnBackClick(view -> {
            finish();
        });

        // One-pixel-per-dp light grey divider between the vertical rows.
        RecyclerViewDivider divider = new RecyclerViewDivider(LinearLayoutManager.VERTICAL
                , getResources().getColor(R.color.color_D9D9D9), DisplayUtils.dip2px(mContext, 1F));
        divider.isDrawLast(true);
        divider.setStartIndex(1);

        mAdapter = new LimitUsableAppListAdapter(mContext);
        // The adapter only reports child clicks for registered view ids, so without this the
        // delete icon's taps would never reach the listener set in `initListener`.
        mAdapter.addChildClickViewIds(R.id.iv_delete);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mBinding.ryAppList.addItemDecoration(divider);
        mBinding.ryAppList.setLayoutManager(layoutManager);
        mBinding.ryAppList.setAdapter(mAdapter);

        mAdapter.setNewInstance(mAppList);

        initListener();
    }

    private void initListener() {
        mBinding.titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the adapter's current data rather than `mAppList`, so any deletions made
                // on this screen carry over to the next page.
                KRouter.getInstance().build("page/studyModel/addUsableAppList")
                        .withString("duid", mDuid)
                        .withSerializable("app_list", (Serializable) mAdapter.getData())
                        .go();
            }
        });

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Guards by view id, so other child ids registered later would not open the delete
                // dialog.
                if (view.getId() == R.id.iv_delete) {
                    showDeleteDialog(position);
                }
            }
        });
    }

    private void showDeleteDialog(final int position) {
        // The position is captured when the dialog opens, and the same index is removed on
        // confirm. The app name is looked up only for the prompt text.
        String packageId = mAdapter.getData().get(position);
        String appName = mDataManager.getAppName(packageId);

        CommonConfirmDialog dialog = new CommonConfirmDialog(mContext);
        dialog.setContent("是否删除" + appName);
        dialog.setOnItemClickListener(new CommonConfirmDialog.OnItemClickListener() {
            @Override
            public void onSureClick() {
                deleteAppItem(position);
            }

            @Override
            public void onCancelClick() {
            }
        });
        dialog.show();
    }

    /**
     * Removes by index from the adapter's own backing list, so `getData()` and the list forwarded
     * by the right button stay in step.
     */
    private void deleteAppItem(int position) {
        List<String> list = mAdapter.getData();
        list.remove(position);

        // Notifying the adapter of the change rebinds it, so the removed row disappears.
        mAdapter.notifyDataSetChanged();
    }
}
