/*
 * Custom view that shows one group of app usage records: a header time and a vertical list of
 * items. initialize wires the inner RecyclerView to a SuperviseItemAdapter with a one-pixel-high
 * gray divider. notifyData then fills the header from the first record and gives the name map and
 * records to the adapter. notifyData relies on initialize having already created the adapter and
 * set up the binding.
 */
package com.drabenex.panda.component.supervise.list;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lib.common.recycleview.RecyclerViewDivider;
import com.lib.common.utils.DisplayUtils;
import com.lib.common.utils.TimeUtils;
import com.lib.core.BaseConstraintLayout;
import com.lib.core.BaseViewModel;
import com.lib.data.usage.data.UsageItem;
import com.drabenex.panda.component.supervise.R;
import com.drabenex.panda.component.supervise.databinding.CsLayoutSuperviseGroupBinding;

import java.util.List;
import java.util.Map;

public class SuperviseGroupLayout extends BaseConstraintLayout<CsLayoutSuperviseGroupBinding, BaseViewModel> {
    private SuperviseItemAdapter mGuardItemAdapter;

    public SuperviseGroupLayout(Context context) {
        super(context);
    }

    public SuperviseGroupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperviseGroupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initialize() {
        // The adapter is created here and reused by every later notifyData call on this view.
        mGuardItemAdapter = new SuperviseItemAdapter(mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rySuperviseList.setLayoutManager(linearLayoutManager);
        // The divider is drawn in color_D9D9D9, and its thickness is 1 dp converted to pixels for
        // the current display.
        RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider(LinearLayoutManager.VERTICAL,
                mContext.getResources().getColor(R.color.color_D9D9D9), DisplayUtils.dip2px(mContext, 1.0F));
        recyclerViewDivider.setStartIndex(1);
        mBinding.rySuperviseList.addItemDecoration(recyclerViewDivider);
        mBinding.rySuperviseList.setAdapter(mGuardItemAdapter);
    }

    /**
     * For null or empty data the header text is left as it was, but the adapter still receives the
     * data.
     */
    public void notifyData(List<UsageItem> data, Map<String, String> backupNameMap){
        if(data != null && !data.isEmpty()){
            // The header uses only the first record's first timestamp, formatted as a day.
            mBinding.tvTime.setText(TimeUtils.formatMillToDay(data.get(0).getFirstTimeStamp()));
        }
        // The name map is set before the new list is handed over, so rows bound during the refresh
        // can already use it.
        mGuardItemAdapter.setBackupNameMap(backupNameMap);
        mGuardItemAdapter.setNewInstance(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cs_layout_supervise_group;
    }

    @Override
    protected String getViewTag() {
        // The tag follows the "layout/<name>_0" form that data binding checks when it binds this
        // layout.
        return "layout/cs_layout_supervise_group_0";
    }
}
