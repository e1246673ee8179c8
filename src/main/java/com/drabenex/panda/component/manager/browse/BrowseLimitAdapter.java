/*
 * Renders each app key from the force-app map as a row, taking its name and icon from DataManager.
 */
package com.drabenex.panda.component.manager.browse;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.utils.ImageLoader;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.drabenex.panda.component.manager.R;

public class BrowseLimitAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    private IDataManager mDataManager;

    public BrowseLimitAdapter(){
        super(R.layout.cm_item_browse_limit_layout);
        mDataManager = DataManager.getInstance();
    }

    @Override
    protected void convert(BaseViewHolder helper,String appName) {
        // An empty or null name lookup shows the fixed unknown-app label; the name is looked up
        // twice.
        helper.setText(R.id.tv_app_name,TextUtils.isEmpty(mDataManager.getAppName(appName)) ? "未知应用" : mDataManager.getAppName(appName));
        String icon = mDataManager.getAppIcon(appName);
        // The app logo serves as both placeholder and error image, so a missing or failed icon
        // still shows a logo.
        ImageLoader.loadImage((ImageView) helper.getView(R.id.iv_app_icon),
                icon,
                R.mipmap.common_app_logo,
                R.mipmap.common_app_logo);
    }
}
