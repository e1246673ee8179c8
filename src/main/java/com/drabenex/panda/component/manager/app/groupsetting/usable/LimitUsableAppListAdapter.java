/*
 * Binds each package id string to one row of `cm_item_usable_app_list`. For each id it looks up
 * the app name and icon URL from the shared `DataManager`, sets the name text, and loads the icon
 * image.
 */
package com.drabenex.panda.component.manager.app.groupsetting.usable;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.utils.ImageLoader;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.drabenex.panda.component.manager.R;

public class LimitUsableAppListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private IDataManager mDataManager;
    private Context mContext;

    public LimitUsableAppListAdapter(Context context) {
        super(R.layout.cm_item_usable_app_list);
        mContext = context;
        mDataManager = DataManager.getInstance();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        {
            String appName = mDataManager.getAppName(item);
            String iconUrl = mDataManager.getAppIcon(item);

            helper.setText(R.id.tv_app_name, appName);

            final ImageView ivPic = helper.getView(R.id.iv_app_icon);

            // The app logo mipmap is given twice, as both the placeholder and the error image, so
            // a row never shows an empty icon slot.
            ImageLoader.loadImage(ivPic, iconUrl, R.mipmap.common_app_logo
                    , R.mipmap.common_app_logo);
        }
    }
}
