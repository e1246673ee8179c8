/*
 * Shows one row per package name, with the app name and icon looked up through the DataManager
 * singleton and the bundled app logo used when no icon is known.
 */
package com.drabenex.panda.component.manager.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.utils.ImageLoader;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.drabenex.panda.component.manager.R;

public class StudyAppListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private IDataManager mDataManager;

    public StudyAppListAdapter(Context context) {
        super(R.layout.cm_item_app_list_layout);
        this.mDataManager = DataManager.getInstance();
    }

    @Override
    protected void convert(BaseViewHolder holder, String packageName) {
        String appName = mDataManager.getAppName(packageName);
        holder.setText(R.id.tv_app_name, appName);
        String appIcon = mDataManager.getAppIcon(packageName);
        // A null or empty icon string skips the image loader; otherwise the loader gets the logo
        // as both the placeholder and the error image.
        if (!TextUtils.isEmpty(appIcon)) {
            ImageView imageView = holder.getView(R.id.iv_app_icon);
            ImageLoader.loadImage(imageView, appIcon, R.mipmap.common_app_logo, R.mipmap.common_app_logo);
        } else {
            // The logo is set explicitly so that a reused holder does not keep the previous app's
            // icon.
            holder.setImageResource(R.id.iv_app_icon, R.mipmap.common_app_logo);
        }
    }
}
