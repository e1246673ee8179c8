/*
 * Banner adapter that turns each IDevice into a page showing the device's name. onCreateHolder
 * inflates item_common_head_user for each page, and the nested holder finds the name TextView
 * once. onBindView then passes the device at a position to that holder, which writes getDevName
 * into the text.
 */
package com.lib.widgets.head;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.service.common.IDevice;
import com.lib.widgets.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HeadUserAdapter extends BannerAdapter<IDevice, HeadUserAdapter.BannerViewHolder> {

    private Context mContext;

    /**
     * datas may be null, as CommonHeadLayout passes it; the list goes to BannerAdapter unchanged,
     * and mContext is used only for inflation.
     */
    public HeadUserAdapter(Context context, List<IDevice> datas) {
        super(datas);
        this.mContext = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_common_head_user, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, IDevice data, int position, int size) {
        holder.onBindView(data);
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvDeviceName;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvDeviceName = itemView.findViewById(R.id.tv_device_name);
        }

        public void onBindView(IDevice device) {
            mTvDeviceName.setText(device.getDevName());
        }
    }
}
