/*
 * Hosts the app management screen: a device list at the top, a three-tab segment bar, and a pager
 * holding the limited, forbidden and newly installed app lists. initialize reads the target device
 * id and start tab from the intent, then builds the title bar, device list, tab names and pager in
 * that order. Choosing a device, at start or later, shows its name, writes its id into
 * AppManagerViewModel and asks the view model to load that device's rules. The view model then
 * publishes the three result lists as LiveData.
 */
package com.drabenex.panda.component.manager.app;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lib.common.adapter.MainFragmentAdapter;
import com.lib.common.utils.DisplayUtils;
import com.lib.core.BaseActivity;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.common.IDevice;
import com.lib.service.core.Servicer;
import com.lib.widgets.devices.IDeviceSelectedListener;
import com.lib.widgets.segment.SegmentItemClickListener;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.app.list.addnew.NewAppFragment;
import com.drabenex.panda.component.manager.app.list.forbid.ForbidUseFragment;
import com.drabenex.panda.component.manager.app.list.limit.LimitUseFragment;
import com.drabenex.panda.component.manager.databinding.CmActivityAppManagerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用管理（限制使用、禁止使用、新安装应用）
 */
public class AppManagerActivity extends BaseActivity<CmActivityAppManagerBinding, AppManagerViewModel> {

    private static final String TAG = "AppManagerActivity_TAG";

    private MainFragmentAdapter mFragmentAdapter;

    /**
     * Device id from the "duid" extra; when it is empty, the first device in the list is chosen
     * instead.
     */
    private String selectDuid;
    /**
     * Start tab from the "index" extra, default 0; it is applied to both the segment bar and the
     * pager, whose three fragments give valid values 0 to 2.
     */
    private int index;

    @Override
    protected int getLayoutId() {
        return R.layout.cm_activity_app_manager;
    }

    @Override
    protected AppManagerViewModel createViewModel() {
        return createViewModel(AppManagerViewModel.class);
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // initData must run first because initDeviceList reads selectDuid and initViewPager reads
        // index.
        initData();
        initTitleBar();
        initDeviceList();
        initIndicator();
        initViewPager();
    }

    private void initData(){
        selectDuid = getIntent().getStringExtra("duid");
        index = getIntent().getIntExtra("index",0);
    }

    private void initViewPager(){
        mFragmentAdapter = new MainFragmentAdapter(this);

        List<Fragment> fragments = new ArrayList<>();
        // Fragment order must match the segment names added in initIndicator: limited, forbidden,
        // new.
        fragments.add(LimitUseFragment.getInstance());
        fragments.add(ForbidUseFragment.getInstance());
        fragments.add(NewAppFragment.getInstance());

        mFragmentAdapter.notifyFragmentList(fragments);
        mBinding.vpSegment.setAdapter(mFragmentAdapter);
        // Swiping is turned off, so the page changes only through segment clicks or
        // setCurrentItem, which keeps the bar and the pager in step.
        mBinding.vpSegment.setUserInputEnabled(false);

        mBinding.segmentTitle.setSegmentItemClickListener(new SegmentItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mBinding.vpSegment.setCurrentItem(position, false);
            }
        });
        mBinding.segmentTitle.setIndex(index);
        mBinding.vpSegment.setCurrentItem(index);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy---");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e(TAG, "onStop---");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e(TAG, "onPause---");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume---");
    }

    private void initTitleBar(){
        mBinding.titleBar.setTitle(getResources().getString(R.string.ch_home_tools_manager));
        mBinding.titleBar.setOnBackClick(view -> finish());
    }

    private void initDeviceList() {
        //获取设备列表
        List<IDevice> iDevices = Servicer.getInstance().getService(IAccountInfoApi.class).getDeviceList();
        mBinding.ryDevices.notifyDeviceList(iDevices);
        // With no devices, nothing is loaded, but the selection listener below is still
        // registered.
        if(iDevices != null && !iDevices.isEmpty()){
            if(TextUtils.isEmpty(selectDuid)){
                loadData(iDevices.get(0));
                mBinding.viewGuardStop.setCurrentDuid(iDevices.get(0).getDuid());
            }else{
                // The loop does not stop at a match, so each device with this id is loaded in turn
                // and the last one stays selected. An id that matches no device leaves nothing
                // loaded.
                for (int i = 0; i < iDevices.size(); i++) {
                    IDevice device = iDevices.get(i);
                    if(device.getDuid().equals(selectDuid)){
                        mBinding.ryDevices.setSelectPosition(i);
                        loadData(device);
                        mBinding.viewGuardStop.setCurrentDuid(device.getDuid());
                    }
                }
            }
        }
        //设备切换监听
        mBinding.ryDevices.setDeviceSelectedListener(new IDeviceSelectedListener() {
            @Override
            public void onDevicesSelected(IDevice device) {
                loadData(device);
                // On a manual switch the guard-stop view is hidden before it gets the new device
                // id; the initial selection above leaves its visibility unchanged.
                mBinding.viewGuardStop.setVisibility(View.GONE);
                mBinding.viewGuardStop.setCurrentDuid(device.getDuid());
            }
        });
    }

    private void loadData(IDevice iDevice){
        mBinding.viewTip.setDeviceName(iDevice.getDevName());
        // setValue stores the id synchronously on the calling thread, so the getValue on the next
        // line returns this same id.
        getViewModel().getSelectDuid().setValue(iDevice.getDuid());
        getViewModel().loadRuleList(getViewModel().getSelectDuid().getValue());
    }

    private void initIndicator(){
        List<String> segmentName = new ArrayList<>();
        segmentName.add(mContext.getResources().getString(R.string.cm_app_manage_limit));
        segmentName.add(mContext.getResources().getString(R.string.cm_app_manage_forbid));
        segmentName.add(mContext.getResources().getString(R.string.cm_app_manage_new));

        mBinding.segmentTitle.setItemSpace(DisplayUtils.dip2px(mContext, 60));
        mBinding.segmentTitle.notifySegmentNameList(segmentName);
    }
}
