/*
 * Shows the app list as a two-level tree: full-span category rows with app rows under them, each
 * kind drawn by its own node provider. getItemType maps each node class to a view type, and the
 * selection listener is passed on to the app-row provider.
 */
package com.drabenex.panda.component.manager.app.add;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.drabenex.panda.component.manager.app.add.model.AppListNode;
import com.drabenex.panda.component.manager.app.add.model.AppListNodeProvider;
import com.drabenex.panda.component.manager.app.add.model.AppRootNode;
import com.drabenex.panda.component.manager.app.add.model.AppRootNodeProvider;

import java.util.List;

public class AddAppAdapter extends BaseNodeAdapter {
    public interface OnNotifyClickListener {
        void onNotifyClick();
    }

    /**
     * getItemType returns these for root and app nodes; any other node class gets 0.
     */
    public static final int VIEW_NODE_ROOT_TYPE = 100;
    public static final int VIEW_NODE_LIST_TYPE = 101;

    /**
     * Kept so setOnNotifyClickListener can reach the app-row provider after construction.
     */
    private AppListNodeProvider mProvider;

    public AddAppAdapter() {
        addFullSpanNodeProvider(new AppRootNodeProvider());
        mProvider = new AppListNodeProvider();
        addNodeProvider(mProvider);
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> list, int position) {
        BaseNode node = list.get(position);
        if (node instanceof AppRootNode) {
            return VIEW_NODE_ROOT_TYPE;
        } else if (node instanceof AppListNode) {
            return VIEW_NODE_LIST_TYPE;
        }

        return 0;
    }

    public void setOnNotifyClickListener(OnNotifyClickListener onNotifyClickListener) {
        mProvider.setOnNotifyClickListener(onNotifyClickListener);
    }
}
