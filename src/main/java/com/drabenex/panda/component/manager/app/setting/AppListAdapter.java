/*
 * Binds each app id in the list to a row showing that app's name and icon, both looked up from the
 * shared data manager by id. The row's delete view is registered for child clicks so the hosting
 * screen can remove the entry.
 */
package com.drabenex.panda.component.manager.app.setting;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.utils.ImageLoader;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.drabenex.panda.component.manager.R;

public class AppListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private IDataManager mDataManager;

    public AppListAdapter() {
        super(R.layout.cm_item_app_setting_list);
        mDataManager = DataManager.getInstance();
        addChildClickViewIds(R.id.view_delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        String appId = item;
        // A null or empty name from the data manager falls back to the fixed placeholder label.
        String appName = TextUtils.isEmpty(mDataManager.getAppName(appId)) ? "未知应用" : mDataManager.getAppName(appId);
        helper.setText(R.id.tv_app_name, appName);
        String iconUrl = mDataManager.getAppIcon(appId);
        ImageLoader.loadImage((ImageView) helper.getView(R.id.iv_app_icon), iconUrl, R.mipmap.common_app_logo, R.mipmap.common_app_logo);
    }
}
