/*
 * Shows the apps that the selected device is forbidden to use, as a list under an add-app header
 * row, and lets the user lift a forbid rule or move an app into time limits. The activity-scoped
 * AppManagerViewModel is shared with sibling pages. Its selected duid is cached in mCurrentDuid,
 * and its forbid list is flattened to one row per package before notifyAppList hands it to the
 * adapter. On the first visible call the view is built before the observers, because the observers
 * fill mAdapter. Later visible calls and successful deletes only ask the view model to reload
 * rules for the cached duid.
 */
package com.drabenex.panda.component.manager.app.list.forbid;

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
import com.drabenex.panda.component.manager.databinding.CmFragmentForbidUseBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ForbidUseFragment extends LazyFragment<CmFragmentForbidUseBinding, BaseViewModel> {

    /**
     * Taken from the activity's ViewModelStore, so every fragment of the same activity that asks
     * for AppManagerViewModel gets this same instance and its lists.
     */
    private AppManagerViewModel mAppManagerViewModel;

    /**
     * Device id from the view model's last selected-duid emission. It is null until that first
     * emission and is passed as is to reloads, deletes and routes.
     */
    private String mCurrentDuid;

    private AppManagerItemAdapter mAdapter;

    private IDataManager mDataManager;

    public static ForbidUseFragment getInstance() {
        return new ForbidUseFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAppManagerViewModel = new ViewModelProvider(requireActivity(), ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(AppManagerViewModel.class);
    }

    @Override
    protected IPageStatusView createPageStatusView() {
        // Builds the status overlay for the recycler view. The empty state's action opens the
        // add-app page, the same target as tapping the header row.
        return new PageStatusView.Builder(mContext, mBinding.ryForbidUse)
                .setLoadingMessage(getResources().getString(R.string.common_string_loading))
                .setErrorMessage(getResources().getString(R.string.common_load_fail))
                .setErrorImageResoruce(R.mipmap.common_app_error_view)
                .setEmptyViewImageResource(R.mipmap.common_app_empty_view)
                .setEmptyMessage(getResources().getString(R.string.cm_app_manage_forbid_empty))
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

    @Override
    public void onVisible(boolean firstLoad) {
        // firstLoad separates one-time setup from refreshes. On later calls the observers already
        // exist, so asking for a reload is enough, and the new list arrives through them.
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

    private void initView() {
        // Fetched here rather than in a lifecycle hook. It is used only by onCancelForbidAction,
        // whose trigger is registered further down in this method.
        mDataManager = DataManager.getInstance();

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        mBinding.ryForbidUse.setLayoutManager(manager);
        mAdapter = new AppManagerItemAdapter(mContext);
        RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider(LinearLayoutManager.VERTICAL,getResources().getColor(R.color.color_F3F3F3), DisplayUtils.dip2px(mContext,1));
        recyclerViewDivider.isDrawLast(true);
        recyclerViewDivider.setStartIndex(1);
        mBinding.ryForbidUse.addItemDecoration(recyclerViewDivider );
        mBinding.ryForbidUse.setAdapter(mAdapter);


        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only the type 1000 header entity made in notifyAppList responds to a plain row
                // tap. Rule rows act through the option listener below.
                int itemType = mAdapter.getData().get(position).getItemType();
                if (itemType == 1000) {
                    gotoAddApp();
                }
            }
        });

        mAdapter.setOnItemOptClickListener(new AppManagerItemAdapter.OnItemClickListener() {
            @Override
            public void onForbidUseClick(RuleItem ruleItem) {

            }

            @Override
            public void onLimitUseClick(RuleItem ruleItem) {
                // The current limit list picks the target page. If limit rules already exist, the
                // app's package ids and this rule's group id go to the group manager page. If
                // there are none, the setting page is opened instead.
                List<RuleItem> limitList = mAppManagerViewModel.getLimitAppList().getValue();
                if (limitList != null && !limitList.isEmpty()) {
                    //已添加限时应用类型
                    KRouter.getInstance().build("page/appManager/groupManager")
                            .withString("duid", mCurrentDuid)
                            .withString("groupId", ruleItem.getGroupId())
                            .withSerializable("app_list", (Serializable) ruleItem.getPackageIds())
                            .go();
                } else {
                    //未添加限时类型
                    List<String> list = new ArrayList<>();
                    // Copies the package ids into a fresh ArrayList, so a null package list is
                    // routed as an empty list.
                    if (ruleItem.getPackageIds() != null) {
                        list.addAll(ruleItem.getPackageIds());
                    }
                    KRouter.getInstance().build("page/appManager/setting")
                            .withSerializable("appList", (Serializable) list)
                            .withSerializable("groupId", ruleItem.getGroupId())
                            .withSerializable("groupName", ruleItem.getGroupName())
                            .withString("duid", mCurrentDuid)
                            .go();
                }
            }

            @Override
            public void onCancelForbidClick(RuleItem ruleItem) {
                onCancelForbidAction(ruleItem);
            }
        });
    }

    private void onCancelForbidAction(RuleItem ruleEntity) {
        // On success the loading view is not hidden here; the forbid list observer calls
        // hideToastLoadView when a list comes in. Only the failure path hides it directly and
        // shows a failure toast.
        showToastLoadView();
        mDataManager.deleteAppNormalRule(mCurrentDuid, ruleEntity, new OnRuleCallback() {
            @Override
            public void onRuleSuccess(RuleData response) {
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
     * Both observers are tied to the view lifecycle. A new duid only shows the loading view and
     * caches the id. It does not request rules itself, so the list must come from the view model.
     */
    private void initAppList() {
        //监听当前duid
        mAppManagerViewModel.getSelectDuid().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String duid) {
                showLoadView();
                mCurrentDuid = duid;
            }
        });

        //监听应用禁用列表
        mAppManagerViewModel.getForbidAppList().observe(getViewLifecycleOwner(), new Observer<List<RuleItem>>() {
            @Override
            public void onChanged(List<RuleItem> ruleItemList) {
                // The view model's null is shown as the error state and an empty list as the empty
                // state, before any flattening.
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
                //单个规则数据展开
                List<RuleItem> newList = new ArrayList<>();
                // Each rule is split into one item per package, copying the group id, group name
                // and time length. Example: a rule in group G with packages [a, b] becomes two
                // items, G with [a] and G with [b], so each app gets its own row.
                for (RuleItem item : ruleItemList) {
                    for (String packageId : item.getPackageIds()) {
                        RuleItem newItem = new RuleItem();
                        newItem.setGroupId(item.getGroupId());
                        newItem.setGroupName(item.getGroupName());
                        newItem.setPackageIds(new ArrayList<>(Arrays.asList(packageId)));
                        newItem.setTimeLength(item.getTimeLength());
                        newList.add(newItem);
                    }
                }
                notifyAppList(newList);
            }
        });
    }

    /**
     * Builds the adapter list with the type 1000 header first, then rules with more than one
     * package as type 1001, then single-package rules as type 1003. Input order is kept inside
     * each group. Example: items with 1, 3 and 1 packages give the header, the 3-package rule,
     * then the two singles.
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
            if (ruleItem.getPackageIds().size() > 1) {
                itemType = 1001;
            } else {
                itemType = 1003;
            }
            AppManagerMultipleEntity entity = new AppManagerMultipleEntity(itemType);
            entity.setData(ruleItem);
            if (itemType == 1001) {
                showList.add(entity);
            }

            if (itemType == 1003) {
                showSingleList.add(entity);
            }
        }
        //组合同类型
        showList.addAll(showSingleList);
        // setDiffNewData lets the adapter diff the new list against the one already shown instead
        // of replacing it wholesale.
        mAdapter.setDiffNewData(showList);
    }

    /**
     * Routes to the add-app page for the cached duid, with add_app_source set to
     * add_app_from_forbid.
     */
    private void gotoAddApp() {
        KRouter.getInstance().build("page/appManager/addApp")
                .withString("duid", mCurrentDuid)
                .withString("add_app_source", "add_app_from_forbid")
                .go();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cm_fragment_forbid_use;
    }
}
