/*
 * Loads a device's app list, removes apps already under a rule, and groups the rest by category
 * for the add-app screen. getAppList starts the model's fetch, and the model calls back
 * onAppListSuccess or onAppListFail. On success it reads the device's rules from the data manager,
 * filters by source, and parseAppList posts the root nodes through showAppList. addForbidAppList
 * writes new rule items and finishes the activity on success.
 */
package com.drabenex.panda.component.manager.app.add;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.lib.common.utils.ToastUtils;
import com.lib.core.BaseViewModel;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.lib.data.rule.callback.OnRuleCallback;
import com.lib.data.rule.data.RuleData;
import com.lib.data.rule.data.RuleItem;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.app.add.api.request.AppListRequest;
import com.drabenex.panda.component.manager.app.add.api.response.AppListData;
import com.drabenex.panda.component.manager.app.add.model.AppListNode;
import com.drabenex.panda.component.manager.app.add.model.AppRootNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddAppViewModel extends BaseViewModel<AppListModel, AppListBehaviorEvent> implements AppListContract.IViewModel {
    private IDataManager mDataManager;
    /**
     * Saved by getAppList because onAppListSuccess needs it for the rule lookup.
     */
    private String mDuid;
    private String mSource;
    private List<String> mFilterAppList;

    public AddAppViewModel(@NonNull Application application) {
        super(application);
        mDataManager = DataManager.getInstance();
    }

    @Override
    public AppListModel createModel() {
        return new AppListModel();
    }

    @Override
    public AppListBehaviorEvent createViewBehaviorEvent() {
        return new AppListBehaviorEvent();
    }

    /**
     * Read only inside the rule callback, so this must be called before a load succeeds.
     */
    public void setSource(String source, List<String> filterAppList) {
        mSource = source;
        mFilterAppList = filterAppList;
    }

    public void getAppList(String duid) {
        mDuid = duid;
        showLoadView();
        AppListRequest request = new AppListRequest(duid);
        getModel().getAppList(request);
    }

    public void addForbidAppList(String duid, List<RuleItem> list) {
        showToastLoadView();
        // On failure the screen stays open with its selection, so the user can confirm again.
        mDataManager.updateAppNormalRule(duid, list, new OnRuleCallback() {
            @Override
            public void onRuleSuccess(RuleData ruleData) {
                hideToastLoadView();
                finishActivity();
            }

            @Override
            public void onUpdateFail(String code, String detail) {
                hideToastLoadView();
                ToastUtils.showToast(getApplication(), getApplication().getString(R.string.common_action_fail));
            }
        });
    }

    @Override
    public void onAppListFail(String code, String detail) {
        showErrorView();
    }

    @Override
    public void onAppListSuccess(List<AppListData.AppBean> appList) {
        // A null or empty result shows the empty view and skips the rule lookup.
        if (appList == null || appList.isEmpty()) {
            showEmptyView();
            return;
        }

        // If the rule lookup fails, the whole unfiltered list is shown rather than an error.
        mDataManager.getRuleList(mDuid, new OnRuleCallback() {
            @Override
            public void onRuleSuccess(RuleData ruleData) {
                List<RuleItem> allList = new ArrayList<>();
                if (ruleData != null && ruleData.getApp() != null && ruleData.getApp().getNormalRuleList() != null) {
                    allList.addAll(ruleData.getApp().getNormalRuleList().getList());
                }

                List<String> timeLimitList = new ArrayList<>();
                List<String> forbidList = new ArrayList<>();
                for (RuleItem item : allList) {
                    if (item == null || item.getPackageIds() == null) {
                        continue;
                    }
                    // A zero time length marks a forbid rule, the same shape AddAppActivity
                    // builds; any other length counts as time-limited. Both lists are excluded
                    // below.
                    if (item.getTimeLength() == 0) {
                        forbidList.addAll(item.getPackageIds());
                    } else {
                        timeLimitList.addAll(item.getPackageIds());
                    }
                }

                // With no source there is no filtering at all, not even of apps already under a
                // rule.
                if (TextUtils.isEmpty(mSource)) {
                    parseAppList(appList);
                    return;
                }

                List<AppListData.AppBean> resultList = new ArrayList<>();
                // A source other than these three leaves resultList empty, so no groups are
                // posted.
                if (mSource.equals("add_app_from_forbid") ||
                        mSource.equals("add_app_from_limit") ||
                        mSource.equals("add_app_from_setting")) {
                    //过滤禁止或者限时的app
                    for (AppListData.AppBean bean : appList) {
                        if (forbidList.contains(bean.getPackageId()) ||
                                timeLimitList.contains(bean.getPackageId())) {
                            continue;
                        }

                        // Also skips packages the caller passed in, so they are not offered twice.
                        if (mFilterAppList != null && mFilterAppList.contains(bean.getPackageId())) {
                            continue;
                        }

                        resultList.add(bean);
                    }
                }

                parseAppList(resultList);
            }

            @Override
            public void onUpdateFail(String code, String detail) {
                parseAppList(appList);
            }
        });
    }

    /**
     * Groups apps by category in a HashMap, so group order follows hash order while apps keep
     * their order inside a group. Each group becomes an AppRootNode built from its first app, with
     * all the group's nodes as children. Apps A(Games), B(no category), C(Games) give two roots:
     * one from A with children A and C, and one from B under the fallback name.
     */
    private void parseAppList(List<AppListData.AppBean> appList) {
        List<BaseNode> nodeList = new ArrayList<>();
        Map<String, List<AppListNode>> maps = new HashMap<>();
        for (AppListData.AppBean bean : appList) {
            AppListNode node = new AppListNode(bean);
            // Blank names get one fixed fallback so they share a group; the bean is changed in
            // place after its node was built.
            if (TextUtils.isEmpty(bean.getCategoryName())) {
                bean.setCategoryName("其他");
            }
            if (!maps.containsKey(bean.getCategoryName())) {
                List<AppListNode> list = new ArrayList<>();
                list.add(node);
                maps.put(bean.getCategoryName(), list);
            } else {
                maps.get(bean.getCategoryName()).add(node);
            }
        }

        for (List<AppListNode> list : maps.values()) {
            if (list == null || list.isEmpty()) {
                continue;
            }

            AppListNode node = list.get(0);
            AppRootNode rootNode = new AppRootNode(node.getData());
            rootNode.setChildNode(list);
            nodeList.add(rootNode);
        }

        // postValue hands the list to the main thread, whichever thread the rule callback runs on.
        hideLoading();
        ((AppListBehaviorEvent)getViewBehaviorEvent()).showAppList().postValue(nodeList);
    }
}
