/*
 * Guard-list row for the outer home adapter: a vertical inner list of GuardItem rows with
 * dividers, a title bar, an empty-state text and a "more" icon. notifyData switches between the
 * list and the empty text and swaps the adapter's data; the outer adapter calls
 * setOnMoreClickListener on each bind so the icon can report clicks.
 */
package com.drabenex.panda.component.home.segment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lib.common.recycleview.RecyclerViewDivider;
import com.lib.common.utils.DisplayUtils;
import com.lib.core.BaseConstraintLayout;
import com.lib.core.BaseViewModel;
import com.lib.data.home.data.GuardItem;
import com.drabenex.panda.component.home.R;
import com.drabenex.panda.component.home.databinding.ChLayoutGuardListBinding;

import java.util.List;

public class HomeGuardListLayout extends BaseConstraintLayout<ChLayoutGuardListBinding, BaseViewModel> {

    private HomeGuardListAdapter mAdapter;
    private OnMoreClickListener mListener;

    public HomeGuardListLayout(Context context) {
        super(context);
    }

    public HomeGuardListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeGuardListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initialize() {
        mAdapter = new HomeGuardListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The inner list does not take nested scrolls, leaving scrolling to the outer list it sits
        // in.
        mBinding.ryHomeGuardList.setNestedScrollingEnabled(false);
        mBinding.ryHomeGuardList.setLayoutManager(layoutManager);
        RecyclerViewDivider itemDecoration = new RecyclerViewDivider(1, mContext.getResources().getColor(R.color.color_D9D9D9), DisplayUtils.dip2px(mContext, 1));
        itemDecoration.setStartIndex(1);
        itemDecoration.isDrawLast(false);
        mBinding.ryHomeGuardList.addItemDecoration(itemDecoration);
        mBinding.ryHomeGuardList.setAdapter(mAdapter);
        // The more icon reports onUsageMoreClick, not the record callback; clicks before a
        // listener is set are ignored.
        mBinding.ivMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onUsageMoreClick();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ch_layout_guard_list;
    }

    @Override
    protected String getViewTag() {
        return "layout/ch_layout_guard_list_0";
    }

    public void hideTitle(){
        mBinding.viewTop.setVisibility(GONE);
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        this.mListener = listener;
    }

    /**
     * On null or empty input only visibility changes, so the adapter keeps whatever items it
     * showed before.
     */
    public void notifyData(List<GuardItem> itemList) {
        if (null == itemList || itemList.isEmpty()) {
            mBinding.ryHomeGuardList.setVisibility(GONE);
            mBinding.tvEmpty.setVisibility(VISIBLE);
            return;
        }
        mBinding.ryHomeGuardList.setVisibility(VISIBLE);
        mBinding.tvEmpty.setVisibility(GONE);
        // setNewInstance replaces the adapter's data with the given list instance.
        mAdapter.setNewInstance(itemList);
    }
}
