/*
 * Shows the per-page block and allow switches of one app on a device and lets the user flip each
 * one. The rows arrive as a serializable intent extra "app_list_detail", and the device id arrives
 * as the extra "duid". initialize reads this data before building the view, because initView
 * depends on both fields that initData sets. Tapping a row's tv_opt sends the opposite action to
 * the data manager. The data manager answers with a complete new list, which replaces the adapter
 * contents, and the package id for every request comes from the first entry of the current list.
 */
package com.drabenex.panda.component.manager.browse.forceapp;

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
import com.lib.data.rule.data.ForceAppBlackWhiteData;
import com.lib.data.web.callback.IForceAppUpdateCallback;
import com.lib.widgets.statusview.IPageStatusView;
import com.lib.widgets.statusview.PageStatusView;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.databinding.CmActivityLimitDetailBinding;

import java.util.List;

public class LimitDetailActivity extends BaseActivity<CmActivityLimitDetailBinding, BaseViewModel> implements OnItemChildClickListener {

    private LimitDetailAdapter mAdapter;
    private IDataManager mDataManager;

    /**
     * Current rows. After each successful update the server's list replaces them as a whole, and
     * entry 0 supplies the package id used for the title and for every request.
     */
    private List<ForceAppBlackWhiteData> mAppBlackWhiteDataList;

    @Override
    protected int getLayoutId() {
        return R.layout.cm_activity_limit_detail;
    }

    @Override
    protected IPageStatusView createPageStatusView() {
        // Loading, error and empty states are drawn over ryDetailList rather than over the whole
        // screen.
        return new PageStatusView.Builder(mContext, mBinding.ryDetailList)
                .setLoadingMessage(getResources().getString(R.string.common_string_loading))
                .setErrorMessage(getResources().getString(R.string.common_load_fail))
                .setErrorImageResoruce(R.mipmap.common_app_error_view)
                .setEmptyViewImageResource(R.mipmap.common_app_empty_view)
                .setEmptyMessage(getResources().getString(R.string.common_load_fail))
                .setOnErrorRetryClickListener(getResources().getString(R.string.common_string_try_again), new IPageStatusView.OnClickListener() {
                    @Override
                    public void onClick() {

                    }
                })
                .build();
    }

    @Override
    protected void initialize(Bundle bundle) {
        // The order matters: initView reads mDataManager and mAppBlackWhiteDataList, and only
        // initData assigns them.
        initData();
        initView();
    }

    private void initData() {
        mDataManager = DataManager.getInstance();
        // This is an unchecked cast of the extra. A missing extra gives null, which the check
        // below treats the same as an empty list and answers with the empty view.
        mAppBlackWhiteDataList = (List<ForceAppBlackWhiteData>) getIntent().getSerializableExtra("app_list_detail");
        if (mAppBlackWhiteDataList == null || mAppBlackWhiteDataList.isEmpty()) {
            showEmptyView();
        }
    }

    private void initView() {
        mBinding.titleBar.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The title is the app name that the data manager resolves from the first entry's package
        // id. With no entries the title keeps whatever the layout sets.
        if (mAppBlackWhiteDataList != null && !mAppBlackWhiteDataList.isEmpty()) {
            mBinding.titleBar.setTitle(mDataManager.getAppName(mAppBlackWhiteDataList.get(0).getPackageId()));
        }
        mAdapter = new LimitDetailAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.ryDetailList.setLayoutManager(layoutManager);
        mBinding.ryDetailList.setAdapter(mAdapter);
        mAdapter.setNewInstance(mAppBlackWhiteDataList);
        // Only tv_opt is registered for child clicks, so onItemChildClick gets no other view ids
        // from the rows.
        mAdapter.addChildClickViewIds(R.id.tv_opt);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_opt) {
            ForceAppBlackWhiteData item = (ForceAppBlackWhiteData) mAdapter.getData().get(position);
            // The request is the inverse of the row's state. A forbidden page (isForbid true)
            // sends "enable", and any other page sends "disable".
            updateSwitchFlag(item.getAppPageId(), item.isForbid() ? "enable" : "disable");
        }
    }

    private void updateSwitchFlag(String pageId, String action) {
        showToastLoadView();
        // All rows belong to one app, so the package id is taken from entry 0 of the current list,
        // while pageId picks the row.
        mDataManager.updateForceAppSwitchFlag(getDuid(), mAppBlackWhiteDataList.get(0).getPackageId(), pageId, action, new IForceAppUpdateCallback() {
            @Override
            public void onForceAppSuccess(List<ForceAppBlackWhiteData> list) {
                // The server returns the complete updated list. It replaces both the field and the
                // adapter data, so the next tap reads fresh isForbid values.
                mAppBlackWhiteDataList = list;
                mAdapter.setNewInstance(mAppBlackWhiteDataList);
                mAdapter.notifyDataSetChanged();
                hideToastLoadView();
            }

            @Override
            public void onForceAppFail(String s, String s1) {
                // On failure the list is untouched, so the buttons keep showing the state from
                // before the tap.
                hideToastLoadView();
                ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.common_action_fail));
            }
        });
    }

    private String getDuid() {
        // The device id for requests is read straight from the intent each time it is needed.
        return getIntent().getStringExtra("duid");
    }
}
