/*
 * Shows one GuardGroup as a header with its title above either a vertical list of its items or a
 * single empty-state text. initialize wires the list's layout manager, divider and
 * GuardItemAdapter once. After that, notifyData fills the title and switches between list and
 * empty text, and hideTitle toggles the header. GuardListAdapter calls notifyData and hideTitle
 * for each recycled row, so every call must fully reset the visibility it touches.
 */
package com.drabenex.panda.component.guard.list;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lib.common.recycleview.RecyclerViewDivider;
import com.lib.common.utils.DisplayUtils;
import com.lib.core.BaseConstraintLayout;
import com.lib.core.BaseViewModel;
import com.lib.data.home.data.GuardGroup;
import com.drabenex.panda.component.guard.R;
import com.drabenex.panda.component.guard.databinding.CgLayoutGuardGroupBinding;

/**
 * 守护任务列表容器控件
 */
public class GuardGroupLayout extends BaseConstraintLayout<CgLayoutGuardGroupBinding, BaseViewModel> {

    private GuardItemAdapter mGuardItemAdapter;

    public GuardGroupLayout(@NonNull Context context) {
        super(context);
    }

    public GuardGroupLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GuardGroupLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initialize() {
        // The adapter is kept so later notifyData calls can swap its data without rebuilding the
        // list.
        mGuardItemAdapter = new GuardItemAdapter(mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.ryGuardList.setLayoutManager(linearLayoutManager);
        // Divider lines are drawn in R.color.color_D9D9D9, one dip thick, converted to pixels for
        // the screen density.
        RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider(LinearLayoutManager.VERTICAL,
                mContext.getResources().getColor(R.color.color_D9D9D9), DisplayUtils.dip2px(mContext, 1.0F));
        recyclerViewDivider.setStartIndex(1);
        mBinding.ryGuardList.addItemDecoration(recyclerViewDivider);
        mBinding.ryGuardList.setAdapter(mGuardItemAdapter);
    }

    /**
     * 判断是否隐藏上方分组标题！
     */
    public void hideTitle(boolean isHide) {
        mBinding.guardGroupHead.setVisibility(isHide ? GONE : VISIBLE);
    }

    /**
     * 页面更新数据
     */
    public void notifyData(GuardGroup guardGroup) {
        // A null group leaves the title, list and empty text as they were.
        if (null == guardGroup) return;
        //设置名称
        mBinding.tvGuardName.setText(guardGroup.getTitle());
        //设置数据列表
        if (null == guardGroup.getGuardItems() || guardGroup.getGuardItems().isEmpty()) {
            showEmptyLayout(guardGroup);
            return;
        }
        // Both visibilities are reset because a recycled layout may still be in the empty state
        // from an earlier group.
        mBinding.tvEmptyTip.setVisibility(GONE);
        mBinding.ryGuardList.setVisibility(VISIBLE);
        mGuardItemAdapter.setNewInstance(guardGroup.getGuardItems());
    }

    /**
     * 显示空缺页！
     */
    private void showEmptyLayout(GuardGroup guardGroup) {
        // Stays empty for any guard type other than 100 or 101, so the tip then shows blank text.
        String emptyTip = "";
        switch (guardGroup.getGuardType()) {
            case 100:
                emptyTip = getResources().getString(R.string.cg_guard_ing_empty_tip);
                break;
            case 101:
                emptyTip = getResources().getString(R.string.cg_guard_soon_empty_tip);
                break;
        }
        //无数据标签显示
        mBinding.tvEmptyTip.setVisibility(VISIBLE);
        mBinding.ryGuardList.setVisibility(GONE);
        mBinding.tvEmptyTip.setText(emptyTip);
    }

    @Override
    protected String getViewTag() {
        return "layout/cg_layout_guard_group_0";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cg_layout_guard_group;
    }
}
