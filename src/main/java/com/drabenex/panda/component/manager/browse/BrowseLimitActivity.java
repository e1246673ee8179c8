/*
 * Shows the apps that have forced black/white rules for the device picked in the device strip, and
 * links to a website-filter page through a list header. refreshData asks DataManager for a map
 * keyed by app, keyed by the current device id from getDuid. It keeps that map in mAppList and
 * gives its keys to the adapter as rows. A row click turns its position back into a key and opens
 * the detail page with that key's rule list. Picking another device reloads the data and repoints
 * the guard-stop view.
 */
package com.drabenex.panda.component.manager.browse;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyvelor.api.KRouter;
import com.lib.core.BaseActivity;
import com.lib.core.BaseViewModel;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.lib.data.rule.data.ForceAppBlackWhiteData;
import com.lib.data.web.callback.IForceAppCallback;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.common.IDevice;
import com.lib.service.core.Servicer;
import com.lib.widgets.devices.IDeviceSelectedListener;
import com.lib.widgets.statusview.IPageStatusView;
import com.lib.widgets.statusview.PageStatusView;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.callbak.OnDuidCallback;
import com.drabenex.panda.component.manager.databinding.CmActivityBrowseLimitBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BrowseLimitActivity extends BaseActivity<CmActivityBrowseLimitBinding, BaseViewModel> implements OnDuidCallback {

    private IDataManager mDataManager;
    private BrowseLimitAdapter mAdapter;
    /**
     * Last map loaded, kept so a clicked row position can be resolved to its rule list; replaced
     * only by a successful, non-null load.
     */
    private Map<String, List<ForceAppBlackWhiteData>> mAppList;

    @Override
    protected int getLayoutId() {
        return R.layout.cm_activity_browse_limit;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // initDeviceList runs before initList because initList starts the first load, which reads
        // the device id from the device strip.
        initTitleBar();
        initDeviceList();
        initList();
    }

    @Override
    protected IPageStatusView createPageStatusView() {
        // The status view wraps the app list, and retry reloads for whatever device is currently
        // selected.
        return new PageStatusView.Builder(mContext, mBinding.ryLimitList)
                .setLoadingMessage(getResources().getString(R.string.common_string_loading))
                .setErrorMessage(getResources().getString(R.string.common_load_fail))
                .setErrorImageResoruce(R.mipmap.common_app_error_view)
                .setEmptyViewImageResource(R.mipmap.common_app_empty_view)
                .setEmptyMessage(getResources().getString(R.string.cm_app_manage_limit_empty))
                .setOnErrorRetryClickListener(getResources().getString(R.string.common_string_try_again), new IPageStatusView.OnClickListener() {
                    @Override
                    public void onClick() {
                        //重连
                        refreshData();
                    }
                })
                .build();
    }

    private void initTitleBar() {
        mBinding.titleBar.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBinding.titleBar.setTitle(getResources().getString(R.string.ch_home_tools_limit));
    }

    private void initDeviceList() {
        IAccountInfoApi accountInfo = Servicer.getInstance().getService(IAccountInfoApi.class);
        List<IDevice> list = accountInfo.getDeviceList();
        mBinding.ryDevices.notifyDeviceList(list);
        if (list != null && !list.isEmpty()) {
            // The guard-stop view is seeded with the first device's id; a null or empty device
            // list leaves it unset.
            mBinding.viewGuardStop.setCurrentDuid(list.get(0).getDuid());
        }
        mBinding.ryDevices.setDeviceSelectedListener(new IDeviceSelectedListener() {
            @Override
            public void onDevicesSelected(IDevice device) {
                // Each selection reloads the list, hides the guard-stop view and points it at the
                // new device's id.
                refreshData();
                mBinding.viewGuardStop.setVisibility(View.GONE);
                mBinding.viewGuardStop.setCurrentDuid(device.getDuid());
            }
        });
    }

    private void initList() {
        mDataManager = DataManager.getInstance();
        mAdapter = new BrowseLimitAdapter();
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.ryLimitList.setLayoutManager(llm);
        mBinding.ryLimitList.setAdapter(mAdapter);
        BrowseLimitHeaderLayout headerLayout = new BrowseLimitHeaderLayout(mContext);
        headerLayout.setOnDuidCallback(this);
        mAdapter.addHeaderView(headerLayout);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Keys are rebuilt from the map in its iteration order, the same order refreshData
                // fed to the adapter, so with keys [a, b] position 1 resolves to b while the map
                // is unchanged.
                List<String> keys = new ArrayList<>(mAppList.keySet());
                List<ForceAppBlackWhiteData> list = mAppList.get(keys.get(position));
                // The cast needs the map's value list to be Serializable, for example an
                // ArrayList, or it throws ClassCastException; the detail page receives the device
                // id and that list.
                KRouter.getInstance().build("page/limitDetail").withString("duid", getDuid()).withSerializable("app_list_detail", (Serializable) list).go();
            }
        });
        refreshData();
    }

    private void refreshData() {
        // The loading view covers the list until the callback runs: success hides it and failure
        // swaps in the error view with retry.
        showLoadView();
        mDataManager.getForceAppList(getDuid(), new IForceAppCallback() {
            @Override
            public void onForceAppSuccess(Map<String, List<ForceAppBlackWhiteData>> list) {
                // A null map keeps the previous rows and map but still hides loading.
                if (list != null) {
                    mAppList = list;
                    mAdapter.setNewInstance(new ArrayList<>(list.keySet()));
                }
                hideLoading();
            }

            @Override
            public void onForceAppFail(String code, String msg) {
                showErrorView();
            }
        });
    }

    @Override
    public String getDuid() {
        // With no device selected this returns an empty string, and the request is still sent with
        // it.
        if (mBinding.ryDevices.getCurrentDevice() != null)
            return mBinding.ryDevices.getCurrentDevice().getDuid();
        return "";
    }
}
