/*
 * Loads a device's app list through DataManager and posts it to the behavior's showAppList, after
 * filtering it against the rule list in time-group mode. It also saves the study-mode selection.
 * Page state follows the same pattern throughout: showLoadView at the start, then hideLoading,
 * showEmptyView or showErrorView from the callbacks. setSource must come first, because the
 * callbacks read mSourceType and mAppList only when responses arrive.
 */
package com.drabenex.panda.component.manager.study.addusable;

import android.app.Application;
import android.text.TextUtils;

import com.lib.common.utils.ToastUtils;
import com.lib.core.BaseModel;
import com.lib.core.BaseViewModel;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.lib.data.app.callback.OnAppListCallback;
import com.lib.data.app.data.AppItem;
import com.lib.data.rule.callback.OnRuleCallback;
import com.lib.data.rule.callback.OnStudyAppListCallback;
import com.lib.data.rule.data.RuleData;
import com.lib.data.rule.data.RuleItem;
import com.drabenex.panda.component.manager.R;

import java.util.ArrayList;
import java.util.List;

public class AddUsableAppListViewModel extends BaseViewModel<BaseModel, AddUsableAppListBehavior> {

    /**
     * The reference handed in by setSource, not a copy. It is read only by the rule filter.
     */
    private List<String> mAppList;
    private IDataManager mDataManager;
    private String mSourceType;

    public AddUsableAppListViewModel(Application application) {
        super(application);
        mDataManager = DataManager.getInstance();
    }

    @Override
    public AddUsableAppListBehavior createViewBehaviorEvent() {
        return new AddUsableAppListBehavior();
    }

    public void setSource(String sourceType,List<String> appList) {
        mSourceType = sourceType;
        mAppList = appList;
    }

    public void getAppList(String duid) {
        showLoadView();
        mDataManager.getAppList(duid, new OnAppListCallback() {
            @Override
            public void onAppListSuccess(List<AppItem> list) {
                // Time-group mode makes a second request for rules before posting anything, so the
                // loading view stays up until that request returns.
                if (!TextUtils.isEmpty(mSourceType) && mSourceType.equals("source_from_add_time_group")) {
                    getAppRuleList(duid,list);
                    return;
                }
                ((AddUsableAppListBehavior) getViewBehaviorEvent()).showAppList().postValue(list);
                // The list is posted before the page state is chosen. A null or empty list shows
                // the empty view.
                if (list == null || list.isEmpty()) {
                    showEmptyView();
                } else {
                    hideLoading();
                }
            }

            @Override
            public void onAppListFail() {
                hideLoading();
                // The error view's retry button calls getAppList again.
                showErrorView();
            }
        });
    }

    // Keeps apps already selected and apps not yet covered by any normal rule
    private void getAppRuleList(String duid,List<AppItem> appItems) {
        mDataManager.getRuleList(duid, new OnRuleCallback() {
            @Override
            public void onRuleSuccess(RuleData data) {
                List<RuleItem> ruleList = new ArrayList<>();
                // Only the normal rule list is considered. If any part of it is missing, nothing
                // is excluded and every app passes.
                if (data != null && data.getApp() != null && data.getApp().getNormalRuleList() != null) {
                    ruleList.addAll(data.getApp().getNormalRuleList().getList());
                }
                List<String> timerList = new ArrayList<>();
                List<String> normalList = new ArrayList<>();
                for (RuleItem ruleItem : ruleList) {
                    if (ruleItem != null && ruleItem.getPackageIds() != null) {
                        // A zero time length sends the ids to normalList, anything else to
                        // timerList. The filter below excludes both alike.
                        if (ruleItem.getTimeLength() == 0) {
                            normalList.addAll(ruleItem.getPackageIds());
                        } else {
                            timerList.addAll(ruleItem.getPackageIds());
                        }
                    }
                }
                List<AppItem> list = new ArrayList<>();
                // For example, with selection [a], rules covering a and b, and apps a, b, c, the
                // result is a, c: a is kept because it is selected, b is dropped, and c is
                // uncovered.
                for (AppItem item : appItems) {
                    if (mAppList != null && mAppList.contains(item.getPackageId())) {
                        list.add(item);
                    } else {
                        if (!normalList.contains(item.getPackageId()) && !timerList.contains(item.getPackageId())) {
                            list.add(item);
                        }
                    }
                }
                ((AddUsableAppListBehavior) getViewBehaviorEvent()).showAppList().postValue(list);
                // Filtering can empty a non-empty load, which then shows the empty view.
                if (list.isEmpty()) {
                    showEmptyView();
                } else {
                    hideLoading();
                }
            }

            @Override
            public void onUpdateFail(String code, String msg) {
                // A rule failure fails the whole load, and no unfiltered list is posted.
                hideLoading();
                showErrorView();
            }
        });
    }

    public void updateAppList(String duid, List<String> appList) {
        showToastLoadView();
        mDataManager.updateForStudyAppAllList(duid, appList, new OnStudyAppListCallback() {
            @Override
            public void onStudyAppListSuccess(List<String> list) {
                // On success the screen closes and the returned list is not used.
                finishActivity();
                hideToastLoadView();
            }

            @Override
            public void onStudyAppListFail(String code, String msg) {
                hideToastLoadView();
                // On failure the screen stays open with its selection intact, so confirm can be
                // pressed again.
                ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.common_load_fail));
            }
        });
    }
}
