/*
 * Binds each AppItem to an icon row: the icon is looked up by package id through the shared
 * DataManager and loaded into iv_icon, with the common app logo as both placeholder and error
 * image.
 */
package com.drabenex.panda.component.home.segment;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.utils.ImageLoader;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.lib.data.app.data.AppItem;
import com.drabenex.panda.component.home.R;

public class HomeAppListAdapter extends BaseQuickAdapter<AppItem, BaseViewHolder> {
    private IDataManager mDataManager;


    public HomeAppListAdapter() {
        super(R.layout.ch_item_home_app_list);
        mDataManager = DataManager.getInstance();
    }

    @Override
    protected void convert(BaseViewHolder helper, AppItem item) {
        String icon= mDataManager.getAppIcon(item.getPackageId());
        ImageLoader.loadImage((ImageView)helper.getView(R.id.iv_icon), icon, R.mipmap.common_app_logo, R.mipmap.common_app_logo);
    }
}
