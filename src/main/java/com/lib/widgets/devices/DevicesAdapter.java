/*
 * Holds a list of devices and one selected index, and shows each device as a name label in its own
 * row. notifyDeviceList replaces the list, and onBindViewHolder marks the row whose position
 * equals the selected index. A tap on a row moves the selection there, redraws every row and
 * passes the chosen device to the registered listener. Each row keeps the position it was last
 * bound to, so its click handler knows which device it shows.
 */
package com.lib.widgets.devices;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.service.common.IDevice;
import com.lib.widgets.R;

import java.util.ArrayList;
import java.util.List;

public class DevicesAdapter extends RecyclerView.Adapter<DevicesAdapter.DeviceItemViewHolder> {

    private Context mContext;
    private List<IDevice> mDevicesItemList;
    /**
     * Index into mDevicesItemList of the highlighted row. It starts at 0, so the first device
     * counts as selected until another is picked.
     */
    private int mSelectPosition = 0;
    private IDeviceSelectedListener mListener;

    public DevicesAdapter(Context context) {
        mContext = context;
        mDevicesItemList = new ArrayList<>();
    }

    @NonNull
    @Override
    public DeviceItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DeviceItemViewHolder(mContext, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceItemViewHolder holder, int position) {
        holder.onBindView(mDevicesItemList.get(position), position == mSelectPosition, position);
    }

    @Override
    public int getItemCount() {
        return mDevicesItemList != null ? mDevicesItemList.size() : 0;
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * affect it. A null list empties the adapter. The selected index is kept unless it falls
     * past the end of the new list, in which case it goes back to 0.
     */
    public void notifyDeviceList(List<IDevice> list) {
        mDevicesItemList.clear();
        if (list != null) {
            mDevicesItemList.addAll(list);
        }
        if (mSelectPosition >= mDevicesItemList.size()) {
            mSelectPosition = 0;
        }
        notifyDataSetChanged();
    }

    public IDevice getSelectDevice() {
        if (mDevicesItemList != null && !mDevicesItemList.isEmpty()) {
            return mDevicesItemList.get(mSelectPosition);
        }
        return null;
    }

    public void setDeviceSelectedListener(IDeviceSelectedListener listener) {
        mListener = listener;
    }

    public void setSelectPosition(int selectPosition) {
        mSelectPosition = selectPosition;
        // All rows are rebound because both the previously selected row and the newly selected row
        // have to change their selected state.
        notifyDataSetChanged();
    }

    public class DeviceItemViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvDeviceName;
        private int mPosition;

        public DeviceItemViewHolder(Context context, ViewGroup parent) {
            super(LayoutInflater.from(context).inflate(R.layout.item_device_layout, parent, false));
            mTvDeviceName = itemView.findViewById(R.id.tv_device_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mPosition is the position from the latest onBindView, so the tap selects
                    // whichever device this row currently shows.
                    mSelectPosition = mPosition;
                    notifyDataSetChanged();
                    if (mListener != null) {
                        mListener.onDevicesSelected(mDevicesItemList.get(mSelectPosition));
                    }
                }
            });
        }

        public void onBindView(IDevice item, boolean isSelected, int position) {
            mTvDeviceName.setText(item.getDevName());
            // The selected flag comes from comparing this row's position with the adapter's
            // selected index.
            mTvDeviceName.setSelected(isSelected);
            mPosition = position;
        }
    }

}
