/*
 * Shows the account's devices as a swipeable banner with a rectangle indicator, or a tappable
 * empty-state text when there are none. initialize inflates the layout, wires the adapter and
 * listeners, and ends with refreshDeviceList. refreshDeviceList pulls the list from the account
 * service and switches which of the two views is visible. Page selection is reported through
 * OnDeviceChangeListener with the device resolved by getCurrentDevice, so a listener must be set
 * before swiping to receive changes.
 */
package com.lib.widgets.head;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyvelor.api.KRouter;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.common.IDevice;
import com.lib.service.core.Servicer;
import com.lib.widgets.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

/**
 * @description: ：通用界面头部布局
 */
public class CommonHeadLayout extends ConstraintLayout {

    private Context mContext;
    private View mRootView;

    private Banner mBanner;
    private TextView mTvEmptyDevices;
    private HeadUserAdapter mAdapter;

    public CommonHeadLayout(@NonNull Context context) {
        super(context);
        initialize(context);
    }

    public CommonHeadLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public CommonHeadLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * Run from each constructor after super(...), so an override in a subclass runs before that
     * subclass's own field initializers.
     */
    protected void initialize(Context context) {
        mContext = context;
        mRootView = inflate(context, R.layout.layout_common_head, this);
        mBanner = mRootView.findViewById(R.id.banner_head);
        mTvEmptyDevices = mRootView.findViewById(R.id.tv_empty_devices);

        // The adapter starts with no data; refreshDeviceList supplies the list at the end of this
        // method.
        mAdapter = new HeadUserAdapter(mContext, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBanner.setAdapter(mAdapter)
                .setIndicator(new RectangleIndicator(mContext));

        // Only page selection is used here; the two scroll callbacks are left empty.
        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mListener != null) {
                    // Reports the device now on screen, looked up by page index through
                    // getCurrentDevice.
                    mListener.onDeviceChange(getCurrentDevice());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Tapping the empty-state text opens the main/bindDevices route through KRouter.
        mTvEmptyDevices.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                KRouter.getInstance().build("main/bindDevices").go();
            }
        });
        // Runs last so the banner, text view and adapter above already exist before visibility and
        // data are set.
        refreshDeviceList();
    }

    /**
     * 刷新设备列表
     */
    public void refreshDeviceList() {
        List<IDevice> deviceList = Servicer.getInstance().getService(IAccountInfoApi.class).getDeviceList();
        // A null or empty list hides the banner and shows the empty text; the adapter is not given
        // new data in this branch.
        if (deviceList == null || deviceList.isEmpty()) {
            mBanner.setVisibility(GONE);
            mTvEmptyDevices.setVisibility(VISIBLE);
        } else {
            mBanner.setVisibility(VISIBLE);
            mTvEmptyDevices.setVisibility(GONE);
            mAdapter.setDatas(deviceList);
        }
    }

    /**
     * 获取当前显示的设备
     */
    public IDevice getCurrentDevice() {
        IDevice currentDevice = null;
        // Returns null when the adapter has no items; otherwise the banner's current item index is
        // passed to the adapter's getData.
        if (mAdapter != null && mAdapter.getItemCount() != 0) {
            currentDevice = mAdapter.getData(mBanner.getCurrentItem());
        }
        return currentDevice;
    }

    /**
     * Holds a single receiver: setting a new one replaces the old, and setting null stops
     * notifications.
     */
    private OnDeviceChangeListener mListener;

    public void setOnDeviceChangeListener(OnDeviceChangeListener listener) {
        this.mListener = listener;
    }

    public interface OnDeviceChangeListener {
        void onDeviceChange(IDevice currentDevice);
    }
}
