/*
 * A horizontal device list that builds its own DevicesAdapter and DevicesItemDecoration. Callers
 * pass devices in through notifyDeviceList, read the current choice, or register a selection
 * listener, and each of these calls goes to the adapter.
 */
package com.lib.widgets.devices;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.service.common.IDevice;

import java.util.List;

public class DevicesRecycleView extends RecyclerView {

    private Context mContext;
    private DevicesAdapter mAdapter;

    public DevicesRecycleView(Context context) {
        super(context);
        initView(context);
    }

    public DevicesRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DevicesRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
        mAdapter = new DevicesAdapter(mContext);
        // The decoration reads its item count from this same adapter, which keeps its spacing in
        // step with the rows shown.
        addItemDecoration(new DevicesItemDecoration(mContext, mAdapter));
        setAdapter(mAdapter);
    }

    public IDevice getCurrentDevice() {
        if (mAdapter != null) {
            return mAdapter.getSelectDevice();
        }
        return null;
    }

    public void setDeviceSelectedListener(IDeviceSelectedListener listener) {
        if (mAdapter != null) {
            mAdapter.setDeviceSelectedListener(listener);
        }
    }

    public void setSelectPosition(int selectPosition) {
        mAdapter.setSelectPosition(selectPosition);
    }

    public void notifyDeviceList(List<IDevice> list) {
        mAdapter.notifyDeviceList(list);
        // The list is hidden when it is null, empty or holds one device, and shown only for two or
        // more devices.
        if (list == null || list.size() < 2) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

}
