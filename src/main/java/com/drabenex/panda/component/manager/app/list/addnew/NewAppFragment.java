/*
 * Lists a device's app rule items and offers limit and forbid actions for each one. The fragment
 * loads lazily. On first visibility it builds the list and subscribes to the activity-scoped
 * `AppManagerViewModel`'s selected device id and new-app list. On later visibility it asks the
 * view model to reload rules for the last seen device id. A forbid action writes a rule through
 * `DataManager` and then reloads, and the fresh list comes back through the same new-app observer
 * that clears the loading state.
 */
package com.drabenex.panda.component.manager.app.list.addnew;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyvelor.api.KRouter;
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
import com.lib.widgets.statusview.IPageStatusView;
import com.lib.widgets.statusview.PageStatusView;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.app.AppManagerViewModel;
import com.drabenex.panda.component.manager.app.adapter.AppManagerItemAdapter;
import com.drabenex.panda.component.manager.app.adapter.AppManagerMultipleEntity;
import com.drabenex.panda.component.manager.databinding.CmFragmentNewAppBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class NewAppFragment extends LazyFragment<CmFragmentNewAppBinding, BaseViewModel> {

    private IDataManager mDataManager;
    private String mCurrentDuid;
    private AppManagerViewModel mAppManagerViewModel;
    private AppManagerItemAdapter mAdapter;

    public static NewAppFragment getInstance() {
        return new NewAppFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoping to the host activity makes this the same view model instance the activity and
        // other fragments use, so device selection and rule loads made elsewhere reach these
        // observers.
        mAppManagerViewModel = new ViewModelProvider(requireActivity(),
                ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()))
                .get(AppManagerViewModel.class);
    }

    @Override
    protected IPageStatusView createPageStatusView() {
        return new PageStatusView.Builder(mContext, mBinding.ryNewList)
                .setLoadingMessage(getResources().getString(R.string.common_string_loading))
                .setErrorMessage(getResources().getString(R.string.common_load_fail))
                .setErrorImageResoruce(R.mipmap.common_app_error_view)
                .setEmptyViewImageResource(R.mipmap.common_app_empty_view)
                .setEmptyMessage(getResources().getString(R.string.cm_app_manage_new_empty))
                .setOnErrorRetryClickListener(getResources().getString(R.string.common_string_try_again)
                        , new IPageStatusView.OnClickListener() {
                            @Override
                            public void onClick() {

                            }
                        }).build();
    }

    @Override
    public void onVisible(boolean firstVisible) {
        // Views and observers are set up once, on first visibility. Later visits only trigger
        // `loadRuleList`, whose result arrives through the `getNewAppList` observer. The reload
        // uses `mCurrentDuid`, which stays null until the selected-device observer has fired.
        if (firstVisible) {
            initView();
            initAppList();
        } else {
            mAppManagerViewModel.loadRuleList(mCurrentDuid);
        }
    }

    @Override
    public void onInVisible() {

    }

    private void initView() {
        mDataManager = DataManager.getInstance();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.ryNewList.setLayoutManager(layoutManager);

        mAdapter = new AppManagerItemAdapter(mContext);
        mBinding.ryNewList.setAdapter(mAdapter);

        RecyclerViewDivider divider = new RecyclerViewDivider(LinearLayoutManager.VERTICAL,
                getResources().getColor(R.color.color_F3F3F3), DisplayUtils.dip2px(mContext, 1F));
        divider.isDrawLast(true);
        divider.setStartIndex(1);

        mBinding.ryNewList.addItemDecoration(divider);

        mAdapter.setOnItemOptClickListener(new AppManagerItemAdapter.OnItemClickListener() {
            @Override
            public void onLimitUseClick(RuleItem item) {
                // If any limit groups are already loaded, the item's package ids go to the group
                // manager so the user can pick a group. If the value is null or empty, the flow
                // goes straight to the setting page with a fresh copy of the ids, where null ids
                // become an empty list.
                List<RuleItem> groupList = mAppManagerViewModel.getLimitAppList().getValue();
                if (groupList != null && !groupList.isEmpty()) {
                    KRouter.getInstance().build(mContext, "page/appManager/groupManager")
                            .withString("duid", mCurrentDuid)
                            .withSerializable("app_list", (Serializable) item.getPackageIds())
                            .go();
                } else {
                    List<String> appList = new ArrayList<>();
                    if (item.getPackageIds() != null) {
                        appList.addAll(item.getPackageIds());
                    }
                    // Group id and name are forwarded as they are on the item, together with the
                    // device id.
                    KRouter.getInstance().build("page/appManager/setting")
                            .withSerializable("appList", (Serializable) appList)
                            .withSerializable("groupId", item.getGroupId())
                            .withSerializable("groupName", item.getGroupName())
                            .withString("duid", mCurrentDuid)
                            .go();
                }
            }

            @Override
            public void onForbidUseClick(RuleItem item) {
                onForbidUseAction(item);
            }

            @Override
            public void onCancelForbidClick(RuleItem item) {

            }
        });
    }

    /**
     * A null item is ignored and shows no loader.
     */
    private void onForbidUseAction(final RuleItem item) {
        if (item == null) {
            return;
        }
        List<RuleItem> forbidList = new ArrayList<>();
        // The item passed in is changed in place, getting a new random group id, a time length of
        // 0 and an empty group name. It is then sent to `updateAppNormalRule` as a one-element
        // list.
        item.setGroupId(UUID.randomUUID().toString());
        item.setTimeLength(0);
        item.setGroupName("");
        forbidList.add(item);

        // On success the toast loader stays up until the reloaded list reaches the `getNewAppList`
        // observer, which hides it. On failure it is hidden here at once and a failure toast is
        // shown.
        showToastLoadView();
        mDataManager.updateAppNormalRule(mCurrentDuid, forbidList, new OnRuleCallback() {
            @Override
            public void onRuleSuccess(RuleData data) {
                mAppManagerViewModel.loadRuleList(mCurrentDuid);
            }

            @Override
            public void onUpdateFail(String code, String msg) {
                hideToastLoadView();
                ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.common_action_fail));
            }
        });
    }


    private void initAppList() {
        // Each device change shows the loading view and records the id for later reloads and
        // actions. This observer does not start a load itself.
        mAppManagerViewModel.getSelectDuid().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String duid) {
                showLoadView();
                mCurrentDuid = duid;
            }
        });

        mAppManagerViewModel.getNewAppList().observe(getViewLifecycleOwner(), new Observer<List<RuleItem>>() {
            @Override
            public void onChanged(List<RuleItem> items) {
                // Both loaders are cleared on every emission. A null list means the load failed
                // and shows the error view, an empty list shows the empty view, and anything else
                // is ordered and shown.
                hideLoading();
                hideToastLoadView();
                if (items == null) {
                    showErrorView();
                    return;
                }
                if (items.isEmpty()) {
                    showEmptyView();
                } else {
                    notifyAppList(items);
                }
            }
        });
    }

    private void notifyAppList(List<RuleItem> items) {
        if (items == null) {
            showErrorView();
            return;
        }
        if (items.isEmpty()) {
            showEmptyView();
        } else {
            // Items with several packages (1001) are listed before single-app items (1004)
            List<AppManagerMultipleEntity> sourceList = new ArrayList<>();
            List<AppManagerMultipleEntity> newList = new ArrayList<>();
            for (RuleItem item : items) {
                int viewType;
                // A null or single-id package list counts as a single-app row. For example, items
                // A (1 id), B (3 ids) and C (2 ids) become the order B, C, A, keeping the original
                // order within each group.
                if (item.getPackageIds() != null && item.getPackageIds().size() > 1) {
                    viewType = 1001;
                } else {
                    viewType = 1004;
                }
                AppManagerMultipleEntity entity = new AppManagerMultipleEntity(viewType);
                entity.setData(item);
                if (viewType == 1001) {
                    sourceList.add(entity);
                }
                if (viewType == 1004) {
                    newList.add(entity);
                }
            }
            sourceList.addAll(newList);
            // The reordered list replaces the adapter contents through its diff-based update
            // rather than a full reset.
            mAdapter.setDiffNewData(sourceList);
        }
    }


    private void gotoAddApp() {
        KRouter.getInstance().build("page/appManager/addApp")
                .withString("duid", mCurrentDuid)
                .withString("add_app_source", "add_app_from_forbid")
                .go();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cm_fragment_new_app;
    }

}
