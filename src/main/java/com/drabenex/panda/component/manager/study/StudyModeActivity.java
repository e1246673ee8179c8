/*
 * Shows the study-mode schedules of one device at a time and lets the user edit or delete single
 * time slots. The selected device id lives in the view model's selectDuid LiveData: choosing a
 * device writes it, and an observer registered in initStudyList reloads both the schedule list and
 * the header's app list whenever it changes. The view model reports results through
 * StudyModelBehavior events, which onShowScheduleList turns into adapter entities. Edit and delete
 * go through dialogs and hand the chosen item to the view model, which reloads the list after the
 * server call.
 */
package com.drabenex.panda.component.manager.study;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.common.CommonConfirmDialog;
import com.lib.common.recycleview.RecyclerViewDivider;
import com.lib.common.utils.DisplayUtils;
import com.lib.common.utils.TimeUtils;
import com.lib.core.BaseActivity;
import com.lib.data.rule.data.ScheduleItem;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.common.IDevice;
import com.lib.service.core.Servicer;
import com.lib.widgets.devices.IDeviceSelectedListener;
import com.lib.widgets.statusview.IPageStatusView;
import com.lib.widgets.statusview.PageStatusView;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.databinding.CmActivityStudyModeBinding;
import com.drabenex.panda.component.manager.study.adapter.StudyAndSleepModelAdapter;
import com.drabenex.panda.component.manager.study.adapter.StudyAndSleepModelMultipleEntity;
import com.drabenex.panda.component.manager.study.model.ScheduleModel;
import com.drabenex.panda.component.manager.study.view.StudyModelHeader;
import com.drabenex.panda.component.manager.widget.ModifyStudyTimeDialog;

import java.util.ArrayList;
import java.util.List;

/**
* 功能描述: 学习模式
**/
public class StudyModeActivity extends BaseActivity<CmActivityStudyModeBinding, StudyModelViewModel> {


    // UI
    private StudyAndSleepModelAdapter mAdapter;
    /**
     * Created in initStudyList and also used by refreshData, so refreshData depends on
     * initStudyList having run first.
     */
    private StudyModelHeader mHeader;

    @Override
    protected int getLayoutId() {
        return R.layout.cm_activity_study_mode;
    }

    @Override
    protected StudyModelViewModel createViewModel() {
        return createViewModel(StudyModelViewModel.class);
    }

    @Override
    protected IPageStatusView createPageStatusView() {
        // The status view wraps the schedule list; its retry button reruns refreshData with the
        // currently selected device id.
        return new PageStatusView.Builder(mContext, mBinding.ryStudyList)
                .setLoadingMessage(getResources().getString(R.string.common_string_loading))
                .setErrorMessage(getResources().getString(R.string.common_load_fail))
                .setErrorImageResoruce(R.mipmap.common_app_error_view)
                .setEmptyViewImageResource(R.mipmap.common_app_empty_view)
                .setEmptyMessage(getResources().getString(R.string.cm_app_manage_limit_empty))
                .setOnErrorRetryClickListener(getResources().getString(R.string.common_string_try_again),
                        new IPageStatusView.OnClickListener() {
                            @Override
                            public void onClick() {
                                refreshData();
                            }
                        }).build();
    }


    @Override
    protected void initViewBehavior() {
        // Both casts rely on the view model's createViewBehaviorEvent returning a
        // StudyModelBehavior.
        super.initViewBehavior();
        ((StudyModelBehavior) mViewModel.getViewBehaviorEvent()).showScheduleList()
                .observe(this, (Observer<List<ScheduleModel>>) this::onShowScheduleList);
        ((StudyModelBehavior) mViewModel.getViewBehaviorEvent()).showScheduleError()
                .observe(this, (Observer<Void>) v -> onShowScheduleError());
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // initDeviceList sets selectDuid before initStudyList attaches its observer; LiveData
        // still hands its latest value to an observer added later once the activity is active, so
        // the first device is loaded anyway.
        initTitleBar();
        initDeviceList();
        initStudyList();
    }

    // View initialized
    private void initTitleBar() {
        mBinding.titleBar.setTitle(getResources().getString(R.string.ch_home_tools_study));
        mBinding.titleBar.setOnBackClick(view -> finish());
        mBinding.viewStudyTip.setContent("点击周一至周日选择/取消，可多选");
    }

    private void initDeviceList() {
        List<IDevice> iDevices = Servicer.getInstance().getService(IAccountInfoApi.class).getDeviceList();
        mBinding.ryDevices.notifyDeviceList(iDevices);
        // With a null or empty device list no id is selected, so selectDuid stays unset and
        // loadStudyModelData returns early on the empty id.
        if (iDevices != null && !iDevices.isEmpty()) {
            loadData(iDevices.get(0));
            mBinding.viewGuardStop.setCurrentDuid(iDevices.get(0).getDuid());
        }
        mBinding.ryDevices.setDeviceSelectedListener(new IDeviceSelectedListener() {
            @Override
            public void onDevicesSelected(IDevice iDevice) {
                // Switching devices hides the guard-stop view and points it at the new id before
                // loadData triggers the reload through selectDuid.
                mBinding.viewGuardStop.setVisibility(View.GONE);
                mBinding.viewGuardStop.setCurrentDuid(iDevice.getDuid());
                loadData(iDevice);
            }
        });
    }

    private void loadData(IDevice iDevice) {
        // setValue notifies the observer registered in initStudyList, which does the actual
        // loading; setValue must be called on the main thread.
        getViewModel().getSelectDuid().setValue(iDevice.getDuid());
    }

    private void initStudyList() {
        mAdapter = new StudyAndSleepModelAdapter(mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.ryStudyList.setLayoutManager(linearLayoutManager);
        // Item spacing is 8 dp, converted to pixels for the screen density.
        RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider(RecyclerView.VERTICAL, mContext.getResources().getColor(R.color.color_00000000), DisplayUtils.dip2px(mContext, 8));
        recyclerViewDivider.setStartIndex(2);
        recyclerViewDivider.isDrawLast(true);
        mBinding.ryStudyList.addItemDecoration(recyclerViewDivider);
        mBinding.ryStudyList.setAdapter(mAdapter);
        // header
        mHeader = new StudyModelHeader(mContext);
        mAdapter.addHeaderView(mHeader);
        getViewModel().getSelectDuid().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // 切换设备刷新数据
                getViewModel().loadStudyModelData(s);
                // The header's app list follows the same device id as the schedule list.
                mHeader.refreshAppList(s);
            }
        });
        mAdapter.setOnItemClickListener(new StudyAndSleepModelAdapter.OnItemClickListener() {
            @Override
            public void onEditClick(ScheduleItem scheduleItem) {
                showEditDialog(scheduleItem);
            }

            @Override
            public void onDeleteClick(ScheduleItem scheduleItem) {
                showDeleteDialog(scheduleItem);
            }
        });
    }

    private void showDeleteDialog(ScheduleItem scheduleItem) {
        CommonConfirmDialog commonConfirmDialog = new CommonConfirmDialog(mContext);
        commonConfirmDialog.setContent(getResources().getString(R.string.cm_app_manage_study_model_delete_tip,
                TimeUtils.formatWeekday(mContext, scheduleItem.getWeekDay()),
                TimeUtils.formatSecondToHHMM(scheduleItem.getBeginTime()) + "-" +
                        TimeUtils.formatSecondToHHMM(scheduleItem.getEndTime())));
        // Nothing is deleted until the user confirms; cancel only closes the dialog.
        commonConfirmDialog.setOnItemClickListener(new CommonConfirmDialog.OnItemClickListener() {
            @Override
            public void onSureClick() {
                getViewModel().deleteScheduleItem(scheduleItem);
            }

            @Override
            public void onCancelClick() {
            }
        });
        commonConfirmDialog.show();
    }

    private void showEditDialog(ScheduleItem scheduleItem) {
        ModifyStudyTimeDialog modifyStudyTimeDialog = new ModifyStudyTimeDialog(mContext);
        // The dialog opens preset to the item's current begin and end times.
        modifyStudyTimeDialog.setDefaultTime(scheduleItem.getBeginTime(), scheduleItem.getEndTime());
        modifyStudyTimeDialog.setTitle(getResources().getString(R.string.cm_app_manage_study_model_edit_tip,
                TimeUtils.formatWeekday(mContext, scheduleItem.getWeekDay())));
        modifyStudyTimeDialog.setOnItemClickListener(new ModifyStudyTimeDialog.OnItemClickListener() {
            @Override
            public void onSureClick(int beginToSecond, int endToSecond) {
                // The replacement copies weekday and app rule from the original and takes only the
                // new begin and end seconds from the dialog; editScheduleItem gets both items so
                // it can delete the old one and upload the new one.
                ScheduleItem scheduleItem1 = new ScheduleItem();
                scheduleItem1.setBeginTime(beginToSecond);
                scheduleItem1.setEndTime(endToSecond);
                scheduleItem1.setWeekDay(scheduleItem.getWeekDay());
                scheduleItem1.setAppRule(scheduleItem.getAppRule());
                getViewModel().editScheduleItem(scheduleItem, scheduleItem1);
            }

            @Override
            public void onCancelClick() {
            }
        });
        modifyStudyTimeDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume using whatever device id is currently selected; a null id is
        // ignored by loadStudyModelData.
        refreshData();
    }

    private void refreshData() {
        getViewModel().loadStudyModelData(getViewModel().getSelectDuid().getValue());
        mHeader.refreshAppList(getViewModel().getSelectDuid().getValue());
    }

    // Event Behavior
    private void onShowScheduleList(List<ScheduleModel> model) {
        List<StudyAndSleepModelMultipleEntity<ScheduleModel>> entities = new ArrayList<>();
        // An empty or missing list becomes a single entity of type 1002; otherwise each model
        // becomes a type-1001 entity in the order the view model produced. setNewInstance swaps in
        // the new list in both cases, so rows from the previous device do not remain.
        if (model == null || model.isEmpty()) {
            entities.add(new StudyAndSleepModelMultipleEntity(1002));
            mAdapter.setNewInstance(entities);
        } else {
            for (ScheduleModel scheduleModel : model) {
                entities.add(new StudyAndSleepModelMultipleEntity(1001, scheduleModel));
            }
            mAdapter.setNewInstance(entities);
        }
    }

    private void onShowScheduleError() {
    }

}
