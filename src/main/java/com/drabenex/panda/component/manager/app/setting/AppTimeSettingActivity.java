/*
 * Screen for setting a daily limit on a group of apps, which arrive in the launching intent with a
 * group id, group name, an optional existing rule and a device id. The device type looked up for
 * that id decides the flow. iOS devices are forwarded at once to a separate time-range page and
 * this screen finishes, while other devices pick a duration here. The user can add apps through a
 * picker, which onActivityResult merges back, delete rows and rename the group. Confirming builds
 * a RuleItem and hands it to TimeSettingViewModel, which saves or deletes the rule.
 */
package com.drabenex.panda.component.manager.app.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cyvelor.api.KRouter;
import com.lib.common.CommonEditDialog;
import com.lib.common.utils.ToastUtils;
import com.lib.core.BaseActivity;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.lib.data.rule.data.RuleItem;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.common.DeviceType;
import com.lib.service.core.Servicer;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.app.groupsetting.CloseAddAppEvent;
import com.drabenex.panda.component.manager.databinding.CmActivityAppTimeSettingBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class AppTimeSettingActivity extends BaseActivity<CmActivityAppTimeSettingBinding, TimeSettingViewModel> {

    public static final String KEY_APP_LIST = "appList";
    public static final String KEY_GROUP_ID = "groupId";
    public static final String KEY_GROUP_NAME = "groupName";
    public static final String KEY_RULE_ITEM = "ruleItem";
    public static final String KEY_TIME_LENGTH = "timeLength";
    public static final String KEY_SOURCE_TYPE = "sourceType";
    public static final String SOURCE_TYPE_FROM_LIMIT_ITEM = "source_type_from_limit_item";
    private List<String> mAppList;
    private String mGroupId;
    private String mGroupName;
    private RuleItem mRuleItem;
    private AppListAdapter mAdapter;
    /**
     * onActivityResult merges picker results only when they come back with this request code.
     */
    public static final int ADD_APP_REQUEST = 100;

    /**
     * Resolved when the instance is created. It is used to look up the device type for mDuid.
     */
    private IAccountInfoApi mAccountInfoApi = Servicer.getInstance().getService(IAccountInfoApi.class);

    private IDataManager mDataManager;
    private String mDuid;

    private String mSourceType;

    @Override
    protected int getLayoutId() {
        return R.layout.cm_activity_app_time_setting;
    }

    @Override
    protected TimeSettingViewModel createViewModel() {
        return createViewModel(TimeSettingViewModel.class);
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mDataManager = DataManager.getInstance();
        initView();
        initData();
        initDeviceType();
    }

    private void initDeviceType() {
        // The iOS layout shows the time-range view and a tip and hides the duration picker. Other
        // devices get the reverse.
        if (mAccountInfoApi.getDeviceTypeByDuid(mDuid) == DeviceType.IOS) {
            mBinding.tvTitle.setText("限制每日使用时段");
            mBinding.viewTimeSelect.setVisibility(View.GONE);
            mBinding.viewTimeSetting.setVisibility(View.VISIBLE);
            mBinding.tipLayout.setVisibility(View.VISIBLE);
            mBinding.tipLayout.setTipText("苹果设备仅支持使用时段的设置");
        } else {
            mBinding.tvTitle.setText("限制每日使用时长");
            mBinding.viewTimeSelect.setVisibility(View.VISIBLE);
            mBinding.viewTimeSetting.setVisibility(View.GONE);
            mBinding.tipLayout.setVisibility(View.GONE);
            // When an existing rule is being edited, the picker starts at that rule's length. New
            // rules keep the picker's default.
            if (mRuleItem != null) {
                mBinding.viewTimeSelect.setDefaultTime(mRuleItem.getTimeLength());
            }
        }
    }

    private void initData() {
        // The adapter is given this same list, and later deletes and merges change it in place, so
        // the field and the adapter's rows stay in step.
        mAppList = (List<String>) getIntent().getSerializableExtra(KEY_APP_LIST);
        mGroupId = getIntent().getStringExtra(KEY_GROUP_ID);
        mGroupName = getIntent().getStringExtra(KEY_GROUP_NAME);
        // The plain "duid" key is also the key used when forwarding to the iOS page and to the app
        // picker.
        mDuid = getIntent().getStringExtra("duid");
        mRuleItem = (RuleItem) getIntent().getSerializableExtra(KEY_RULE_ITEM);
        mSourceType = getIntent().getStringExtra(KEY_SOURCE_TYPE);
        mAdapter.setNewInstance(mAppList);

        if (!TextUtils.isEmpty(mGroupName)) {
            mBinding.tvGroupName.setText(mGroupName);
        }

        //跳转到苹果时间段设置
        if (mAccountInfoApi.getDeviceTypeByDuid(mDuid) == DeviceType.IOS) {
            // Passes every received extra unchanged to the iOS page, which then takes over from
            // this screen.
            KRouter.getInstance().build("page/appGroupManager/setting")
                    .withSerializable(KEY_APP_LIST, (Serializable) mAppList)
                    .withSerializable(KEY_GROUP_ID, mGroupId)
                    .withSerializable(KEY_GROUP_NAME, mGroupName)
                    .withSerializable(KEY_RULE_ITEM, mRuleItem)
                    .withString("duid", mDuid)
                    .withString(KEY_SOURCE_TYPE, mSourceType)
                   .go();
            finish();
        }

        notifyGroupNameVisibility();
    }

    private void initView() {
        mBinding.titleBar.setTitle(getResources().getString(R.string.cm_app_time_setting));
        mBinding.titleBar.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.tvBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAppListLimitTime();
            }
        });
        mBinding.tvGroupName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDialog();
            }
        });
        mBinding.tvAddApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the rows currently shown under "app_list" so the picker knows what is
                // already chosen. onActivityResult reads the result back under the same key.
                KRouter.getInstance().build(mContext, "page/appManager/addApp")
                        .withString("duid", mDuid).withString("add_app_source", "add_app_from_setting")
                        .withSerializable("app_list", (Serializable) mAdapter.getData())
                        .requestCode(ADD_APP_REQUEST)
                        .go();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.ryAppList.setLayoutManager(manager);
        mAdapter = new AppListAdapter();

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.view_delete) {
                    // The position indexes mAppList directly because that list backs the adapter.
                    // Re-checking visibility afterwards hides the group name once fewer than two
                    // apps remain.
                    mAppList.remove(position);
                    mAdapter.setNewInstance(mAppList);
                    mAdapter.notifyDataSetChanged();
                    notifyGroupNameVisibility();
                }
            }
        });

        mBinding.ryAppList.setAdapter(mAdapter);
    }

    private void notifyGroupNameVisibility() {
        // A group name only matters for two or more apps. For example, deleting from three apps
        // down to one hides it.
        if (mAdapter.getData().size() < 2) {
            mBinding.tvGroupName.setVisibility(View.GONE);
        } else {
            mBinding.tvGroupName.setVisibility(View.VISIBLE);
        }
    }

    private void showEditDialog() {
        CommonEditDialog dialog = new CommonEditDialog(mContext);
        dialog.setTitle("修改组合名称");
        dialog.setContent(mBinding.tvGroupName.getText().toString());
        dialog.setOnItemClickListener(new CommonEditDialog.OnItemClickListener() {
            @Override
            public void onSureClick(String content) {
                // The new name is kept only in the TextView. Both add*Time methods read it back
                // from there when they build the RuleItem.
                mBinding.tvGroupName.setText(content);
            }

            @Override
            public void onCancelClick() {

            }
        });
        dialog.show();
    }

    @Override
    public void finishActivity() {
        // Sets the result code, 200 + 50 + 8 = 258, and posts CloseAddAppEvent before the base
        // class finishes the screen.
        setResult(200 + 50 + 8);
        EventBus.getDefault().post(new CloseAddAppEvent());
        super.finishActivity();
    }

    private void setAppListLimitTime() {
        // The device type is looked up again at confirm time rather than reused from
        // initialization.
        if (Servicer.getInstance().getService(IAccountInfoApi.class).getDeviceTypeByDuid(mDuid) == DeviceType.IOS) {
            addIOSTime();
        } else {
            addAndroidTime();
        }
    }

    private void addIOSTime() {
        int startTime = mBinding.viewTimeSetting.getStartTime();
        int endTime = mBinding.viewTimeSetting.getEndTime();
        // Equal and reversed times are rejected, so the stored length is always positive. For
        // example, start 8 and end 10 store 10 - 8 = 2, in the time view's units.
        if (startTime == endTime) {
            ToastUtils.showToast(mContext, "开始时间不能与结束时间相同");
            return;
        }
        if (startTime > endTime) {
            ToastUtils.showToast(mContext, "开始时间不能大于结束时间");
            return;
        }
        RuleItem ruleItem = new RuleItem();
        ruleItem.setGroupName(mBinding.tvGroupName.getText().toString());
        ruleItem.setGroupId(mGroupId);
        ruleItem.setTimeLength(endTime - startTime);
        ruleItem.setPackageIds(mAdapter.getData());
        getViewModel().setAppListLimitTime(ruleItem, mDuid);
    }

    private void addAndroidTime() {
        int selectTime = mBinding.viewTimeSelect.getSelectTime();
        // Zero is rejected. The upper bound 24 * 3600 = 86400 is one day counted in seconds.
        if (selectTime == 0) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.cm_app_time_setting_fail));
            return;
        }
        if (selectTime > 24 * 3600) {
            ToastUtils.showToast(mContext, "设置时长不能超过24小时");
            return;
        }
        RuleItem ruleItem = new RuleItem();
        ruleItem.setGroupName(mBinding.tvGroupName.getText().toString());
        ruleItem.setGroupId(mGroupId);
        ruleItem.setTimeLength(selectTime);
        // The adapter's current rows become the package ids. If all rows were deleted the list is
        // empty, and the view model deletes the rule instead of updating it.
        ruleItem.setPackageIds(mAdapter.getData());
        getViewModel().setAppListLimitTime(ruleItem, mDuid);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The picker result and the current list are merged through a HashSet, which drops
        // duplicates but not in a fixed order. For example, current [a, b] and result [b, c] give
        // {a, b, c}. Clearing and refilling mAppList keeps the instance the adapter holds. A
        // missing or empty result changes nothing.
        if (ADD_APP_REQUEST == requestCode) {
            if (data != null) {
                List<String> resultList = (List<String>) data.getSerializableExtra("app_list");
                if (resultList != null && !resultList.isEmpty()) {
                    Set<String> appIdSet = new HashSet<>(resultList);
                    appIdSet.addAll(mAppList);
                    List<String> appIds = new ArrayList<>(appIdSet);
                    mAppList.clear();
                    mAppList.addAll(appIds);
                    mAdapter.setNewInstance(mAppList);
                    mAdapter.notifyDataSetChanged();
                    notifyGroupNameVisibility();
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
