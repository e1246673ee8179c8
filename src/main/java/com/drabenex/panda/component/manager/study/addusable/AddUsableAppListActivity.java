/*
 * Lets the user pick apps, by package id, from the list loaded for the "duid" extra, then either
 * saves the selection or returns it to the caller. initialize reads the extras, hands the source
 * type and selection to the view model, builds the list and requests apps. Every list the view
 * model posts through showAppList reaches notifyAppList. mAppList is the selection: item clicks
 * toggle ids in it, copy it into the adapter and refresh the confirm button. When sourceType is
 * "source_from_add_time_group" the confirm button returns the list with result code 1004;
 * otherwise it asks the view model to save it.
 */
package com.drabenex.panda.component.manager.study.addusable;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lib.common.recycleview.NoAnimaItemAnimator;
import com.lib.common.recycleview.RecyclerViewDivider;
import com.lib.common.utils.DisplayUtils;
import com.lib.core.BaseActivity;
import com.lib.data.app.data.AppItem;
import com.lib.widgets.statusview.IPageStatusView;
import com.lib.widgets.statusview.PageStatusView;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.databinding.CmActivityAddUsableAppListBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddUsableAppListActivity extends BaseActivity<CmActivityAddUsableAppListBinding, AddUsableAppListViewModel> {

    /**
     * Value of the "duid" extra, passed unchanged to every load and save call, including the retry
     * reload.
     */
    private String mDuid;
    /**
     * Selected package ids. This is null when the "app_list" extra is absent and stays null until
     * the first item click creates a list. The adapter gets copies of it, while the view model
     * gets this same reference through setSource.
     */
    private List<String> mAppList;
    private AddUsableAppListAdapter mAdapter;
    /**
     * Value of the "sourceType" extra. It decides what the confirm button does and whether the
     * button is always enabled.
     */
    private String mSourceType;

    @Override
    protected int getLayoutId() {
        return R.layout.cm_activity_add_usable_app_list;
    }

    @Override
    protected AddUsableAppListViewModel createViewModel() {
        return super.createViewModel(AddUsableAppListViewModel.class);
    }

    @Override
    protected void initViewBehavior() {
        super.initViewBehavior();
        ((AddUsableAppListBehavior) getViewModel().getViewBehaviorEvent()).showAppList().observe(this, new Observer<List<AppItem>>() {
            @Override
            public void onChanged(List<AppItem> appItems) {
                notifyAppList(appItems);
            }
        });
    }

    @Override
    protected IPageStatusView createPageStatusView() {
        return new PageStatusView.Builder(mContext,mBinding.viewContent)
                .setLoadingMessage(getResources().getString(R.string.common_string_loading))
                .setErrorMessage(getResources().getString(R.string.common_load_fail))
                .setErrorImageResoruce(R.mipmap.common_app_error_view)
                .setEmptyViewImageResource(R.mipmap.common_app_empty_view)
                .setEmptyMessage("暂无数据，请稍后重试！")
                .setOnErrorRetryClickListener(getResources().getString(R.string.common_string_try_again), new IPageStatusView.OnClickListener() {
                    @Override
                    public void onClick() {
                        // Retry repeats the whole load, including the rule filtering in time-group
                        // mode, with the same id.
                        getViewModel().getAppList(mDuid);
                    }
                })
                .build();
    }

    // Selected apps are listed first, followed by the unselected ones
    private void notifyAppList(List<AppItem> appItems) {
        // Relative order inside each group is kept. For example, with selection [b] and loaded
        // items a, b, c, the shown order becomes b, a, c.
        List<AppItem> sourceList = new ArrayList<>();
        List<AppItem> selectList = new ArrayList<>();
        List<AppItem> unSelectList = new ArrayList<>();
        for (AppItem item : appItems) {
            if (mAppList != null && mAppList.contains(item.getPackageId())) {
                selectList.add(item);
            } else {
                unSelectList.add(item);
            }
        }
        sourceList.addAll(selectList);
        sourceList.addAll(unSelectList);
        // Diffs against the current rows using the adapter's package-id callback, so rows present
        // in both lists are moved rather than rebuilt.
        mAdapter.setDiffNewData(sourceList);
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mDuid = getIntent().getStringExtra("duid");
        // Unchecked cast: the extra must hold a List of strings. The result is null when the extra
        // is missing.
        mAppList = (List<String>) getIntent().getSerializableExtra("app_list");
        mSourceType = getIntent().getStringExtra("sourceType");
        mBinding.titleBar.setTitle(getResources().getString(R.string.cm_app_manage_study_model_add_usable_app_list));
        mBinding.titleBar.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must run before getAppList, because the load callback reads the source type and
        // selection when the response arrives. Toggles made later to a non-null list are visible
        // there too, since the reference is shared.
        getViewModel().setSource(mSourceType,mAppList);
        RecyclerViewDivider dividerDecoration = new RecyclerViewDivider(
                1,
                getResources().getColor(R.color.color_D9D9D9),
                DisplayUtils.dip2px(mContext, 1.0F));
        dividerDecoration.isDrawLast(true);
        dividerDecoration.setStartIndex(1);
        mBinding.ryAppList.addItemDecoration(dividerDecoration);
        mAdapter = new AddUsableAppListAdapter(mContext);
        // Gives the adapter its own copy of the incoming selection, so the first rendered rows
        // already show their selected markers.
        mAdapter.setAppList(mAppList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.ryAppList.setLayoutManager(manager);
        mBinding.ryAppList.setAdapter(mAdapter);
        ((SimpleItemAnimator)mBinding.ryAppList.getItemAnimator()).setSupportsChangeAnimations(false);
        mBinding.ryAppList.setItemAnimator(new NoAnimaItemAnimator());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the adapter's current data, which is the reordered list and
                // not the raw load order.
                onItemClickNotify(position);
            }
        });

        mBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state doubles as the enabled flag, and only notifyBtnStatus sets
                // it.
                if (!mBinding.tvSure.isSelected()) {
                    return;
                }
                // The time-group flow hands the selection back to the caller and skips the save
                // request.
                if (!TextUtils.isEmpty(mSourceType) && mSourceType.equals("source_from_add_time_group")) {
                    addGroupTimeSource(mAppList);
                } else {
                    getViewModel().updateAppList(mDuid, mAppList);
                }
            }
        });

        getViewModel().getAppList(mDuid);
        // Sets the initial button state from the incoming selection before any list has loaded.
        notifyBtnStatus();
    }

    private void addGroupTimeSource(List<String> appList) {
        Intent intent = new Intent();
        // The result key is "appList", unlike the incoming "app_list" extra. The value is null if
        // nothing was ever selected from a null start.
        intent.putExtra("appList", (Serializable) appList);
        setResult(1004, intent);
        finish();
    }

    /**
     * Toggles one id and keeps the row order. For example, selection [a]: tapping b gives [a, b],
     * then tapping a gives [b]. The full refresh is needed because the diff callback compares only
     * package ids and cannot see selection changes.
     */
    private void onItemClickNotify(int position) {
        AppItem item = mAdapter.getData().get(position);
        String packageId = item.getPackageId();
        if (mAppList == null) {
            mAppList = new ArrayList<>();
        }
        if (mAppList.contains(packageId)) {
            mAppList.remove(packageId);
        } else {
            mAppList.add(packageId);
        }
        mAdapter.setAppList(mAppList);
        mAdapter.notifyDataSetChanged();
        notifyBtnStatus();
    }

    private void notifyBtnStatus() {
        // In time-group mode confirm is always enabled, which allows an empty selection. Otherwise
        // at least one id must be selected.
        if (!TextUtils.isEmpty(mSourceType) && mSourceType.equals("source_from_add_time_group")) {
            mBinding.tvSure.setSelected(true);
        } else {
            mBinding.tvSure.setSelected(mAppList != null && !mAppList.isEmpty());
        }
    }


    @Override
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        super.registerActivityLifecycleCallbacks(callback);
    }
}
