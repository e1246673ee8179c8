/*
 * Manages a device's website blacklist, with the device id taken from the launching intent's duid
 * extra. Loading, adding and moving a host all go through BlackListViewModel. Each success posts
 * the full updated list to the behavior's live data. The observer set in initViewBehavior replaces
 * the adapter's rows and clears the input header. Typing a host and confirming adds it, and
 * tapping a row's action button moves that host to the whitelist.
 */
package com.drabenex.panda.component.manager.browse.blacklist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lib.core.BaseActivity;
import com.lib.widgets.statusview.IPageStatusView;
import com.lib.widgets.statusview.PageStatusView;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.callbak.OnDuidCallback;
import com.drabenex.panda.component.manager.databinding.CmActivityBlackListBinding;

import java.util.List;

public class BlackListActivity extends BaseActivity<CmActivityBlackListBinding, BlackListViewModel> implements OnDuidCallback,
        OnItemChildClickListener {

    private BlackListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.cm_activity_black_list;
    }

    @Override
    protected BlackListViewModel createViewModel() {
        return super.createViewModel(BlackListViewModel.class);
    }

    @Override
    protected IPageStatusView createPageStatusView() {
        // The status view wraps the whole root; retry refetches the list, and the empty-state
        // action does nothing.
        return new PageStatusView.Builder(mContext, mBinding.viewRoot)
                .setLoadingMessage(getResources().getString(R.string.common_string_loading))
                .setErrorMessage(getResources().getString(R.string.common_load_fail))
                .setErrorImageResoruce(R.mipmap.common_app_error_view)
                .setEmptyViewImageResource(R.mipmap.common_app_empty_view)
                .setEmptyMessage(getResources().getString(R.string.cm_app_manage_limit_empty))
                .setOnErrorRetryClickListener(getResources().getString(R.string.common_string_try_again), new IPageStatusView.OnClickListener() {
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
        super.initViewBehavior();
        // One observer serves the load, add and switch calls, because each posts to the same live
        // data.
        getViewModel().getViewBehaviorEvent().onShowList().observe(this, this::showList);
    }

    private void refreshData() {
        getViewModel().getBlackList(getDuid());
    }

    private void showList(List<String> list) {
        mAdapter.setNewInstance(list);
        // The input is cleared on every list update, including the first load and a switch, not
        // only after an add.
        mBinding.viewHeader.clearContent();
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        initTitleBar();
        // The adapter must exist before refreshData, since showList writes into mAdapter when the
        // list arrives.
        initList();
        refreshData();
    }

    private void initTitleBar() {
        mBinding.titleBar.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBinding.titleBar.setTitle(getResources().getString(R.string.cm_limit_website_black_name));
        mBinding.viewHeader.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input is ignored; text is not trimmed, so whitespace-only input is still
                // sent.
                if (!TextUtils.isEmpty(mBinding.viewHeader.getContent())) {
                    getViewModel().addBlackList(getDuid(), mBinding.viewHeader.getContent());
                }
            }
        });
    }

    private void initList() {
        mAdapter = new BlackListAdapter(mContext);
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.ryHostList.setLayoutManager(llm);
        mBinding.ryHostList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public String getDuid() {
        // Returns null when the extra is missing, and that value is passed unchanged to every
        // request.
        return getIntent().getStringExtra("duid");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (view.getId() == R.id.tv_opt) {
            // There is no header here, so position indexes the adapter data directly.
            getViewModel().switchBlackToWhite(getDuid(), mAdapter.getData().get(position));
        }
    }
}
