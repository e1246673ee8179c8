/*
 * Holds the app rule state for the selected device and splits it into three LiveData lists:
 * limited, forbidden and newly installed apps. loadRuleList fetches the rules and sorts them into
 * limited and forbidden groups. It then fetches the installed apps and builds the new list from
 * apps that no rule covers and for which TimeUtils.isTime7DayWithin holds on the creation time. A
 * failed rule fetch publishes null for all three lists. Null and empty are kept apart, so an
 * observer can tell a failure from a result with no data.
 */
package com.drabenex.panda.component.manager.app;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.lib.common.utils.TimeUtils;
import com.lib.core.BaseViewModel;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.lib.data.app.callback.OnAppListCallback;
import com.lib.data.app.data.AppItem;
import com.lib.data.rule.callback.OnRuleCallback;
import com.lib.data.rule.data.RuleData;
import com.lib.data.rule.data.RuleItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class AppManagerViewModel extends BaseViewModel {
    
    /**
     * Id of the device whose rules are shown; the activity writes it before each load.
     */
    private final MutableLiveData<String> selectDuid = new MutableLiveData<>();
    
    private final MutableLiveData<List<RuleItem>> mLimitAppList = new MutableLiveData<>();
    private final MutableLiveData<List<RuleItem>> mForbidAppList = new MutableLiveData<>();
    private final MutableLiveData<List<RuleItem>> mNewAppList = new MutableLiveData<>();

    public AppManagerViewModel(Application application) {
        super(application);
    }
    
    private IDataManager mDataManager = DataManager.getInstance();
    
    public void loadRuleList(String duid){
        mDataManager.getRuleList(duid, new OnRuleCallback() {
            @Override
            public void onRuleSuccess(RuleData data) {
                // A missing level anywhere in the response, from the data down to the inner list,
                // gives an empty list rather than an error, and parseRuleList treats that as no
                // rules.
                List<RuleItem> list = new ArrayList<>();
                if (null != data && null != data.getApp() && data.getApp().getNormalRuleList() != null
                        && data.getApp().getNormalRuleList().getList() != null) {
                    list.addAll(data.getApp().getNormalRuleList().getList());
                }
                // Order matters: parseAppList reads the limited and forbidden lists, so they must
                // be published before the app list is fetched.
                parseRuleList(list);
                loadAppList(duid);
            }

            @Override
            public void onUpdateFail(String code, String msg) {
                parseRuleList(null);
                mNewAppList.setValue(null);
            }
        });
    }

    // 获取应用列表
    private void loadAppList(String duid) {
        mDataManager.getAppList(duid, new OnAppListCallback() {
            @Override
            public void onAppListSuccess(List<AppItem> appList) {
                parseAppList(appList);
            }

            @Override
            public void onAppListFail() {
                parseAppList(null);
            }
        });
    }

    /**
     * 解析获取应用列表
     */
    private void parseAppList(List<AppItem> list) {
        List<RuleItem> ruleList = new ArrayList<>();
        List<RuleItem> newAppList = new ArrayList<>();

        // Null means the app fetch failed; an empty list means the device has no apps, so
        // observers get an empty new-app list.
        if (null == list) {
            mNewAppList.setValue(null);
            return;
        }
        if (list.isEmpty()) {
            mNewAppList.setValue(newAppList);
            return;
        }
        // Only the limited and forbidden groups are gathered; their package ids mark apps that
        // already have a rule, so those apps are not counted as new.
        if (null != mLimitAppList.getValue()) {
            ruleList.addAll(mLimitAppList.getValue());
        }
        if (null != mForbidAppList.getValue()) {
            ruleList.addAll(mForbidAppList.getValue());
        }

        List<String> limitPckList = new ArrayList<>();
        for (RuleItem item : ruleList) {
            limitPckList.addAll(item.getPackageIds());
        }

        for (AppItem item : list) {
            if (!limitPckList.contains(item.getPackageId())) {
                boolean time7Day = TimeUtils.isTime7DayWithin(item.getCreated_time());
                if (time7Day) {
                    RuleItem ruleItem = new RuleItem();
                    // Each new app becomes its own single-package group with a random id, so two
                    // new apps never share a group.
                    ruleItem.setPackageIds(new ArrayList<>(Arrays.asList(item.getPackageId())));
                    ruleItem.setGroupId(UUID.randomUUID().toString());
                    ruleItem.setGroupName("组合");

                    newAppList.add(ruleItem);
                }
            }
        }
        mNewAppList.setValue(newAppList);
    }
    //解析规则列表
    private void parseRuleList(List<RuleItem> list){
        List<RuleItem> limitList = new ArrayList<>();
        List<RuleItem> forbiddenList = new ArrayList<>();
        if (null == list){
            mLimitAppList.setValue(null);
            mForbidAppList.setValue(null);
            mNewAppList.setValue(null);
            return ;
        }
        // An empty rule list also resets the new-app list to empty; loadAppList still runs
        // afterwards and replaces it.
        if (list.isEmpty()) {
            mLimitAppList.setValue(limitList);
            mForbidAppList.setValue(forbiddenList);
            mNewAppList.setValue(new ArrayList<>());
            return ;
        }
        for(RuleItem ruleItem: list) {
            // A rule with a non-empty schedule is limited. Without a schedule, a time length of
            // zero means forbidden and any other length means limited; for example, no schedule
            // with length 0 goes to forbidden, and length 30 goes to limited.
            if(null != ruleItem.getSchedule() && !ruleItem.getSchedule().isEmpty()){
                limitList.add(ruleItem);
            }
            else {
                if(ruleItem.getTimeLength() == 0){
                    forbiddenList.add(ruleItem);
                }else{
                    limitList.add(ruleItem);
                }
            }
        }
        mLimitAppList.setValue(limitList);
        mForbidAppList.setValue(forbiddenList);
    }

    public MutableLiveData<String> getSelectDuid() {
        return selectDuid;
    }

    public MutableLiveData<List<RuleItem>> getLimitAppList() {
        return mLimitAppList;
    }

    public MutableLiveData<List<RuleItem>> getForbidAppList() {
        return mForbidAppList;
    }

    public MutableLiveData<List<RuleItem>> getNewAppList() {
        return mNewAppList;
    }
}
