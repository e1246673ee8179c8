/*
 * Renders and toggles one selectable app row in a node-tree list. convert fills the name,
 * selection state and icon from the node's AppBean, and onClick flips the node's selection,
 * redraws the list and then tells the registered listener. Icons come from the shared DataManager,
 * looked up by package id.
 */
package com.drabenex.panda.component.manager.app.add.model;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.utils.ImageLoader;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.app.add.AddAppAdapter;
import com.drabenex.panda.component.manager.app.add.api.response.AppListData;

public class AppListNodeProvider extends BaseNodeProvider {

    private AddAppAdapter.OnNotifyClickListener mListener;

    private IDataManager mDataManager;

    public AppListNodeProvider() {
        super();
        mDataManager = DataManager.getInstance();
    }

    @Override
    public int getItemViewType() {
        // Must differ from the category provider's 100 so the adapter can tell app rows from
        // category rows.
        return 101;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cm_item_app_list_node;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        AppListNode node = (AppListNode) baseNode;
        // The row title shows the bean's package name field; node data must be an AppBean or the
        // cast throws ClassCastException.
        baseViewHolder.setText(R.id.tv_app_name, ((AppListData.AppBean) node.getData()).getPackageName());
        baseViewHolder.getView(R.id.iv_status).setSelected(node.isSelected());
        String url = mDataManager.getAppIcon(((AppListData.AppBean) node.getData()).getPackageId());
        ImageLoader.loadImage((ImageView) baseViewHolder.getView(R.id.iv_app_icon), url,
                R.mipmap.common_app_logo, R.mipmap.common_app_logo);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        AppListNode node = (AppListNode) data;
        // Toggling before notifying lets the listener read the new selection state; the whole
        // adapter is refreshed rather than one row.
        node.setSelected(!node.isSelected());
        getAdapter().notifyDataSetChanged();
        if (mListener != null) {
            mListener.onNotifyClick();
        }
    }

    public void setOnNotifyClickListener(AddAppAdapter.OnNotifyClickListener listener) {
        mListener = listener;
    }
}
