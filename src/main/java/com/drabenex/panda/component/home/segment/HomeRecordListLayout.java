/*
 * Record-list row for the outer home adapter: a vertical inner list of UsageItem rows under a
 * header with the device name and day, plus an empty-state text, a title bar and a "more" icon.
 * notifyData fills the header from the first item and passes the backup name map to the inner
 * adapter before its data; the outer adapter calls showTitle/hideTitle and
 * addFooterMoreView/clearFooterMoreView after each bind according to the row's position.
 */
package com.drabenex.panda.component.home.segment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lib.common.recycleview.RecyclerViewDivider;
import com.lib.common.utils.DisplayUtils;
import com.lib.common.utils.TimeUtils;
import com.lib.core.BaseConstraintLayout;
import com.lib.core.BaseViewModel;
import com.lib.data.usage.data.UsageItem;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.core.Servicer;
import com.drabenex.panda.component.home.R;
import com.drabenex.panda.component.home.databinding.ChLayoutRecordListBinding;

import java.util.List;
import java.util.Map;

public class HomeRecordListLayout extends BaseConstraintLayout<ChLayoutRecordListBinding, BaseViewModel> {

    private HomeRecordListAdapter mAdapter;
    private IAccountInfoApi mAccountInfoApi;
    private OnMoreClickListener mListener;

    public HomeRecordListLayout(Context context) {
        super(context);
    }

    public HomeRecordListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeRecordListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initialize() {
        // notifyData reads this service, so initialize must have run before data arrives.
        mAccountInfoApi = Servicer.getInstance().getService(IAccountInfoApi.class);
        mAdapter = new HomeRecordListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.ryHomeRecordList.setNestedScrollingEnabled(false);
        mBinding.ryHomeRecordList.setLayoutManager(layoutManager);
        RecyclerViewDivider itemDecoration = new RecyclerViewDivider(1, mContext.getResources().getColor(R.color.color_D9D9D9), DisplayUtils.dip2px(mContext, 1));
        itemDecoration.setStartIndex(1);
        itemDecoration.isDrawLast(false);
        mBinding.ryHomeRecordList.addItemDecoration(itemDecoration);
        mBinding.ryHomeRecordList.setAdapter(mAdapter);
        // Both this icon and the footer view report onRecordMoreClick; clicks before a listener is
        // set are ignored.
        mBinding.ivMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onRecordMoreClick();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ch_layout_record_list;
    }

    @Override
    protected String getViewTag() {
        return "layout/ch_layout_record_list_0";
    }

    public void showTitle(){
        mBinding.viewTop.setVisibility(VISIBLE);
    }

    public void hideTitle(){
        mBinding.viewTop.setVisibility(GONE);
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        this.mListener = listener;
    }

    public void notifyData(List<UsageItem> itemList, Map<String, String> backupNameMap) {
        // The empty state also hides the device name and day, since they come from the first item.
        if (null == itemList || itemList.isEmpty()) {
            mBinding.ryHomeRecordList.setVisibility(GONE);
            mBinding.tvDeviceName.setVisibility(GONE);
            mBinding.tvRecordTime.setVisibility(GONE);
            mBinding.tvEmpty.setVisibility(VISIBLE);
            return;
        }
        mBinding.ryHomeRecordList.setVisibility(VISIBLE);
        mBinding.tvDeviceName.setVisibility(VISIBLE);
        mBinding.tvRecordTime.setVisibility(VISIBLE);
        mBinding.tvEmpty.setVisibility(GONE);

        // Device name and day come from the first item only, so the header reflects whichever
        // entry is first in the list.
        mBinding.tvDeviceName.setText(mAccountInfoApi.getDeviceName(itemList.get(0).getDuid()));
        mBinding.tvRecordTime.setText(TimeUtils.formatMillToDay(itemList.get(0).getFirstTimeStamp()));
        // The map is set before the data so the binds this triggers already use it.
        mAdapter.setBackupNameMap(backupNameMap);
        mAdapter.setNewInstance(itemList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * A new footer view is built on each call; all footers are removed first so repeated binds of
     * the same row keep one footer.
     */
    public void addFooterMoreView() {

        MoreViewLayout viewLayout = new MoreViewLayout(mContext);
        viewLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onRecordMoreClick();
                }
            }
        });
        mAdapter.removeAllFooterView();
        mAdapter.addFooterView(viewLayout);
    }

    /**
     * Used for record rows that are not last, so a recycled view drops a footer it got as the last
     * row.
     */
    public void clearFooterMoreView() {
        mAdapter.removeAllFooterView();
    }
}
