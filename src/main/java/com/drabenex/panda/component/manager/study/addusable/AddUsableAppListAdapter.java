/*
 * Renders each AppItem as a row with its name, an icon looked up by package id, and a marker
 * driven by a private copy of the selected ids. The diff callback treats two items as the same,
 * with equal contents, whenever their package ids match. As a result setDiffNewData only reflects
 * insertions, removals and moves, and selection changes need setAppList followed by an explicit
 * refresh.
 */
package com.drabenex.panda.component.manager.study.addusable;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.utils.ImageLoader;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.lib.data.app.data.AppItem;
import com.drabenex.panda.component.manager.R;

import java.util.ArrayList;
import java.util.List;

public class AddUsableAppListAdapter extends BaseQuickAdapter<AppItem, BaseViewHolder> {

    /**
     * Never null. It is replaced only through setAppList, which copies the caller's ids.
     */
    private List<String> mAppList = new ArrayList<>();
    private IDataManager mDataManager;

    public AddUsableAppListAdapter(Context context) {
        super(R.layout.cm_item_add_usable_app_list);
        mDataManager = DataManager.getInstance();
        setDiffCallback(new DiffUtil.ItemCallback<AppItem>() {

            @Override
            public boolean areItemsTheSame(AppItem oldItem, AppItem newItem) {
                return oldItem.getPackageId().equals(newItem.getPackageId());
            }

            @Override
            public boolean areContentsTheSame(AppItem oldItem, AppItem newItem) {
                // Contents are compared by package id alone, so a changed name or selection never
                // triggers a row rebind through diffing.
                return oldItem.getPackageId().equals(newItem.getPackageId());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, AppItem appItem) {
        holder.setText(R.id.tv_app_name, appItem.getPackageName());
        String appIcon = mDataManager.getAppIcon(appItem.getPackageId());
        // The app logo is used both while the icon loads and when it fails.
        ImageLoader.loadImage((ImageView) holder.getView(R.id.iv_app_icon), appIcon,
                R.mipmap.common_app_logo,
                R.mipmap.common_app_logo);
        ((ImageView) holder.getView(R.id.iv_status)).setSelected(mAppList.contains(appItem.getPackageId()));
    }

    /**
     * Clears first, so a null argument leaves every row unselected.
     */
    public void setAppList(List<String> selectList) {
        mAppList.clear();
        if (selectList != null) {
            mAppList.addAll(selectList);
        }
    }
}
