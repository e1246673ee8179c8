/*
 * Saves one RuleItem for a device through the shared data manager. Depending on whether the rule
 * still lists any packages, it updates the rule or deletes it. It shows a loading view until the
 * callback arrives and finishes the screen only on success.
 */
package com.drabenex.panda.component.manager.app.setting;

import android.app.Application;
import android.text.TextUtils;

import com.lib.common.utils.ToastUtils;
import com.lib.core.BaseViewModel;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.lib.data.rule.callback.OnRuleCallback;
import com.lib.data.rule.data.RuleData;
import com.lib.data.rule.data.RuleItem;
import com.drabenex.panda.component.manager.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TimeSettingViewModel extends BaseViewModel {

    private IDataManager mDataManager;

    public TimeSettingViewModel(Application application) {
        super(application);
        mDataManager = DataManager.getInstance();
    }

    public void setAppListLimitTime(RuleItem ruleItem, String duid) {
        // A rule with no group id, such as a new group, gets a random UUID. The same id is then
        // passed as the group key to the update call.
        if (TextUtils.isEmpty(ruleItem.getGroupId())) {
            ruleItem.setGroupId(UUID.randomUUID().toString());
        }
        List<RuleItem> list = new ArrayList<>();
        list.add(ruleItem);
        // Shown before either branch. Every callback in both branches hides it again.
        showToastLoadView();

        // A non-empty package list updates the rule. A null or empty list deletes it, so removing
        // every app clears the group's limit.
        if (ruleItem.getPackageIds() != null && !ruleItem.getPackageIds().isEmpty()) {
            mDataManager.updateAppNormalRule(duid, list, ruleItem.getGroupId(), new OnRuleCallback() {
                @Override
                public void onRuleSuccess(RuleData ruleData) {
                    hideToastLoadView();
                    finishActivity();
                }

                @Override
                public void onUpdateFail(String code, String msg) {
                    // On failure the screen stays open after a network-failure toast, so the user
                    // can try again.
                    ToastUtils.showToast(mContext, mContext.getString(R.string.common_net_fail));
                    hideToastLoadView();
                }
            });
        } else {
            mDataManager.deleteAppNormalRule(duid, ruleItem, new OnRuleCallback() {
                @Override
                public void onRuleSuccess(RuleData ruleData) {
                    hideToastLoadView();
                    finishActivity();
                }

                @Override
                public void onUpdateFail(String code, String msg) {
                    ToastUtils.showToast(mContext, mContext.getString(R.string.common_net_fail));
                    hideToastLoadView();
                }
            });
        }
    }


}
