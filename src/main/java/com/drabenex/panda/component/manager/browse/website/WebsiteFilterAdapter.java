/*
 * Binds each ForceWebBean to a row: the display name, and tv_opt as a toggle whose label and
 * selected state follow isForbid.
 */
package com.drabenex.panda.component.manager.browse.website;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabenex.panda.component.manager.R;

public class WebsiteFilterAdapter extends BaseQuickAdapter<ForceWebBean, BaseViewHolder> {

    public WebsiteFilterAdapter() {
        super(R.layout.cm_item_website_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForceWebBean item) {
        helper.setText(R.id.tv_name, item.getForceName());
        TextView optText = helper.getView(R.id.tv_opt);
        // A forbidden category shows the allow label unselected, and any other shows the forbid
        // label selected, so the label names the action a tap will request.
        if (item.isForbid()) {
            optText.setSelected(false);
            optText.setText(R.string.common_string_allow);
        } else {
            optText.setSelected(true);
            optText.setText(R.string.common_string_forbid);
        }
    }
}
