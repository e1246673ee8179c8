/*
 * Shows the usage records of the device selected in the supervise head, one group row per usage
 * list. On its first visibility the fragment wires the tip's close button, the list with
 * pull-to-refresh, and the head's device change listener. Later visibilities only refresh.
 * refreshData asks DataManager for guard and usage data for the current device's duid and turns
 * each usage list into a SuperviseMultipleEntity row. It also asks the head to reload its device
 * list. A device change updates the multi-device tip and reloads the data behind the loading view.
 */
package com.drabenex.panda.component.supervise;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.common.recycleview.RecyclerViewDivider;
import com.lib.common.utils.DisplayUtils;
import com.lib.common.utils.StatusBarUtil;
import com.lib.core.LazyFragment;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.lib.data.callback.OnGuardAndUsageCallback;
import com.lib.data.home.HomeAppListBean;
import com.lib.data.home.data.GuardItem;
import com.lib.data.usage.data.UsageItem;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.common.IDevice;
import com.lib.service.core.Servicer;
import com.lib.widgets.head.CommonHeadLayout;
import com.lib.widgets.statusview.IPageStatusView;
import com.lib.widgets.statusview.PageStatusView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.drabenex.panda.component.supervise.databinding.CsFragmentSuperviseBinding;
import com.drabenex.panda.component.supervise.list.SuperviseListAdapter;
import com.drabenex.panda.component.supervise.list.SuperviseMultipleEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SuperviseFragment extends LazyFragment<CsFragmentSuperviseBinding, SuperviseViewModel> {


    /**
     * Created in initSuperviseList on the first visibility. The success callback of refreshData
     * writes into it.
     */
    private SuperviseListAdapter mAdapter;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set in initialize and used by every refreshData call.
     */
    private IDataManager mDataManager;

    @Override
    protected void initialize(@Nullable Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        mDataManager = DataManager.getInstance();
    }

    @Override
    protected IPageStatusView createPageStatusView() {
        return new PageStatusView.Builder(mContext, mBinding.rySuperviseGroup)
                .setLoadingMessage(getResources().getString(R.string.common_string_loading))
                .setErrorMessage(getResources().getString(R.string.common_load_fail))
                .setErrorImageResoruce(R.mipmap.common_app_error_view)
                .setEmptyViewImageResource(R.mipmap.common_app_empty_view)
                .setEmptyMessage(getResources().getString(R.string.cs_supervise_record_empty_tip))
                .setOnErrorRetryClickListener(getResources().getString(R.string.common_string_try_again), new IPageStatusView.OnClickListener() {
                    @Override
                    public void onClick() {
                        refreshData();
                    }
                })
                .build();
    }

    @Override
    public void onVisible(boolean isFirstVisible) {
        // The dark status bar style and white colour are applied on every visibility, not just the
        // first.
        StatusBarUtil.setDarkMode(requireActivity());
        StatusBarUtil.setColor(requireActivity(), getResources().getColor(R.color.color_FFFFFF));
        if (isFirstVisible) {
            // The list is built before the head because initSuperviseHead starts refreshData,
            // whose success callback fills mAdapter.
            initView();
            initSuperviseList();
            initSuperviseHead();
        } else {
            // Later visibilities refresh without the loading view, as pull-to-refresh and error
            // retry also do.
            refreshData();
        }
    }

    @Override
    public void onInVisible() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.cs_fragment_supervise;
    }


    private void initView() {
        mBinding.ivHideTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This hides the tip only until the next notifyDeviceTip call, which shows it
                // again while two or more devices are bound.
                mBinding.viewSuperviseTip.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 初始化DeviceSheet
     */
    private void initSuperviseHead() {
        // Runs once at setup and again on each device change, so both the tip text and the records
        // follow the selected device.
        notifyDeviceTip();
        refreshDataWithLoading();
        mBinding.superviseHead.setOnDeviceChangeListener(new CommonHeadLayout.OnDeviceChangeListener() {
            @Override
            public void onDeviceChange(IDevice device) {
                notifyDeviceTip();
                refreshDataWithLoading();
            }
        });
    }

    private void initSuperviseList() {
        mAdapter = new SuperviseListAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rySuperviseGroup.setLayoutManager(linearLayoutManager);
        RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider(RecyclerView.VERTICAL
                , mContext.getResources().getColor(R.color.color_F3F3F3), DisplayUtils.dip2px(mContext, 15.0F));
        // The 15 dp F3F3F3 divider starts from the first item.
        recyclerViewDivider.setStartIndex(0);
        mBinding.rySuperviseGroup.addItemDecoration(recyclerViewDivider);
        mBinding.rySuperviseGroup.setAdapter(mAdapter);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_footer_empty_view, null);
        // The footer stays below the rows whatever data is loaded.
        mAdapter.addFooterView(emptyView);
        mBinding.smartRefresh.setEnableRefresh(true);
        // Only pull-down refresh is enabled. Load-more stays off because refreshData always loads
        // the whole list.
        mBinding.smartRefresh.setEnableLoadMore(false);
        mBinding.smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    /**
     * Used at setup and on device change. Retry and pull-to-refresh call refreshData without the
     * loading view.
     */
    private void refreshDataWithLoading() {
        showLoadView();
        refreshData();
    }

    /**
     * 更新数据
     */
    private void refreshData() {
        // duid stays empty when the head has no current device, and the request list always has
        // exactly one element.
        String duid = "";
        if(mBinding.superviseHead.getCurrentDevice()!=null){
            duid = mBinding.superviseHead.getCurrentDevice().getDuid();
        }
        List<String> list = new ArrayList<>();
        list.add(duid);
        mDataManager.getGuardAndUsageList(list, new OnGuardAndUsageCallback() {
            @Override
            public void onSuccess(List<GuardItem> guardList, List<List<UsageItem>> usageList, Map<String, String> backupAppNameMap, HomeAppListBean homeAppListBean) {
                // The loading view and the pull animation end before either result branch runs.
                hideLoading();
                stopSmartRefresh();

                // Only usageList decides between the empty view and rows. guardList and
                // homeAppListBean are not used here.
                if (usageList == null || usageList.isEmpty()) {
                    showEmptyView();
                } else {
                    List<SuperviseMultipleEntity> data = new ArrayList<>();

                    // Each inner list becomes one group row, in the same order. For example, three
                    // inner lists give three rows.
                    for (List<UsageItem> list : usageList) {
                        SuperviseMultipleEntity multipleEntity = new SuperviseMultipleEntity(SuperviseConstance.SUPERVISE_TYPE_GROUP);
                        multipleEntity.setData(list);
                        data.add(multipleEntity);
                    }
                    // The backup name map is set before the new data, so the rows bound after
                    // setNewInstance can use it.
                    mAdapter.setBackupNameMap(backupAppNameMap);
                    mAdapter.setNewInstance(data);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail() {
                showErrorView();
                stopSmartRefresh();
            }
        });
        // Called right after the request starts, not in its callback, so the head reloads its
        // device list alongside the data request.
        mBinding.superviseHead.refreshDeviceList();
    }

    /**
     * 停止刷新
     */
    private void stopSmartRefresh() {
        mBinding.smartRefresh.finishRefresh();
    }


    /**
     * 展示提示
     */
    private void notifyDeviceTip() {
        List<IDevice> deviceList = Servicer.getInstance().getService(IAccountInfoApi.class).getDeviceList();
        // The tip appears only when two or more devices are bound. With one device it is hidden;
        // with three it shows, naming the current device in cs_supervise_record_tip.
        if(deviceList ==null || deviceList.isEmpty() || deviceList.size()<2){
            mBinding.viewSuperviseTip.setVisibility(View.GONE);
            return;
        }
        String deviceName = "";
        // The name stays empty when the head has no current device.
        if(mBinding.superviseHead.getCurrentDevice()!=null){
            deviceName = mBinding.superviseHead.getCurrentDevice().getDevName();
        }
        mBinding.tvDeviceTip.setText(getResources().getString(R.string.cs_supervise_record_tip,deviceName));
        mBinding.viewSuperviseTip.setVisibility(View.VISIBLE);
    }
}
