/*
 * Shows one blacklisted host per row with an allow button on each.
 */
package com.drabenex.panda.component.manager.browse.blacklist;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabenex.panda.component.manager.R;

public class BlackListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    public BlackListAdapter(Context context){
        super(R.layout.cm_item_limit_detail_layout);
        this.mContext = context;
        // Registering tv_opt routes its taps to the listener's onItemChildClick, where the
        // activity moves that host to the whitelist.
        addChildClickViewIds(R.id.tv_opt);
    }

    @Override
    protected void convert(BaseViewHolder helper, String host) {
        helper.setText(R.id.tv_name,host);
        // The button reads as allow because tapping it moves the host off the blacklist.
        helper.setText(R.id.tv_opt,mContext.getResources().getString(R.string.common_string_allow));
    }
}
