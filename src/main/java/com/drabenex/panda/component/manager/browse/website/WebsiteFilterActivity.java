/*
 * Shows three fixed website categories for one device and lets the user block or allow each.
 * initList builds the rows with their page ids and wires up the adapter. It also adds a header
 * that reads the device id back through OnDuidCallback, then starts the first fetch of the flag
 * map. Every later success, whether from that load, a retry or a toggle, goes through
 * parseSwitchFlag. parseSwitchFlag copies each map value onto the bean whose page id is the key
 * and shows the same list again. The beans are changed in place, so mForceWebBeanList stays the
 * adapter's data throughout.
 */
package com.drabenex.panda.component.manager.browse.website;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lib.common.utils.ToastUtils;
import com.lib.core.BaseActivity;
import com.lib.core.BaseViewModel;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.lib.data.web.callback.IForceWebSwitchCallback;
import com.lib.widgets.statusview.IPageStatusView;
import com.lib.widgets.statusview.PageStatusView;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.callbak.OnDuidCallback;
import com.drabenex.panda.component.manager.databinding.CmActivityWebsiteFilterBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WebsiteFilterActivity extends BaseActivity<CmActivityWebsiteFilterBinding, BaseViewModel> implements OnDuidCallback, OnItemChildClickListener {

    private WebsiteFilterAdapter mAdapter;
    private IDataManager mDataManager;
    private List<ForceWebBean> mForceWebBeanList;

    @Override
    protected int getLayoutId() {
        return R.layout.cm_activity_website_filter;
    }

    @Override
    protected IPageStatusView createPageStatusView() {
        return new PageStatusView.Builder(mContext, mBinding.ryContent)
                .setLoadingMessage(getResources().getString(R.string.common_string_loading))
                .setErrorMessage(getResources().getString(R.string.common_load_fail))
                .setErrorImageResoruce(R.mipmap.common_app_error_view)
                .setEmptyViewImageResource(R.mipmap.common_app_empty_view)
                .setEmptyMessage(getResources().getString(R.string.cm_app_manage_limit_empty))
                .setOnErrorRetryClickListener(getResources().getString(R.string.common_string_try_again), new IPageStatusView.OnClickListener() {
                    @Override
                    public void onClick() {
                        // Retry from the error view repeats the full fetch of the flag map.
                        refreshData();
                    }
                })
                .build();
    }

    @Override
    protected void initialize(Bundle bundle) {
        initTitleBar();
        initList();
    }

    private void initTitleBar() {
        mBinding.titleBar.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBinding.titleBar.setTitle(getResources().getString(R.string.cm_limit_website));
    }

    private void initList() {
        // The rows and their page ids are fixed here. The server only supplies flags keyed by
        // these ids.
        mForceWebBeanList = new ArrayList<>();
        mForceWebBeanList.add(new ForceWebBean("浏览色情暴力内容", "pornList"));
        mForceWebBeanList.add(new ForceWebBean("打开网页游戏", "gameList"));
        mForceWebBeanList.add(new ForceWebBean("观看视频直播", "videoList"));


        mDataManager = DataManager.getInstance();
        mAdapter = new WebsiteFilterAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.ryContent.setLayoutManager(layoutManager);
        mBinding.ryContent.setAdapter(mAdapter);
        WebsiteFilterHeader header = new WebsiteFilterHeader(mContext);
        // When its white or black list area is tapped, the header pulls the device id from this
        // activity.
        header.setOnDuidCallback(this);
        mAdapter.addHeaderView(header);
        mAdapter.addChildClickViewIds(R.id.tv_opt);
        mAdapter.setOnItemChildClickListener(this);
        // The first fetch runs last, after the adapter exists, because parseSwitchFlag writes into
        // mAdapter.
        refreshData();
    }

    private void refreshData() {
        showLoadView();
        mDataManager.getForceWebSwitchFlag(getDuid(), new IForceWebSwitchCallback() {
            @Override
            public void onSuccess(Map<String, String> flagMap) {
                hideLoading();
                parseSwitchFlag(flagMap);
            }

            @Override
            public void onFail(String s, String s1) {
                // The error view replaces the list, and its retry button calls refreshData again.
                showErrorView();
            }
        });
    }

    private void parseSwitchFlag(Map<String, String> flagMap) {
        // A null or empty map leaves every flag as it was, but the list is still shown. With a
        // non-empty map, a bean whose key is absent gets a null flag, which reads as allowed. For
        // example, {"pornList":"disable"} makes the first row forbidden and the other two allowed.
        if (flagMap != null && !flagMap.isEmpty()) {
            for (ForceWebBean bean : mForceWebBeanList) {
                bean.setFlag(flagMap.get(bean.getPageId()));
            }
        }
        // The same list instance is handed back each time, and notifyDataSetChanged redraws the
        // rows with their updated flags.
        mAdapter.setNewInstance(mForceWebBeanList);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public String getDuid() {
        // Implements OnDuidCallback. The "duid" extra serves both this activity's requests and the
        // header's navigation.
        return getIntent().getStringExtra("duid");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_opt) {
            updateSwitchFlag(mForceWebBeanList.get(position));
        }
    }

    private void updateSwitchFlag(ForceWebBean bean) {
        showToastLoadView();
        // Sends "enable" for a forbidden category and "disable" for any other. The reply is a
        // fresh flag map, handled exactly like a load.
        mDataManager.updateForceWebSwitchFlag(getDuid(), bean.getPageId(), bean.isForbid() ? "enable" : "disable", new IForceWebSwitchCallback() {
            @Override
            public void onSuccess(Map<String, String> flagMap) {
                hideToastLoadView();
                parseSwitchFlag(flagMap);
            }

            @Override
            public void onFail(String s, String s1) {
                // On failure the flags are left unchanged, so the row shows its earlier state.
                hideToastLoadView();
                ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.common_action_fail));
            }
        });
    }
}
