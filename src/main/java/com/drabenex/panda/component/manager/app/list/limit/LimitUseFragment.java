/*
 * Shows the time-limit rules of the selected device, with multi-app groups listed before single
 * apps under an add-app header, and lets the user edit or delete a rule. It shares the
 * activity-scoped AppManagerViewModel with sibling pages. The selected duid is cached in
 * mCurrentDuid, and notifyAppList turns the limit list into adapter entities, together with the
 * device type for that duid. The data manager is fetched in initialize. The view and then the
 * observers are built on the first visible call, in that order because the observers fill
 * mAdapter. Later visible calls and successful deletes only ask the view model to reload, and the
 * result comes back through the list observer.
 */
package com.drabenex.panda.component.manager.app.list.limit;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyvelor.api.KRouter;
import com.lib.common.CommonConfirmDialog;
import com.lib.common.recycleview.RecyclerViewDivider;
import com.lib.common.utils.DisplayUtils;
import com.lib.common.utils.ToastUtils;
import com.lib.core.BaseViewModel;
import com.lib.core.LazyFragment;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.lib.data.rule.callback.OnRuleCallback;
import com.lib.data.rule.data.RuleData;
import com.lib.data.rule.data.RuleItem;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.core.Servicer;
import com.lib.widgets.statusview.IPageStatusView;
import com.lib.widgets.statusview.PageStatusView;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.app.AppManagerViewModel;
import com.drabenex.panda.component.manager.app.adapter.AppManagerItemAdapter;
import com.drabenex.panda.component.manager.app.adapter.AppManagerMultipleEntity;
import com.drabenex.panda.component.manager.databinding.CmFragmentLimitUseBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LimitUseFragment extends LazyFragment<CmFragmentLimitUseBinding, BaseViewModel> {

    /**
     * Device id from the view model's last selected-duid emission. It is null until then and is
     * used for reloads, deletes, routes and the device-type lookup.
     */
    private String mCurrentDuid;

    /**
     * Taken from the activity's ViewModelStore, so this page sees the same rule lists and selected
     * duid as its sibling pages.
     */
    private AppManagerViewModel mAppManagerViewModel;

    private AppManagerItemAdapter mAdapter;

    /**
     * Obtained in initialize and used for deletes and for looking up app names in the delete
     * dialog.
     */
    private IDataManager mDataManager;

    public static LimitUseFragment getInstance() {
        return new LimitUseFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAppManagerViewModel = new ViewModelProvider(requireActivity(), ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(AppManagerViewModel.class);
    }

    @Override
    protected void initialize(Bundle savedState) {
        super.initialize(savedState);
        mDataManager = DataManager.getInstance();
    }

    @Override
    public void onVisible(boolean firstLoad) {
        // On the first call the adapter and observers are created. Afterwards a reload for the
        // cached duid is enough, because the existing observer redraws the list.
        if (firstLoad) {
            initView();
            initAppList();
        } else {
            mAppManagerViewModel.loadRuleList(mCurrentDuid);
        }
    }

    @Override
    public void onInVisible() {

    }

    @Override
    protected IPageStatusView createPageStatusView() {
        // Status overlay for the recycler view. Its empty-state action opens the add-app page,
        // like the header row.
        return new PageStatusView.Builder(mContext, mBinding.ryLimitUse)
                .setLoadingMessage(getResources().getString(R.string.common_string_loading))
                .setErrorMessage(getResources().getString(R.string.common_load_fail))
                .setErrorImageResoruce(R.mipmap.common_app_error_view)
                .setEmptyViewImageResource(R.mipmap.common_app_empty_view)
                .setEmptyMessage(getResources().getString(R.string.cm_app_manage_limit_empty))
                .setOnErrorRetryClickListener(getResources().getString(R.string.common_string_try_again), new IPageStatusView.OnClickListener() {
                    @Override
                    public void onClick() {
                    }
                })
                .setOnEmptyTodoClickListener(getResources().getString(R.string.common_empty_todo), new IPageStatusView.OnClickListener() {
                    @Override
                    public void onClick() {
                        gotoAddApp();
                    }
                })
                .build();
    }

    private void initView() {
        LinearLayoutManager mManager = new LinearLayoutManager(mContext);
        mManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.ryLimitUse.setLayoutManager(mManager);
        mAdapter = new AppManagerItemAdapter(mContext);
        mBinding.ryLimitUse.setAdapter(mAdapter);

        RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider(LinearLayoutManager.VERTICAL, getResources().getColor(R.color.color_F3F3F3), DisplayUtils.dip2px(mContext, 1));
        recyclerViewDivider.isDrawLast(true);
        recyclerViewDivider.setStartIndex(1);
        mBinding.ryLimitUse.addItemDecoration(recyclerViewDivider);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only the type 1000 header made in notifyAppList reacts to a plain row tap. Rule
                // rows go through the option listener.
                int itemType = mAdapter.getData().get(position).getItemType();
                if (itemType == 1000) {
                    gotoAddApp();
                }
            }
        });

        // Limit rows report taps and delete requests with their whole entity. The forbid-related
        // callbacks have no effect on this page.
        mAdapter.setOnItemOptClickListener(new AppManagerItemAdapter.OnItemClickListener() {
            @Override
            public void onLimitItemClick(AppManagerMultipleEntity entity) {
                onItemClickHandle(entity);
            }

            @Override
            public void onDeleteLimitGroup(AppManagerMultipleEntity entity) {
                showDeleteDialog(entity);
            }

            @Override
            public void onForbidUseClick(RuleItem ruleItem) {

            }

            @Override
            public void onLimitUseClick(RuleItem ruleItem) {

            }

            @Override
            public void onCancelForbidClick(RuleItem ruleItem) {

            }
        });
    }

    /**
     * Returns without a dialog if the entity or its data is missing. The title is the group name,
     * unless the rule has exactly one package, in which case the data manager's app name is used.
     * Example: packages [p] show p's app name, while [p, q] show the group name.
     */
    private void showDeleteDialog(AppManagerMultipleEntity data) {
        if (data == null || data.getData() == null) {
            return;
        }
        RuleItem ruleItem = (RuleItem) data.getData();
        String title = ruleItem.getGroupName();
        if (ruleItem.getPackageIds() != null
                && !ruleItem.getPackageIds().isEmpty()
                && ruleItem.getPackageIds().size() < 2) {
            //显示应用名
            title = mDataManager.getAppName(ruleItem.getPackageIds().get(0));
        }
        CommonConfirmDialog dialog = new CommonConfirmDialog(mContext);
        dialog.setContent("确定删除 " + title + "吗？");
        RuleItem finalRuleItem = ruleItem;
        // Deletion runs only from the confirm button; the cancel callback does nothing here.
        dialog.setOnItemClickListener(new CommonConfirmDialog.OnItemClickListener() {
            @Override
            public void onSureClick() {
                onDeleteLimitGroupHandle(finalRuleItem);
            }

            @Override
            public void onCancelClick() {

            }
        });
        dialog.show();
    }

    private void onDeleteLimitGroupHandle(RuleItem ruleItem) {
        // Success leaves the loading view to the limit list observer, which hides it when a list
        // arrives. Failure hides it here and shows a failure toast.
        showToastLoadView();
        mDataManager.deleteAppNormalRule(mCurrentDuid, ruleItem, new OnRuleCallback() {
            @Override
            public void onRuleSuccess(RuleData ruleData) {
                mAppManagerViewModel.loadRuleList(mCurrentDuid);
            }

            @Override
            public void onUpdateFail(String code, String msg) {
                hideToastLoadView();
                ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.common_action_fail));
            }
        });
    }

    /**
     * Type 1000 opens the add-app page, and any other row opens the setting page for its rule. The
     * package ids are copied into a new list. An empty result, including a null rule or a null
     * package list, ends here, so ruleItem is non-null below.
     */
    private void onItemClickHandle(AppManagerMultipleEntity data) {
        int itemType = data.getItemType();
        if (itemType == 1000) {
            gotoAddApp();
        } else {
            //跳转到编辑页面
            RuleItem ruleItem = (RuleItem) data.getData();
            List<String> list = new ArrayList<>();
            if (ruleItem != null && ruleItem.getPackageIds() != null) {
                list.addAll(ruleItem.getPackageIds());
            }
            if (list.isEmpty()) {
                return;
            }
            // Passes the package list, group id and name, time length and the whole rule, plus the
            // duid and sourceType set to source_type_from_limit_item.
            KRouter.getInstance().build("page/appManager/setting")
                    .withSerializable("appList", (Serializable) list)
                    .withSerializable("groupId", ruleItem.getGroupId())
                    .withSerializable("groupName", ruleItem.getGroupName())
                    .withInt("timeLength", ruleItem.getTimeLength())
                    .withSerializable("ruleItem", ruleItem)
                    .withString("duid", mCurrentDuid)
                    .withString("sourceType", "source_type_from_limit_item")
                    .go();
        }
    }

    /**
     * Both observers follow the view lifecycle. A duid change only shows loading and caches the
     * id, leaving the rule request to the view model.
     */
    private void initAppList() {
        //监听当前 duid
        mAppManagerViewModel.getSelectDuid().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String duid) {
                showLoadView();
                mCurrentDuid = duid;
            }
        });

        //监听限时应用列表
        mAppManagerViewModel.getLimitAppList().observe(getViewLifecycleOwner(), new Observer<List<RuleItem>>() {
            @Override
            public void onChanged(List<RuleItem> ruleItemList) {
                // Null becomes the error state and an empty list the empty state, so notifyAppList
                // normally receives a non-empty list.
                hideLoading();
                hideToastLoadView();
                if (ruleItemList == null) {
                    showErrorView();
                    return;
                }
                if (ruleItemList.isEmpty()) {
                    showEmptyView();
                    return;
                }
                // Rules are passed on unsplit, so a group keeps all its packages in one row.
                notifyAppList(ruleItemList);
            }
        });
    }

    /**
     * Orders the list as the type 1000 header, then rules with more than one package as type 1001,
     * then all others as type 1002, including rules with a null package list. Input order holds
     * within each group. Example: A with 2 packages, B with 1 and C with 3 give header, A, C, B.
     */
    private void notifyAppList(List<RuleItem> ruleItemList) {
        if (ruleItemList == null) {
            showErrorView();
            return;
        }
        if (ruleItemList.isEmpty()) {
            showEmptyView();
            return;
        }
        List<AppManagerMultipleEntity> showList = new ArrayList<>();
        List<AppManagerMultipleEntity> showSingleList = new ArrayList<>();
        AppManagerMultipleEntity topEntity = new AppManagerMultipleEntity(1000);
        showList.add(topEntity);
        for (RuleItem ruleItem : ruleItemList) {
            int itemType;
            if (ruleItem.getPackageIds() != null && ruleItem.getPackageIds().size() > 1) {
                itemType = 1001;
            } else {
                itemType = 1002;
            }
            AppManagerMultipleEntity entity = new AppManagerMultipleEntity(itemType);
            entity.setData(ruleItem);
            if (itemType == 1001) {
                showList.add(entity);
            }

            if (itemType == 1002) {
                showSingleList.add(entity);
            }
        }
        //组合同类型
        showList.addAll(showSingleList);
        // The adapter gets the device type of the cached duid before the new data is set, so it is
        // in place when the rows are rebound.
        IAccountInfoApi accountInfoApi = Servicer.getInstance().getService(IAccountInfoApi.class);
        mAdapter.setDeviceType(accountInfoApi.getDeviceTypeByDuid(mCurrentDuid));
        // setNewInstance replaces the adapter's list with showList, and the explicit
        // notifyDataSetChanged then redraws every row.
        mAdapter.setNewInstance(showList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the add-app page for the cached duid, built with mContext and with add_app_source set
     * to add_app_from_limit.
     */
    private void gotoAddApp() {
        KRouter.getInstance().build(mContext, "page/appManager/addApp")
                .withString("duid", mCurrentDuid)
                .withString("add_app_source", "add_app_from_limit")
                .go();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cm_fragment_limit_use;
    }
}
