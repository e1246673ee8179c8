/*
 * Binds each package id in the list to a row showing that app's name and icon, both looked up
 * through DataManager.
 */
package com.drabenex.panda.component.manager.study.usable;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.utils.ImageLoader;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.drabenex.panda.component.manager.R;

public class UsableAppListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;
    private IDataManager mDataManager;

    public UsableAppListAdapter(Context context) {
        super(R.layout.cm_item_usable_app_list);
        mContext = context;
        mDataManager = DataManager.getInstance();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String packageId) {
        baseViewHolder.setText(R.id.tv_app_name, mDataManager.getAppName(packageId));
        String appIcon = mDataManager.getAppIcon(packageId);
        ImageLoader.loadImage((ImageView) baseViewHolder.getView(R.id.iv_app_icon), appIcon, R.mipmap.common_app_logo, R.mipmap.common_app_logo);
    }

}
