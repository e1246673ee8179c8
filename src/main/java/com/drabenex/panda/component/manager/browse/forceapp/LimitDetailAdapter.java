/*
 * Binds each ForceAppBlackWhiteData to a row: the description's getCn() text becomes the name, and
 * tv_opt becomes a toggle whose label and selected state follow isForbid.
 */
package com.drabenex.panda.component.manager.browse.forceapp;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.data.rule.data.ForceAppBlackWhiteData;
import com.drabenex.panda.component.manager.R;

public class LimitDetailAdapter extends BaseQuickAdapter<ForceAppBlackWhiteData, BaseViewHolder> {

    public LimitDetailAdapter() {
        super(R.layout.cm_item_limit_detail_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForceAppBlackWhiteData item) {
        helper.setText(R.id.tv_name, item.getDesc().getCn());
        TextView optText = helper.getView(R.id.tv_opt);
        // A forbidden entry shows the allow label unselected, and any other entry shows the forbid
        // label selected, so the button names the action a tap will request.
        if (item.isForbid()) {
            optText.setSelected(false);
            optText.setText(R.string.common_string_allow);
        } else {
            optText.setSelected(true);
            optText.setText(R.string.common_string_forbid);
        }
    }
}
