/*
 * Screen that adds a set of app package ids, passed in by Intent, to an existing app rule group of
 * a device. It loads the device's rules through AppManagerViewModel, lists multi-app groups above
 * single-app rules, and on an add-group click merges the ids into that RuleItem and sends it
 * through DataManager, ending with a confirm dialog. The header opens the settings page instead,
 * and a CloseAddAppEvent on the EventBus closes this screen; registration happens in initialize
 * and is undone in onDestroy.
 */
package com.drabenex.panda.component.manager.app.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cyvelor.api.KRouter;
import com.lib.common.CommonConfirmDialog;
import com.lib.common.utils.ToastUtils;
import com.lib.common.utils.click.FastClickUtil;
import com.lib.core.BaseActivity;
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
import com.drabenex.panda.component.manager.app.adapter.AppManagerMultipleEntity;
import com.drabenex.panda.component.manager.app.groupsetting.CloseAddAppEvent;
import com.drabenex.panda.component.manager.databinding.CmActivityAppGroupManagerBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppGroupManagerActivity extends BaseActivity<CmActivityAppGroupManagerBinding, AppManagerViewModel> {
    /**
     * Group id from the Intent, passed both to the rule update and to the settings page.
     */
    private String mGroupId;
    private String mDuid;
    private AppGroupManagerAdapter mAdapter;
    private IDataManager mDataManager;
    /**
     * Package ids to add, read from the app_list extra; null or empty makes addGroup refuse.
     */
    private List<String> mAppList;

    @Override
    protected int getLayoutId() {
        return R.layout.cm_activity_app_group_manager;
    }

    @Override
    protected IPageStatusView createPageStatusView() {
        return new PageStatusView.Builder(mContext, mBinding.ryGroupList)
                .setLoadingMessage(getResources().getString(R.string.common_string_loading))
                .setErrorMessage(getResources().getString(R.string.common_load_fail))
                .setErrorImageResoruce(R.mipmap.common_app_error_view)
                .setEmptyViewImageResource(R.mipmap.common_app_empty_view)
                .setEmptyMessage("加载失败请重试")
                .setOnErrorRetryClickListener(getResources().getString(R.string.common_string_try_again), new IPageStatusView.OnClickListener() {
                    @Override
                    public void onClick() {
                        // Retry reloads with the same device id; initList does not add a second
                        // observer on repeat calls.
                        initList(mDuid);
                    }
                })
                .build();
    }

    @Override
    protected AppManagerViewModel createViewModel() {
        return super.createViewModel(AppManagerViewModel.class);
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // Registered before anything else so a close event sent while this screen is open finishes
        // it.
        EventBus.getDefault().register(this);
        mDataManager = DataManager.getInstance();
        mDuid = getIntent().getStringExtra("duid");
        mGroupId = getIntent().getStringExtra("groupId");
        mAppList = (List<String>) getIntent().getSerializableExtra("app_list");
        // initView must run before initList, because the rule list observer fills mAdapter, which
        // initView creates.
        initView();
        initList(mDuid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseEvent(CloseAddAppEvent event) {
        // Finishes this screen whenever a CloseAddAppEvent is posted, delivered on the main
        // thread.
        finish();
    }


    private void initView() {
        mBinding.titleBar.setTitle(getResources().getString(R.string.cm_app_manage_add_group_title));
        mBinding.titleBar.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new AppGroupManagerAdapter(mContext);
        mBinding.ryGroupList.setLayoutManager(linearLayoutManager);
        mBinding.ryGroupList.setAdapter(mAdapter);

        View headView = LayoutInflater.from(mContext).inflate(R.layout.cm_layout_add_group_head, null);
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the pending ids on under the key appList together with the group and
                // device ids.
                KRouter.getInstance().build("page/appManager/setting")
                        .withSerializable("groupId", mGroupId)
                        .withSerializable("appList", (Serializable) mAppList)
                        .withString("duid", mDuid)
                        .go();
            }
        });
        mAdapter.addHeaderView(headView);

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //添加分组
                if (view.getId() == R.id.tv_add_group) {
                    if (FastClickUtil.isFastClick(view)) {
                        return;
                    }
                    // The item's data is the RuleItem set in notifyList, so the cast holds for
                    // both row types.
                    AppManagerMultipleEntity entity = mAdapter.getData().get(position);
                    addGroup((RuleItem) entity.getData());
                }
            }
        });
    }

    private void addGroup(RuleItem ruleItem) {
        // With no ids to add, nothing is sent and a failure toast is shown instead.
        if (mAppList == null || mAppList.isEmpty()) {
            ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.cm_app_manage_add_group_fail));
            return;
        }
        // While the loading toast from an earlier request is still up, further clicks are ignored.
        if (isShowToastLoading) {
            return;
        }
        // Appends to the RuleItem held by the list itself, skipping ids it already has, so the ids
        // stay on that item whatever the request's outcome.
        for (String packageId : mAppList) {
            if (!ruleItem.getPackageIds().contains(packageId)) {
                ruleItem.getPackageIds().add(packageId);
            }
        }
        // The update takes a list, so the single edited rule is wrapped; mGroupId and mDuid
        // identify where it applies.
        List<RuleItem> lists = new ArrayList<>();
        lists.add(ruleItem);
        showToastLoadView();
        // Both outcomes hide the loading toast before showing the result dialog.
        mDataManager.updateAppNormalRule(mDuid, lists, mGroupId, new OnRuleCallback() {
            @Override
            public void onRuleSuccess(RuleData rsp) {
                hideToastLoadView();
                showAddGroupDialog(true, mContext.getResources().getString(R.string.cm_app_manage_add_group_success));
            }

            @Override
            public void onUpdateFail(String code, String msg) {
                hideToastLoadView();
                showAddGroupDialog(false, mContext.getResources().getString(R.string.cm_app_manage_add_group_fail));
            }
        });

    }


    /**
     * Single-button dialog: confirming after success closes the screen, after failure it only
     * dismisses, leaving the list open for another try.
     */
    private void showAddGroupDialog(boolean isSuccess, String tip) {
        CommonConfirmDialog dialog = new CommonConfirmDialog(mContext);
        dialog.setContent(tip);
        dialog.hideCancel();
        dialog.setOnItemClickListener(new CommonConfirmDialog.OnItemClickListener() {
            @Override
            public void onSureClick() {
                if (isSuccess) {
                    finish();
                } else {
                    dialog.dismiss();
                }
            }

            @Override
            public void onCancelClick() {

            }
        });
        dialog.show();
    }

    private void initList(String duid) {
        // Loading is shown before the request; the observer hides it when any result, including
        // null, arrives.
        showLoadView();
        getViewModel().loadRuleList(duid);
        // LiveData observers are kept across calls, so a retry only reloads; a second observer
        // would run notifyList twice per result. Because LiveData hands a newly active observer
        // its latest value, a result set during loadRuleList is not lost.
        if (getViewModel().getLimitAppList().hasObservers()) {
            return;
        }
        getViewModel().getLimitAppList().observe(this, new Observer<List<RuleItem>>() {
            @Override
            public void onChanged(List<RuleItem> limitAppBeans) {
                hideLoading();
                notifyList(limitAppBeans);
            }
        });
    }

    private void notifyList(List<RuleItem> ruleItems) {
        // Null means the load failed and shows the error view; an empty list shows the empty view,
        // and in both cases the adapter keeps its old rows.
        if (ruleItems == null) {
            showErrorView();
            return;
        } else if (ruleItems.isEmpty()) {
            showEmptyView();
            return;
        }
        List<AppManagerMultipleEntity> combinationList = new ArrayList<>();
        List<AppManagerMultipleEntity> singleList = new ArrayList<>();
        for (RuleItem ruleItem : ruleItems) {
            //如果大于1，是分组
            int type = ruleItem.getPackageIds() != null && ruleItem.getPackageIds().size() > 1
                    ? 1005
                    : 1006;
            AppManagerMultipleEntity entity = new AppManagerMultipleEntity<RuleItem>(type);
            entity.setData(ruleItem);
            if (type == 1005) {
                combinationList.add(entity);
            }

            if (type == 1006) {
                singleList.add(entity);
            }
        }
        //显示组合通知在单个上面
        combinationList.addAll(singleList);
        // The device type is set before new data so each bind picks the schedule text or the
        // time-length text.
        mAdapter.setDeviceType(Servicer.getInstance().getService(IAccountInfoApi.class).getDeviceTypeByDuid(mDuid));
        mAdapter.setNewInstance(combinationList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initialize so the finished activity gets no more events.
        EventBus.getDefault().unregister(this);
    }
}
