/*
 * Shows the home screen: a pull-to-refresh list of entries built from guard items and usage
 * records fetched for the account's devices, with a header layout and a segment bar that scrolls
 * the list. On the first visible call it gets the data manager and sets up the adapter, layout
 * manager, footer and refresh listener, then loads with the loading view shown. Later visible
 * calls reload silently and refresh the header's device list. Each load collects device ids and
 * asks the data manager for lists. On success it rebuilds one shared list of typed entries for the
 * adapter; on failure it ends the refresh and shows the error view.
 */
package com.drabenex.panda.component.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lib.common.recycleview.ScrollLinearLayoutManger;
import com.lib.common.utils.StatusBarUtil;
import com.lib.common.utils.TimeUtils;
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
import com.lib.widgets.statusview.IPageStatusView;
import com.lib.widgets.statusview.PageStatusView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.drabenex.panda.component.home.databinding.ChFragmentHomeBinding;
import com.drabenex.panda.component.home.head.HomeHeadLayout;
import com.drabenex.panda.component.home.segment.HomeGuardAndRecordAdapter;
import com.drabenex.panda.component.home.segment.HomeGuardAndRecordMultipleEntity;
import com.drabenex.panda.component.home.segment.OnMoreClickListener;
import com.drabenex.panda.component.home.segment.SegmentTitleLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeFragment extends LazyFragment<ChFragmentHomeBinding, HomeViewModel> {

    private IDataManager mDataManager;
    private HomeHeadLayout mHomeHeadLayout;
    private HomeGuardAndRecordAdapter mAdapter;
    private ScrollLinearLayoutManger mLayoutManager;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Reused across loads: notifyListData clears and refills it before handing it to the adapter.
     */
    private List<HomeGuardAndRecordMultipleEntity> mHomeListData = new ArrayList<>();
    /**
     * Must be set before the first visible call, because initRecycleView passes it to the adapter
     * only once; setting it later does not reach an adapter that already exists.
     */
    private OnMoreClickListener mListener;

    public static HomeFragment getNewInstance() {
        return new HomeFragment();
    }

    /**
     * 设置首页点击事件监听
     * @param listener 点击监听器
     * @return 首页对象
     */
    public HomeFragment setOnMoreClickListener(OnMoreClickListener listener){
        this.mListener = listener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ch_fragment_home;
    }

    @Override
    protected HomeViewModel createViewModel() {
        return super.createViewModel(HomeViewModel.class);
    }

    @Override
    protected IPageStatusView createPageStatusView() {
        // The retry button reloads with the loading view, which needs mDataManager and mAdapter to
        // have been set by init and initRecycleView.
        return new PageStatusView.Builder(mContext, mBinding.viewContent)
                .setLoadingMessage(getResources().getString( R.string.common_string_loading))
                .setErrorMessage(getResources().getString( R.string.common_load_fail))
                .setErrorImageResoruce(R.mipmap.common_app_error_view)
                .setEmptyViewImageResource(R.mipmap.common_app_empty_view)
                .setEmptyMessage(getResources().getString( R.string.common_data_empty))
                .setOnErrorRetryClickListener(getResources().getString(R.string.common_string_try_again), new IPageStatusView.OnClickListener() {
                    @Override public void onClick() {
                        refreshDataWithLoading();
                    }
                })
                .build();
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        // findViewById returns null if the layout lacks this id, which is why onVisible checks it
        // before use.
        mHomeHeadLayout = mBinding.getRoot().findViewById(R.id.home_head);
    }

    @Override
    public void onInVisible() {

    }

    @Override
    public void onVisible(boolean isFirstLoad) {
        StatusBarUtil.setDarkMode(requireActivity());
        StatusBarUtil.setColor(requireActivity(), getResources().getColor(R.color.color_FFFFFF));
        // Order matters on the first load: refreshData calls the mDataManager set by init, and its
        // callback fills the mAdapter set by initRecycleView.
        if (isFirstLoad){
            init();
            initRecycleView();
            refreshDataWithLoading();
        }else {
            // Later visible calls skip the loading view and reload in the background.
            refreshData();
            if (null != mHomeHeadLayout){
                mHomeHeadLayout.refreshDevicesList();
            }
        }
    }

    private void init() {
        mDataManager = DataManager.getInstance();
    }

    private void initRecycleView() {

        mAdapter = new HomeGuardAndRecordAdapter(mListener);
        mLayoutManager = new ScrollLinearLayoutManger(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.ryHomeGuardRecord.setLayoutManager(mLayoutManager);
        mBinding.ryHomeGuardRecord.setAdapter(mAdapter);
        // Inflated with a null parent, so the layout params on the footer's root element are not
        // applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_footer_empty_view,null);
        mAdapter.addFooterView(view);
        mBinding.viewSegment.setOnItemClick(new SegmentTitleLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The segment index is shifted by one, so index 0 scrolls to adapter position 1
                // and index 2 to position 3.
                mLayoutManager.smoothScrollToPosition(mBinding.ryHomeGuardRecord,null,position+1);
            }
        });

        mBinding.smartRefresh.setEnableRefresh(true);
        // Only pull-down refresh is used, and its callback reloads without the loading view.
        mBinding.smartRefresh.setEnableLoadMore(false);
        mBinding.smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    /**
     * 刷新数据入口
     */

    private void refreshDataWithLoading(){

        // Shows the loading view, then starts the same load as a silent refresh; the success
        // callback hides the loading view again.
        showLoadView();
        refreshData();
    }

    private void refreshData(){
        List<IDevice> deviceList = Servicer.getInstance().getService(IAccountInfoApi.class).getDeviceList();
        List<String> duidList = new ArrayList<>();
        // A null or empty device list leaves duidList empty, and the request is still made with
        // the empty list.
        if (null != deviceList && !deviceList.isEmpty()){
            for (IDevice device : deviceList){
                duidList.add(device.getDuid());
            }
        }
        mDataManager.getGuardAndUsageList(duidList, new OnGuardAndUsageCallback() {
            @Override
            public void onSuccess(List<GuardItem> guardItemList, List<List<UsageItem>> usageItemList,Map<String,String> backupNameMap,HomeAppListBean homeAppListBean) {
                // Success hides the loading view and ends any pull-down refresh before the list is
                // rebuilt.
                HomeFragment.this.hideLoading();
                HomeFragment.this.stopSmartRefresh();
                HomeFragment.this.notifyListData(guardItemList, usageItemList,backupNameMap,homeAppListBean);
            }

            @Override
            public void onFail() {
                // Failure ends the refresh and replaces the content with the error view, whose
                // retry button calls refreshDataWithLoading.
                HomeFragment.this.stopSmartRefresh();
                HomeFragment.this.showErrorView();
            }
        });
    }


  private void stopSmartRefresh(){
    mBinding.smartRefresh.finishRefresh();
  }

    private void notifyListData(List<GuardItem> mGuardList, List<List<UsageItem>> mRecordList, Map<String, String> backupNameMap, HomeAppListBean homeAppListBean){
        mHomeListData.clear();
        List<List<UsageItem>> listUsageItemList = mRecordList;
        // Keeps only the first 10 record groups, so 14 groups are cut to indices 0 to 9; subList
        // is a view of mRecordList, not a copy.
        if (null != mRecordList &&mRecordList.size()>10){
            listUsageItemList = mRecordList.subList(0,10);
        }
        int assistantCount = Servicer.getInstance().getService(IAccountInfoApi.class).getPurchaseCount();
        // Service end time in milliseconds, compared with the current time below.
        long serviceTime = TimeUtils.formatTimeToMillis(Servicer.getInstance().getService(IAccountInfoApi.class).getServiceTime());
        long currentTime = System.currentTimeMillis();
        boolean isExpire = false;
        boolean isExpireSoon = false;
        boolean isClickFree = false;
        if (null != homeAppListBean && null!=homeAppListBean.getAppItems() && !homeAppListBean.getAppItems().isEmpty()){
            isClickFree = true;
        }
        if (serviceTime < currentTime){
            isExpire = true;
        }
        // Whole days left, truncated toward zero: 45.5 days gives 45, 12 hours gives 0, and an end
        // time 2.5 days past gives -2.
        int expire = (int) ((serviceTime - currentTime)/(24*60*60*1000L));
        // Needs at least one purchase; expire is negative once the end time has passed, so an
        // expired service with purchases also sets isExpireSoon.
        if ( assistantCount>0 &&  expire <= 30){
            isExpireSoon = true;
        }

        // The 1000 entry, carrying homeAppListBean, is added first only when the service has
        // expired, ends within 30 days with purchases, or the app list has items.
        if (isExpireSoon || isExpire || isClickFree){
            HomeGuardAndRecordMultipleEntity guardItemEntity = new HomeGuardAndRecordMultipleEntity(1000);
            guardItemEntity.setData(homeAppListBean);
            mHomeListData.add(guardItemEntity);
        }

        // A 1001 entry holding the guard list is always added, even when mGuardList is null.
        HomeGuardAndRecordMultipleEntity guardItemEntity = new HomeGuardAndRecordMultipleEntity(1001);
        guardItemEntity.setData(mGuardList);
        mHomeListData.add(guardItemEntity);

        // With no records, one 1002 entry without data is added, so the list always holds at least
        // one 1002 entry.
        if (null == listUsageItemList || listUsageItemList.isEmpty()) {
            HomeGuardAndRecordMultipleEntity recordItemEntity = new HomeGuardAndRecordMultipleEntity(1002);
            mHomeListData.add(recordItemEntity);
        } else {
            // Otherwise one 1002 entry is added per record group, at most 10 of them.
            for (int i = 0; i < listUsageItemList.size(); i++) {
                HomeGuardAndRecordMultipleEntity recordItemEntity = new HomeGuardAndRecordMultipleEntity(1002);
                List<UsageItem> usageItemList = listUsageItemList.get(i);
                recordItemEntity.setData(usageItemList);
                mHomeListData.add(recordItemEntity);
            }
        }

        // The adapter gets the backup name map and the rebuilt list together, followed by a full
        // data-set refresh.
        mAdapter.setBackupNameMap(backupNameMap);
        mAdapter.setNewInstance(mHomeListData);
        mAdapter.notifyDataSetChanged();

    }
}
