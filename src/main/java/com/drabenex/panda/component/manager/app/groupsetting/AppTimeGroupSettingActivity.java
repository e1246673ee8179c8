/*
 * Edits one rule group for a device: its name and app packages live in a TimeGroupSettingHeader
 * added as the list header, and its weekly time slots are rows of the RecyclerView below it. Setup
 * runs title bar, then list, then data, because initData needs the header and adapter that
 * initList creates. Every slot change (added through onActivityResult, edited or deleted through a
 * dialog) goes through TimeMergeUtil, replaces mRuleItem and redraws the rows through
 * parseRuleItem. Nothing is sent until the confirm button copies the header's name and apps into
 * mRuleItem and submits it with updateAppNormalRule.
 */
package com.drabenex.panda.component.manager.app.groupsetting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lib.common.CommonConfirmDialog;
import com.lib.common.recycleview.RecyclerViewDivider;
import com.lib.common.utils.DisplayUtils;
import com.lib.common.utils.TimeUtils;
import com.lib.common.utils.ToastUtils;
import com.lib.core.BaseActivity;
import com.lib.core.BaseViewModel;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.lib.data.rule.callback.OnRuleCallback;
import com.lib.data.rule.data.RuleData;
import com.lib.data.rule.data.RuleItem;
import com.lib.data.rule.data.ScheduleItem;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.app.groupsetting.adapter.AddTimeGroupSettingAdapter;
import com.drabenex.panda.component.manager.app.groupsetting.adapter.AddTimeGroupSettingMultipleEntity;
import com.drabenex.panda.component.manager.databinding.CmActivityAppTimeGroupSettingBinding;
import com.drabenex.panda.component.manager.study.model.ScheduleModel;
import com.drabenex.panda.component.manager.widget.ModifyStudyTimeDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class AppTimeGroupSettingActivity extends BaseActivity<CmActivityAppTimeGroupSettingBinding, BaseViewModel> {

    /**
     * ADD_TIME_REQUEST_CODE and ADD_TIME_RESULT_CODE are also reused as adapter item types: the
     * first for a slot row, the second for the empty placeholder row built in parseRuleItem.
     */
    public static final int ADD_TIME_REQUEST_CODE = 1001; //添加时段页面返回时间段标识
    public static final int ADD_TIME_RESULT_CODE = 1002; //添加时段页面返回时间段标识
    public static final int ADD_APP_REQUEST_CODE = 1003; //添加App页面返回App标识
    public static final int ADD_APP_RESULT_CODE = 1004; //添加App页面返回App标识
    public static final String SOURCE_FROM_ADD_TIME_GROUP = "source_from_add_time_group";  //添加时段来源标志位 配置时间限制分组
    private IDataManager mDataManager = DataManager.getInstance();
    /**
     * Intent key for the source type; the header also uses it to pass SOURCE_FROM_ADD_TIME_GROUP
     * to the add-app page.
     */
    public static final String SOURCE_TYPE_ADD_TIME = "sourceType"; //添加时段页面来源标识

    /**
     * 要设置的包名列表
     */
    private List<String> mAppList;
    /**
     * 规则组id
     */
    private String mGroupId;

    /**
     * Only seeds the header's name text, and an empty value leaves the header's default text in
     * place.
     */
    private String mGroupName;
    /**
     * Device id, passed unchanged to every data-manager call and to the header's page launches.
     */
    private String mDuid;
    private TimeGroupSettingHeader mHeader;
    private AddTimeGroupSettingAdapter mAdapter;

    /**
     * Working copy of the group being edited; merge and delete calls return a new value that
     * replaces it, so it must not be null once initData has run.
     */
    private RuleItem mRuleItem;
    /**
     * Only the value "source_type_from_limit_item" changes behaviour: it shows the add-app entry
     * and turns an empty save into an offer to delete the group.
     */
    private String mSourceType;


    @Override
    protected int getLayoutId() {
        return R.layout.cm_activity_app_time_group_setting;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        initTitleBar();
        initList();
        initData();
    }

    private void initList() {
        mHeader = new TimeGroupSettingHeader(mContext);
        mAdapter = new AddTimeGroupSettingAdapter(mContext);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerViewDivider divider = new RecyclerViewDivider(LinearLayoutManager.VERTICAL
                , mContext.getResources().getColor(R.color.color_00000000), DisplayUtils.dip2px(mContext, 8));
        divider.setStartIndex(2);
        divider.isDrawLast(true);
        mBinding.ryList.addItemDecoration(divider);
        mBinding.ryList.setLayoutManager(linearLayoutManager1);
        mBinding.ryList.setAdapter(mAdapter);


        mBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateSchedule();
            }
        });

        // The header is an adapter header view, so it scrolls together with the slot rows.
        mAdapter.addHeaderView(mHeader);

        mAdapter.setOnItemClickListener(new AddTimeGroupSettingAdapter.OnItemClickListener() {
            @Override
            public void onEditClick(ScheduleItem model) {
                showEditDialog(model);

            }

            @Override
            public void onDeleteClick(ScheduleItem model) {
                showDeleteDialog(model);
            }
        });

    }

    /**
     * 更新时间安排
     */
    private void updateSchedule() {
        // The header is the source of truth for name and apps, so whatever the incoming rule held
        // is overwritten here before any check.
        mRuleItem.setGroupName(mHeader.getGroupName());
        mRuleItem.setPackageIds(mHeader.getAppList());

        // When opened from a limit item, saving a group with no apps or no slots would leave it
        // useless, so the user is asked to delete the whole group instead and the update is
        // skipped.
        if (!TextUtils.isEmpty(mSourceType) && mSourceType.equals("source_type_from_limit_item")) {
            if (mRuleItem.getPackageIds() == null || mRuleItem.getPackageIds().isEmpty()) {
                showDeleteDialog(mRuleItem, "可用App为空，会移除该分组，确认继续么？");
                return;
            }

            if (mRuleItem.getSchedule() == null || mRuleItem.getSchedule().isEmpty()) {
                showDeleteDialog(mRuleItem, "可用时段为空，会移除该分组，确认继续么？");
                return;
            }

        }

        // For every other source an empty slot list only shows a toast and nothing is saved.
        if (mRuleItem.getSchedule() == null || mRuleItem.getSchedule().isEmpty()) {
            ToastUtils.showToast(mContext, "可用时段不可为空");
            return;
        }
        showToastLoadView();
        List<RuleItem> ruleItems = new ArrayList<>();
        ruleItems.add(mRuleItem);
        // The group id sent is the one from the intent, not mRuleItem's own id, which is a fresh
        // UUID when no rule was passed in.
        mDataManager.updateAppNormalRule(mDuid, ruleItems, mGroupId, new OnRuleCallback() {
            @Override
            public void onRuleSuccess(RuleData ruleData) {
                hideLoading();
                // finishActivity() sets result 258 first; the event then lets any page subscribed
                // to CloseAddAppEvent close as well.
                finishActivity();
                //关闭添加app页面
                EventBus.getDefault().post(new CloseAddAppEvent());
            }

            @Override
            public void onUpdateFail(String code, String errorMsg) {
                // On failure the page stays open with the local edits kept, so the user can press
                // confirm again.
                hideLoading();
                ToastUtils.showToast(mContext, "更新失败，请重试！");
            }
        });
    }

    /**
     * Deletes the whole group on the server once confirmed; on success it calls finish() rather
     * than the finishActivity() override, so result code 258 is not set on this path.
     */
    private void showDeleteDialog(RuleItem ruleItem, String tip) {
        CommonConfirmDialog dialog = new CommonConfirmDialog(mContext);
        dialog.setContent(tip);
        dialog.setOnItemClickListener(new CommonConfirmDialog.OnItemClickListener() {
            @Override
            public void onSureClick() {
                mDataManager.deleteAppNormalRule(mDuid, ruleItem, new OnRuleCallback() {
                    @Override
                    public void onRuleSuccess(RuleData ruleData) {
                        finish();
                    }

                    @Override
                    public void onUpdateFail(String code, String errorMsg) {
                        ToastUtils.showToast(mContext, "删除失败，请重试");
                    }
                });
            }

            @Override
            public void onCancelClick() {

            }
        });
        dialog.show();
    }

    /**
     * Times are in seconds of the day, e.g. 08:00–09:30 is 28800–34200; the edited slot keeps its
     * id and weekday so TimeMergeUtil can match it to the existing entry.
     */
    private void showEditDialog(ScheduleItem scheduleItem) {
        ModifyStudyTimeDialog dialog = new ModifyStudyTimeDialog(mContext);

        dialog.setDefaultTime(scheduleItem.getBeginTime(), scheduleItem.getEndTime());
        dialog.setTitle(getResources().getString(R.string.cm_app_manage_time_group_edit_tip, TimeUtils.formatWeekday(mContext, scheduleItem.getWeekDay())));
        dialog.setOnItemClickListener(new ModifyStudyTimeDialog.OnItemClickListener() {
            @Override
            public void onSureClick(int startSeconds, int endSeconds) {
                RuleItem.Schedule schedule = new RuleItem.Schedule();
                schedule.setId(scheduleItem.getId());
                schedule.setBeginTime(startSeconds);
                schedule.setEndTime(endSeconds);
                schedule.setWeekDay(scheduleItem.getWeekDay());

                mRuleItem = TimeMergeUtil.mergeTimeGroup(mRuleItem, Arrays.asList(schedule));
                parseRuleItem(mRuleItem);
            }

            @Override
            public void onCancelClick() {

            }
        });
        dialog.show();
    }

    /**
     * Removes one slot from the local rule only; the server is not updated until the confirm
     * button is pressed.
     */
    private void showDeleteDialog(ScheduleItem scheduleModel) {
        CommonConfirmDialog dialog = new CommonConfirmDialog(mContext);
        dialog.setContent(getResources().getString(R.string.cm_app_manage_time_group_delete_tip
                , TimeUtils.formatWeekday(mContext, scheduleModel.getWeekDay())
                , TimeUtils.formatSecondToHHMM(scheduleModel.getBeginTime()) + "-" + TimeUtils.formatSecondToHHMM(scheduleModel.getEndTime())));
        dialog.setOnItemClickListener(new CommonConfirmDialog.OnItemClickListener() {
            @Override
            public void onSureClick() {
                RuleItem.Schedule schedule = new RuleItem.Schedule();
                schedule.setId(scheduleModel.getId());
                schedule.setBeginTime(scheduleModel.getBeginTime());
                schedule.setEndTime(scheduleModel.getEndTime());
                schedule.setWeekDay(scheduleModel.getWeekDay());
                mRuleItem = TimeMergeUtil.deleteSchedule(mRuleItem, schedule);
                parseRuleItem(mRuleItem);
            }

            @Override
            public void onCancelClick() {

            }
        });
        dialog.show();
    }


    private void initTitleBar() {
        mBinding.tipLayout.setTipText("苹果设备仅支持可使用时段设置");
        mBinding.titleBar.setTitle("使用设定");
        mBinding.titleBar.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void initData() {
        // Casts are unchecked, so the caller must put a List<String> under "appList" and a
        // RuleItem under "ruleItem".
        mAppList = (List<String>) getIntent().getSerializableExtra("appList");
        mGroupId = getIntent().getStringExtra("groupId");
        mGroupName = getIntent().getStringExtra("groupName");
        mDuid = getIntent().getStringExtra("duid");
        mRuleItem = (RuleItem) getIntent().getSerializableExtra("ruleItem");
        mSourceType = getIntent().getStringExtra(SOURCE_TYPE_ADD_TIME);
        // No incoming rule means a new group: it gets a random UUID and the default name "组合"
        // until the header's name replaces it on save.
        if (mRuleItem == null) {
            mRuleItem = new RuleItem();
            mRuleItem.setGroupId(UUID.randomUUID().toString());
            mRuleItem.setGroupName("组合");
        }
        parseRuleItem(mRuleItem);


        mHeader.notifyGroupName(mGroupName);
        mHeader.refreshAppList(mDuid, mAppList);


        // Only the limit-item source lets the user add apps from this page.
        if (!TextUtils.isEmpty(mSourceType) && mSourceType.equals("source_type_from_limit_item")) {
            mHeader.setAddAppVisibility(true);
        } else {
            mHeader.setAddAppVisibility(false);
        }

    }


    /**
     * Builds one Schedule per selected weekday, each with its own UUID and the weekday stored as a
     * string. For example, weekdays [1, 3] with 28800–32400 give two slots, both 08:00–09:00,
     * which are then merged into the rule.
     */
    private void checkTimeResult(String duid, List<Integer> weekday, int startTime, int endTime) {

        List<RuleItem.Schedule> scheduleList = new ArrayList<>();
        for (int week : weekday) {
            RuleItem.Schedule list = new RuleItem.Schedule();
            list.setId(UUID.randomUUID().toString());
            list.setWeekDay(week + "");
            list.setBeginTime(startTime);
            list.setEndTime(endTime);
            scheduleList.add(list);
        }

        mRuleItem = TimeMergeUtil.mergeTimeGroup(mRuleItem, scheduleList);
        parseRuleItem(mRuleItem);

    }

    /**
     * Rebuilds every row from scratch: a null rule, a null schedule list or an empty parse result
     * gives a single placeholder row, and otherwise there is one slot row per ScheduleModel.
     */
    private void parseRuleItem(RuleItem ruleItem) {
        List<AddTimeGroupSettingMultipleEntity<ScheduleModel>> list = new ArrayList<>();

        if (ruleItem == null || ruleItem.getSchedule() == null) {
            list.add(new AddTimeGroupSettingMultipleEntity(ADD_TIME_RESULT_CODE));
            mAdapter.setNewInstance(list);
            mAdapter.notifyDataSetChanged();
            return;
        }

        List<RuleItem.Schedule> schedule = ruleItem.getSchedule();

        for (RuleItem.Schedule schedule1 : schedule) {
            // Ids are written into the rule's own schedules, so later edit and delete calls always
            // have an id to match on.
            if (TextUtils.isEmpty(schedule1.getId())) {
                schedule1.setId(UUID.randomUUID().toString());
            }
        }

        List<ScheduleModel> result = TimeMergeUtil.parseScheduleList(mContext, schedule);
        if (result == null || result.isEmpty()) {
            list.add(new AddTimeGroupSettingMultipleEntity(ADD_TIME_RESULT_CODE));
            mAdapter.setNewInstance(list);
            mAdapter.notifyDataSetChanged();
            return;
        }

        for (ScheduleModel model : result) {
            AddTimeGroupSettingMultipleEntity multipleEntity = new AddTimeGroupSettingMultipleEntity<ScheduleModel>(ADD_TIME_REQUEST_CODE, model);
            multipleEntity.setData(model);
            list.add(multipleEntity);
        }

        mAdapter.setNewInstance(list);
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Replaces the contents of mAppList with the returned list rather than appending; a null or
     * empty result clears it, and the header is then redrawn from the same list.
     */
    private void addAppList(List<String> appList) {
        if (mAppList == null) {
            mAppList = new ArrayList<>();
        }
        mAppList.clear();
        if (appList != null && !appList.isEmpty()) {
            mAppList.addAll(appList);
        }
        mHeader.refreshAppList(mDuid, mAppList);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Missing start or end times arrive as -1, since that is the default passed to
        // getIntExtra.
        if (requestCode == ADD_TIME_REQUEST_CODE && resultCode == ADD_TIME_RESULT_CODE) {
            String duid = data.getStringExtra("duid");
            List<Integer> weekday = (List<Integer>) data.getSerializableExtra("weekday");
            int startTime = data.getIntExtra("startTime", -1);
            int endTime = data.getIntExtra("endTime", -1);
            checkTimeResult(duid, weekday, startTime, endTime);
        }

        if (requestCode == ADD_APP_REQUEST_CODE && resultCode == ADD_APP_RESULT_CODE) {
            List<String> appList = (List<String>) data.getSerializableExtra("appList");
            addAppList(appList);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finishActivity() {
        // Result code 258 tells the calling page that the group was saved.
        setResult(258);
        super.finishActivity();
    }


}
