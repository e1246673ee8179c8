/*
 * Screen that shows, extends and edits the website white list for the duid passed in its intent.
 * On start it builds the list and then asks WhiteListViewModel for the list. Every list the view
 * model posts to onShowList replaces the adapter contents and clears the header input. The
 * header's confirm button adds the typed site. The tv_opt button on a row moves that site to the
 * black list. Both of these requests also end with a new full list posted the same way.
 */
package com.drabenex.panda.component.manager.browse.whitelist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lib.core.BaseActivity;
import com.lib.widgets.statusview.IPageStatusView;
import com.lib.widgets.statusview.PageStatusView;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.browse.blacklist.BlackAndWhiteListBehavior;
import com.drabenex.panda.component.manager.callbak.OnDuidCallback;
import com.drabenex.panda.component.manager.databinding.CmActivityBlackListBinding;

import java.util.List;

public class WhiteListActivity extends BaseActivity<CmActivityBlackListBinding, WhiteListViewModel> implements OnDuidCallback, OnItemChildClickListener {

    private WhiteListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.cm_activity_black_list;
    }

    @Override
    protected WhiteListViewModel createViewModel() {
        return super.createViewModel(WhiteListViewModel.class);
    }

    /**
     * The error view's retry button reloads the list through refreshData, and the empty view uses
     * the cm_app_manage_limit_empty text.
     */
    @Override
    protected IPageStatusView createPageStatusView() {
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
        ((BlackAndWhiteListBehavior)getViewModel().getViewBehaviorEvent()).onShowList().observe(this , list -> showList(list));
    }

    private void refreshData() {
        getViewModel().getWhiteList(getDuid());
    }

    /**
     * The list is replaced, not appended to, because each post carries the whole list. This is
     * also why the header input is cleared after a successful add.
     */
    private void showList(List<String> list) {
        mAdapter.setNewInstance(list);
        mBinding.viewHeader.clearContent();
    }

    /**
     * initList runs before refreshData so that mAdapter exists by the time the requested list
     * reaches showList.
     */
    @Override
    protected void initialize(Bundle savedInstanceState) {
        initTitleBar();
        initList();
        refreshData();
    }

    private void initTitleBar() {
        mBinding.titleBar.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.titleBar.setTitle(getResources().getString(R.string.cm_limit_website_write_name));

        mBinding.viewHeader.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null or empty input sends nothing, but text made only of spaces is not filtered
                // and is sent as typed.
                if (!TextUtils.isEmpty(mBinding.viewHeader.getContent())) {
                    getViewModel().addWhiteList(getDuid(), mBinding.viewHeader.getContent());
                }
            }
        });
    }

    private void initList() {
        mAdapter = new WhiteListAdapter(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        mBinding.ryHostList.setLayoutManager(manager);
        mBinding.ryHostList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }

    /**
     * The value is read again from the intent extra "duid" on each call. It is null when the extra
     * is absent, and that null is then passed to every request.
     */
    @Override
    public String getDuid() {
        return getIntent().getStringExtra("duid");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position indexes the adapter's current data, which is the last list shown, so the site
        // sent is the one on the tapped row.
        if (view.getId() == R.id.tv_opt) {
            getViewModel().switchWhiteToBlack(getDuid(), mAdapter.getData().get(position));
        }
    }
}
