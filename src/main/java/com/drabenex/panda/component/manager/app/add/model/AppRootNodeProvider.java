/*
 * Renders category header rows of the app tree, labelling each with the category name of its
 * AppBean data, and expands or collapses the clicked row's children.
 */
package com.drabenex.panda.component.manager.app.add.model;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.app.add.api.response.AppListData;

public class AppRootNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // Must differ from the app row provider's 101; the adapter picks a provider by this type.
        return 100;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cm_item_app_root_node;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        AppRootNode node = (AppRootNode) baseNode;
        baseViewHolder.setText(R.id.tv_name, ((AppListData.AppBean) node.getData()).getCategoryName());
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        getAdapter().expandOrCollapse(position);
    }
}
