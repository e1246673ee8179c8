/*
 * Binds each white-listed site string to one row: the site name in tv_name, and a tv_opt button
 * with the forbid label and the f7a422 shape background.
 */
package com.drabenex.panda.component.manager.browse.whitelist;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabenex.panda.component.manager.R;

public class WhiteListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    public WhiteListAdapter(Context context) {
        super(R.layout.cm_item_limit_detail_layout);
        mContext = context;
        // Registering tv_opt is what routes its clicks to the activity's onItemChildClick along
        // with the row position.
        addChildClickViewIds(R.id.tv_opt);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        holder.setText(R.id.tv_name, s);
        holder.setText(R.id.tv_opt, mContext.getResources().getString(R.string.common_string_forbid));
        holder.setBackgroundResource(R.id.tv_opt, R.drawable.ce_shape_f7a422_rudis_max);
    }
}
