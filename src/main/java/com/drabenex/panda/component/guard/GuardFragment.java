/*
 * Shows the guard record groups of the device picked in the header, in a pull-to-refresh list.
 * Setup waits for the first onVisible: the tip's close button, the list and the refresh layout are
 * wired, the tip is set, and the first load shows the loading view. Every load goes through
 * refreshData, whether it comes from a later visibility, a pull-down, the retry button or a device
 * switch. refreshData asks the data manager for that device's groups, fills the adapter or shows
 * the empty or error state, and reloads the header's device list.
 */
package com.drabenex.panda.component.guard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lib.common.recycleview.RecyclerViewDivider;
import com.lib.common.utils.DisplayUtils;
import com.lib.common.utils.StatusBarUtil;
import com.lib.core.LazyFragment;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.lib.data.callback.OnGuardListCallback;
import com.lib.data.home.data.GuardGroup;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.common.IDevice;
import com.lib.service.core.Servicer;
import com.lib.widgets.head.CommonHeadLayout;
import com.lib.widgets.statusview.IPageStatusView;
import com.lib.widgets.statusview.PageStatusView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.drabenex.panda.component.guard.databinding.CgFragmentGuardBinding;
import com.drabenex.panda.component.guard.list.GuardListAdapter;
import com.drabenex.panda.component.guard.list.GuardMultipleEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @description : 监护界面
 */
public class GuardFragment extends LazyFragment<CgFragmentGuardBinding, GuardViewModel> {

    /**
     * Null until the first onVisible runs initGuardList.
     */
    private GuardListAdapter mGuardListAdapter;
    private IDataManager mDataManager;

    @Override
    protected void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        // Set in initialize; every call to refreshData goes through it.
        mDataManager = DataManager.getInstance();
    }

    @Override
    protected IPageStatusView createPageStatusView() {
        // The status view covers the guard list. Its retry button calls refreshData directly,
        // without showing the loading view.
        return new PageStatusView.Builder(mContext, mBinding.ryGuardGroup)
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
    protected int getLayoutId() {
        return R.layout.cg_fragment_guard;
    }

    @Override
    public void onVisible(boolean isFirstLoad) {
        // Applied on every visibility, not just the first, so the white, dark-mode status bar is
        // restored each time this screen returns.
        StatusBarUtil.setDarkMode(requireActivity());
        StatusBarUtil.setColor(requireActivity(), getResources().getColor(R.color.color_FFFFFF));

        // The first visibility does the one-time wiring and a load with the loading view. Later
        // visibilities only reload, and the current rows stay visible while they do.
        if (isFirstLoad) {
            initView();
            initGuardList();
            // Must come after initGuardList, because its first load fills mGuardListAdapter.
            initSuperviseHead();
        } else {
            refreshData();
        }
    }

    @Override
    public void onInVisible() {

    }

    private void initView() {
        mBinding.ivHideTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.viewGuardTip.setVisibility(View.GONE);
            }
        });
    }

    private void initGuardList() {
        mGuardListAdapter = new GuardListAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.ryGuardGroup.setLayoutManager(layoutManager);

        RecyclerViewDivider divider = new RecyclerViewDivider(
                1,
                mContext.getResources().getColor(R.color.color_F3F3F3),
                DisplayUtils.dip2px(mContext, 15));

        mBinding.ryGuardGroup.addItemDecoration(divider);
        mBinding.ryGuardGroup.setAdapter(mGuardListAdapter);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_footer_empty_view, null);
        mGuardListAdapter.addFooterView(emptyView);

        mBinding.smartRefresh.setEnableRefresh(true);
        // Only pull-down is enabled. getGuardList returns the full group list in one callback, so
        // there is nothing to page.
        mBinding.smartRefresh.setEnableLoadMore(false);

        mBinding.smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

    }

    private void initSuperviseHead() {
        notifyDeviceTip();
        refreshDataWithLoading();
        mBinding.guardHead.setOnDeviceChangeListener(new CommonHeadLayout.OnDeviceChangeListener() {
            @Override
            public void onDeviceChange(IDevice device) {
                // A device switch reloads with the loading view and rewrites the tip with the new
                // device's name.
                refreshDataWithLoading();
                notifyDeviceTip();
            }
        });

    }

    private void refreshDataWithLoading() {
        showLoadView();
        refreshData();
    }

    private void refreshData() {
        // With no device selected, an empty duid is sent to getGuardList.
        String duid = "";

        if (mBinding.guardHead.getCurrentDevice() != null) {
            duid = mBinding.guardHead.getCurrentDevice().getDuid();
        }

        mDataManager.getGuardList(duid, new OnGuardListCallback() {
            @Override
            public void onSuccess(List<GuardGroup> guardGroups) {
                // Success closes both the loading view and the pull-down spinner, since either may
                // have started this request.
                hideLoading();
                stopSmartRefresh();

                // Each group becomes one GUARD_TYPE_GROUP row, so three groups give three rows. A
                // null or empty result shows the empty view and does not touch the adapter, so its
                // earlier rows stay in it.
                if (guardGroups != null && !guardGroups.isEmpty()) {
                    List list = new ArrayList<>();

                    for (GuardGroup guardGroup : guardGroups) {
                        GuardMultipleEntity guardMultipleEntity = new GuardMultipleEntity(GuardConstance.GUARD_TYPE_GROUP);
                        guardMultipleEntity.setData(guardGroup);
                        list.add(guardMultipleEntity);
                    }
                    mGuardListAdapter.setNewInstance(list);
                } else {
                    showEmptyView();
                }
            }

            @Override
            public void onFail(String code, String msg) {
                // Failure shows the error view, whose retry button calls refreshData again.
                showErrorView();
                stopSmartRefresh();
            }
        });

        // Called outside the callback, so the header's device list is reloaded on every refresh
        // without waiting for or depending on the guard result.
        mBinding.guardHead.refreshDeviceList();
    }


    private void stopSmartRefresh() {
        mBinding.smartRefresh.finishRefresh();
    }


    private void notifyDeviceTip() {
        IAccountInfoApi userInfoApi = Servicer.getInstance().getService(IAccountInfoApi.class);
        // The device count comes from the account service, not from the header.
        List<IDevice> mDeviceBeanList = userInfoApi.getDeviceList();

        // The tip appears only with two or more devices. A null list, or one with zero or one
        // device, hides the tip and returns early.
        if (mDeviceBeanList == null || mDeviceBeanList.isEmpty() || mDeviceBeanList.size() < 2) {
            mBinding.viewGuardTip.setVisibility(View.GONE);
            return;
        } else {
            mBinding.viewGuardTip.setVisibility(View.VISIBLE);
        }
        String devicesName = "";
        // Without a selected device, the tip is formatted with an empty name.
        if (mBinding.guardHead.getCurrentDevice() != null) {
            devicesName = mBinding.guardHead.getCurrentDevice().getDevName();
        }
        // 有两台或以上的设备时，在监护列表上面展示当前选择设备的监护记录提示
        mBinding.tvDeviceTip.setText(getResources().getString(R.string.cg_guard_recorde_tip, devicesName));
    }

}
