/*
 * Header for the group-setting screen: it shows the group name, a horizontal list of app packages
 * and entries for adding a time slot or apps. The add entries open pages through KRouter using
 * AppTimeGroupSettingActivity's request codes, which that activity's onActivityResult checks, and
 * the activity feeds the results back through refreshAppList. When saving, the activity reads
 * getGroupName() and getAppList(), so the name text and the adapter data are the state that gets
 * submitted. mDuid is set only by refreshAppList, so that call must come before either add entry
 * is used.
 */
package com.drabenex.panda.component.manager.app.groupsetting;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.cyvelor.api.KRouter;
import com.lib.common.CommonEditDialog;
import com.lib.common.recycleview.RecyclerViewDivider;
import com.lib.common.utils.DisplayUtils;
import com.lib.core.BaseConstraintLayout;
import com.lib.core.BaseViewModel;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.databinding.CmLayoutTimeGroupSettingHeaderBinding;
import com.drabenex.panda.component.manager.study.adapter.StudyAppListAdapter;

import java.io.Serializable;
import java.util.List;

public class TimeGroupSettingHeader extends BaseConstraintLayout<CmLayoutTimeGroupSettingHeaderBinding, BaseViewModel> {

    private StudyAppListAdapter mAdapter;
    private String mDuid;
    private IDataManager mDataManager;

    public TimeGroupSettingHeader(Context context) {
        super(context);
    }

    public TimeGroupSettingHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeGroupSettingHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initialize() {
        mDataManager = DataManager.getInstance();
        mAdapter = new StudyAppListAdapter(mContext);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.ryAppList.addItemDecoration(new RecyclerViewDivider(LinearLayoutManager.HORIZONTAL
                , mContext.getResources().getColor(R.color.color_FFFFFF), DisplayUtils.dip2px(mContext, 12)));
        mBinding.ryAppList.setLayoutManager(linearLayoutManager1);
        mBinding.ryAppList.setAdapter(mAdapter);
        ((SimpleItemAnimator) mBinding.ryAppList.getItemAnimator()).setSupportsChangeAnimations(false);

        mBinding.tvAddStudyModel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The source type "limit_group_time" is what the add-time page receives from here;
                // its result goes back with ADD_TIME_REQUEST_CODE.
                KRouter.getInstance().build(mContext, "page/studyModel/addTime")
                        .withString("duid", mDuid)
                        .withString("source_type", "limit_group_time")
                        .requestCode(AppTimeGroupSettingActivity.ADD_TIME_REQUEST_CODE).go();
            }
        });

        mBinding.viewAddApp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the adapter's current package list as "app_list", so the add-app page
                // receives the apps already in the group.
                KRouter.getInstance().build(mContext, "page/studyModel/addUsableAppList")
                        .withString("duid", mDuid)
                        .withSerializable("app_list", (Serializable) mAdapter.getData())
                        .withString(AppTimeGroupSettingActivity.SOURCE_TYPE_ADD_TIME, AppTimeGroupSettingActivity.SOURCE_FROM_ADD_TIME_GROUP)
                        .requestCode(AppTimeGroupSettingActivity.ADD_APP_REQUEST_CODE).go();
            }
        });

        mBinding.tvGroupName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDialog(mBinding.tvGroupName.getText().toString());
            }
        });
    }

    /**
     * Empty names are ignored, leaving the current text unchanged.
     */
    public void notifyGroupName(String groupName) {
        if (TextUtils.isEmpty(groupName)) {
            return;
        }
        mBinding.tvGroupName.setText(groupName);
    }

    public String getGroupName() {
        return mBinding.tvGroupName.getText().toString();
    }

    public void setAddAppVisibility(boolean isShow) {
        mBinding.viewAddApp.setVisibility(isShow ? VISIBLE : GONE);
    }


    /**
     * Returns the adapter's data list, which the activity stores straight into the rule on save.
     */
    public List<String> getAppList() {
        return mAdapter.getData();
    }

    /**
     * Also records the device id used by the add entries, and shows the empty text when the list
     * is null or empty.
     */
    public void refreshAppList(String duid, List<String> appList) {
        mDuid = duid;
        mAdapter.setNewInstance(appList);
        mAdapter.notifyDataSetChanged();
        notifyGroupNameVisibility(appList);
        if (appList == null || appList.isEmpty()) {
            mBinding.tvEmpty.setVisibility(VISIBLE);
        } else {
            mBinding.tvEmpty.setVisibility(GONE);
        }

    }

    public void notifyGroupNameVisibility(List<String> appList) {
        // With fewer than two apps the name is hidden (e.g. one app hides it), but getGroupName()
        // still returns the hidden text, so it is still saved.
        if (appList == null || appList.isEmpty() || appList.size() < 2) {
            mBinding.tvGroupName.setVisibility(GONE); //App数量小于2的时候不显示组名
        } else {
            mBinding.tvGroupName.setVisibility(VISIBLE);
        }
    }

    /**
     * The text the user confirms is set as is, with no empty check, so an empty name can be saved.
     */
    private void showEditDialog(String deviceName) {
        CommonEditDialog dialog = new CommonEditDialog(mContext);
        dialog.setTitle("请编辑组合名称");
        dialog.setContent(deviceName);
        dialog.setOnItemClickListener(new CommonEditDialog.OnItemClickListener() {
            @Override
            public void onSureClick(String content) {
                dialog.dismiss();
                mBinding.tvGroupName.setText(content);
            }

            @Override
            public void onCancelClick() {

            }
        });
        dialog.show();
    }

    @Override
    protected String getViewTag() {
        return "layout/cm_layout_time_group_setting_header_0";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cm_layout_time_group_setting_header;
    }

}
