/*
 * Head row of the home list that shows either a membership tip or the child's app list and routes
 * taps accordingly. notifyAppList compares the service end time from the account-info service with
 * now: an expired membership sets the expired tip and stops; otherwise a non-empty app list fills
 * the horizontal grid and a device-and-count tip, and an empty list within 30 days of expiry shows
 * a renewal tip. The isExpire flag and mBean set there decide where a tap on the content view
 * goes.
 */
package com.drabenex.panda.component.home.segment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.cyvelor.api.KRouter;
import com.lib.common.utils.TimeUtils;
import com.lib.core.BaseConstraintLayout;
import com.lib.core.BaseViewModel;
import com.lib.data.home.HomeAppListBean;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.core.Servicer;
import com.drabenex.panda.component.home.R;
import com.drabenex.panda.component.home.databinding.ChLayoutHomeListHeadBinding;

public class HomeListHeadLayout extends BaseConstraintLayout<ChLayoutHomeListHeadBinding, BaseViewModel> {

    private HomeAppListAdapter mAdapter;
    private HomeAppListBean mBean;
    /**
     * When true a tap opens the payment web page; set both for an expired and a near-expiry
     * membership.
     */
    private boolean isExpire;

    public HomeListHeadLayout(Context context) {
        super(context);
    }

    public HomeListHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeListHeadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ch_layout_home_list_head;
    }

    @Override
    protected void initialize() {
        mAdapter = new HomeAppListAdapter();
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(mContext);
        layoutManager.setScrollEnabled(false);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mBinding.ryAppList.setLayoutManager(layoutManager);
        mBinding.ryAppList.setAdapter(mAdapter);
        ((SimpleItemAnimator)mBinding.ryAppList.getItemAnimator()).setSupportsChangeAnimations(false);
        // With isExpire false and no bean ever stored, a tap does nothing.
        mBinding.viewContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExpire) {
                    String url = "https://www.app-vendor.example/sd/discount/index.html?source=yellowTips&t=";
                    // The current time is appended as the t parameter, so each opened URL differs.
                    url = url + System.currentTimeMillis();
                    KRouter.getInstance().build("common/webView")
                            .withString("url",url)
                            .withString("title", getResources().getString(R.string.ce_me_pay))
                            .go();
                } else if (null != mBean) {
                    KRouter.getInstance().build("page/appManager")
                            .withString("duid", mBean.getDuid())
                            .withInt("index", 2)
                            .go();
                }
            }
        });
    }

    public void notifyAppList(HomeAppListBean bean) {
        Servicer.getInstance().getService(IAccountInfoApi.class).getPurchaseCount();
        String endTime = Servicer.getInstance().getService(IAccountInfoApi.class).getServiceTime();
        long endTimeLong = TimeUtils.formatTimeToMillis(endTime);
        long now = System.currentTimeMillis();
        boolean isFull =(null != bean) && (null != bean.getAppItems()) && (!bean.getAppItems().isEmpty());
        boolean isExpireTime = endTimeLong < now;
        // Whole days left, rounded down from the millisecond gap divided by a day's milliseconds;
        // e.g. 36 hours left gives 1.5, so 1 day.
        int leftDays = (int)Math.floor((endTimeLong - now) * 1.0 / 86400000);
        boolean isNearExpireTime = leftDays <= 30;
        // Expiry takes precedence over everything else, and mBean keeps the bean from an earlier
        // call, but the tap still goes to payment since isExpire is true.
        if (isExpireTime) {
            mBinding.tvHeadTipName.setText("会员已到期，请及时续费");
            isExpire = true;
            return;
        }

        // Only a non-empty app list replaces mBean and the grid; the near-expiry tip is shown only
        // when the list is empty.
        if (isFull) {
            isExpire = false;
            mBean = bean;
            if (null != bean && bean.getAppItems() != null) {
                mAdapter.setNewInstance(bean.getAppItems());
                String deviceName = Servicer.getInstance().getService(IAccountInfoApi.class)
                        .getDeviceName(bean.getDuid());
                String text = getResources().getString(R.string.ch_home_segment_list_home_tip, deviceName, "" + bean.getAppItems().size());
                mBinding.tvHeadTipName.setText(text);
            } else {
                mBinding.viewRoot.setVisibility(GONE);
            }
        } else if(isNearExpireTime) {
            mBinding.tvHeadTipName.setText("会员还有" + leftDays + "天到期，为了不影响孩子的守护请及时续费");
            isExpire = true;
        }
    }

    @Override
    protected String getViewTag() {
        return "layout/ch_layout_home_list_head_0";
    }
}
