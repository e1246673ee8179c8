/*
 * Screen that lists, adds, edits and deletes timed lock periods for each device through
 * SleepModelViewModel. initialize fills the device strip and stores the first device's id in the
 * view model before refreshData loads, so the first request has an id. Picking another device
 * updates that id and reloads. The add button, the edit dialog and the delete confirmation each
 * call the view model, which posts a fresh list that the observer turns into adapter entities. The
 * page status view wrapped around the list shows loading and error, and its retry button reruns
 * refreshData.
 */
package com.drabenex.panda.component.manager.timinglock;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.common.CommonConfirmDialog;
import com.lib.common.recycleview.RecyclerViewDivider;
import com.lib.common.utils.DisplayUtils;
import com.lib.common.utils.TimeUtils;
import com.lib.common.utils.ToastUtils;
import com.lib.core.BaseActivity;
import com.lib.data.rule.data.ScheduleItem;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.common.IDevice;
import com.lib.service.core.Servicer;
import com.lib.widgets.statusview.IPageStatusView;
import com.lib.widgets.statusview.PageStatusView;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.databinding.CmActivityLockScreenTimingBinding;
import com.drabenex.panda.component.manager.study.adapter.StudyAndSleepModelAdapter;
import com.drabenex.panda.component.manager.study.adapter.StudyAndSleepModelMultipleEntity;
import com.drabenex.panda.component.manager.study.model.ScheduleModel;
import com.drabenex.panda.component.manager.widget.ModifyStudyTimeDialog;

import java.util.ArrayList;
import java.util.List;

public class TimingLockScreenActivity extends BaseActivity<CmActivityLockScreenTimingBinding, SleepModelViewModel> {
    private StudyAndSleepModelAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.cm_activity_lock_screen_timing;
    }

    @Override
    protected SleepModelViewModel createViewModel() {
        return super.createViewModel(SleepModelViewModel.class);
    }

    @Override
    protected IPageStatusView createPageStatusView() {
        // The status views cover the schedule list. Retry reloads for the current device, and the
        // empty-view action does nothing.
        return new PageStatusView.Builder(mContext, mBinding.rySleepList)
                .setLoadingMessage(getResources().getString(R.string.common_string_loading))
                .setErrorMessage(getResources().getString(R.string.common_load_fail))
                .setErrorImageResoruce(R.mipmap.common_app_error_view)
                .setEmptyViewImageResource(R.mipmap.common_app_empty_view)
                .setEmptyMessage(getResources().getString(R.string.common_data_empty))
                .setOnErrorRetryClickListener(getResources().getString(R.string.common_string_try_again),
                        new IPageStatusView.OnClickListener() {
                            @Override
                            public void onClick() {
                                refreshData();
                            }
                        })
                .setOnEmptyTodoClickListener(getResources().getString(R.string.common_empty_todo), new IPageStatusView.OnClickListener() {
                    @Override
                    public void onClick() {

                    }
                })
                .build();
    }

    @Override
    protected void initViewBehavior() {
        // Runs super first, then binds both observers to this activity's lifecycle. LiveData
        // delivers only the latest posted list once the screen is active.
        super.initViewBehavior();
        ((SleepModelBehavior) mViewModel.getViewBehaviorEvent()).showScheduleList().observe(this, this::onShowScheduleList);
        ((SleepModelBehavior) mViewModel.getViewBehaviorEvent()).showScheduleError().observe(this, aVoid -> onShowScheduleError());
    }

    @Override
    protected void initialize(Bundle bundle) {
        // Order matters: initDeviceList sets selectDuid and initSleepList creates the adapter
        // before refreshData starts the first load.
        initTitleBar();
        initDeviceList();
        initSleepList();
        refreshData();
    }

    private void refreshData() {
        // Loads the current device, then sets the device listener. Retry calls this method again,
        // so the listener is set again each time.
        getViewModel().loadSleepModelData(getViewModel().getSelectDuid().getValue());
        // On a pick it hides the guard-stop view, points that view at the new device and stores
        // the id before loading. The id must be stored first because the load and later edits read
        // it from selectDuid.
        mBinding.ryDevices.setDeviceSelectedListener(device -> {
            mBinding.viewGuardStop.setVisibility(View.GONE);
            mBinding.viewGuardStop.setCurrentDuid(device.getDuid());
            getViewModel().getSelectDuid().setValue(device.getDuid());
            getViewModel().loadSleepModelData(getViewModel().getSelectDuid().getValue());
        });
    }

    private void initTitleBar() {
        mBinding.titleBar.setTitle(getResources().getString(R.string.ch_home_tools_lock_timing));
        mBinding.titleBar.setOnBackClick(view -> finish());
        mBinding.tvBtnOk.setOnClickListener(view -> {
            // Two checks run before any request: no weekday chosen, or a start not strictly before
            // the end. Either one shows a toast and returns, so equal start and end times are
            // rejected.
            int startTime = mBinding.viewTimeSelect.getStartTime();
            int endTime = mBinding.viewTimeSelect.getEndTime();
            List<Integer> weekdayList = mBinding.viewWeekday.getSelectWeekday();
            if (weekdayList == null || weekdayList.isEmpty()) {
                ToastUtils.showToast(mContext, getResources().getString(R.string.cm_app_manage_study_model_weekday_empty));
                return;
            }
            if (startTime >= endTime) {
                ToastUtils.showToast(mContext, getResources().getString(R.string.cm_app_manage_study_model_time_error));
                return;
            }
            // The pickers reset as soon as the request is sent, without waiting for its result.
            getViewModel().addSleepModelTime(weekdayList, startTime, endTime);
            mBinding.viewWeekday.resetView();
            mBinding.viewTimeSelect.resetData();
        });
        mBinding.viewTip.setContent("点击周一至周日选择/取消，可多选");
    }

    private void initDeviceList() {
        // The device list comes from the account service. A null or empty list leaves selectDuid
        // unset, so loadSleepModelData returns without making a request.
        List<IDevice> deviceList = Servicer.getInstance().getService(IAccountInfoApi.class).getDeviceList();
        mBinding.ryDevices.notifyDeviceList(deviceList);
        if (deviceList != null && !deviceList.isEmpty()) {
            mBinding.viewGuardStop.setCurrentDuid(deviceList.get(0).getDuid());
            getViewModel().getSelectDuid().setValue(deviceList.get(0).getDuid());
        }
    }

    private void initSleepList() {
        mAdapter = new StudyAndSleepModelAdapter(mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rySleepList.setLayoutManager(linearLayoutManager);
        // Adds a transparent gap of 8dp, converted to pixels, between cards. The start index and
        // the draw-last flag are passed to the divider.
        RecyclerViewDivider divider = new RecyclerViewDivider(RecyclerView.VERTICAL,
                mContext.getResources().getColor(R.color.color_00000000),
                DisplayUtils.dip2px(mContext, 8.0F));
        divider.setStartIndex(1);
        divider.isDrawLast(true);
        mBinding.rySleepList.addItemDecoration(divider);
        mBinding.rySleepList.setAdapter(mAdapter);

        // Edit and delete clicks in the adapter hand back a ScheduleItem, which each dialog then
        // sends.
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

    private void showEditDialog(ScheduleItem scheduleItem) {
        ModifyStudyTimeDialog modifyStudyTimeDialog = new ModifyStudyTimeDialog(mContext);
        // The dialog opens on the row's current range, and its title names the row's weekday.
        modifyStudyTimeDialog.setDefaultTime(scheduleItem.getBeginTime(), scheduleItem.getEndTime());
        modifyStudyTimeDialog.setTitle(getResources().getString(R.string.cm_app_manage_sleep_model_edit_tip,
                TimeUtils.formatWeekday(mContext, scheduleItem.getWeekDay())));
        modifyStudyTimeDialog.setOnItemClickListener(new ModifyStudyTimeDialog.OnItemClickListener() {
            @Override
            public void onSureClick(int beginTime, int endTime) {
                // The new times are written onto the passed item itself, and that same object is
                // then sent.
                scheduleItem.setBeginTime(beginTime);
                scheduleItem.setEndTime(endTime);
                getViewModel().editScheduleItem(scheduleItem);
            }

            @Override
            public void onCancelClick() {

            }
        });
        modifyStudyTimeDialog.show();
    }

    private void showDeleteDialog(ScheduleItem scheduleItem) {
        CommonConfirmDialog commonConfirmDialog = new CommonConfirmDialog(mContext);
        String weekday = TimeUtils.formatWeekday(mContext, scheduleItem.getWeekDay());
        // The confirmation text names the weekday and the range, given as two formatSecondToHHMM
        // strings joined by a dash.
        String time = TimeUtils.formatSecondToHHMM(scheduleItem.getBeginTime()) + "-" + TimeUtils.formatSecondToHHMM(scheduleItem.getEndTime());
        commonConfirmDialog.setContent(getResources().getString(R.string.cm_app_manage_lock_time_delete_tip, weekday, time));
        commonConfirmDialog.setOnItemClickListener(new CommonConfirmDialog.OnItemClickListener() {
            @Override
            public void onSureClick() {
                // Deletion runs only after confirmation; cancel does nothing.
                getViewModel().deleteScheduleItem(scheduleItem);
            }

            @Override
            public void onCancelClick() {

            }
        });
        commonConfirmDialog.show();
    }

    /**
     * Wraps each card in an entity of type 1001 for the adapter. A null or empty list becomes a
     * single type-1003 entity with no model, so the list always has a row. In both cases
     * setNewInstance replaces the adapter's whole data list.
     */
    private void onShowScheduleList(List<ScheduleModel> scheduleModels) {
        List<StudyAndSleepModelMultipleEntity<ScheduleModel>> dataList = new ArrayList<>();
        if (scheduleModels != null && !scheduleModels.isEmpty()) {
            for (ScheduleModel model : scheduleModels) {
                dataList.add(new StudyAndSleepModelMultipleEntity(1001, model));
            }
            mAdapter.setNewInstance(dataList);
        } else {
            dataList.add(new StudyAndSleepModelMultipleEntity(1003));
            mAdapter.setNewInstance(dataList);
        }
    }

    private void onShowScheduleError() {

    }
}
