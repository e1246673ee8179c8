/*
 * Binds each order to a list row: a title, the purchase date and a negative price line.
 */
package com.drabenex.panda.component.me.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.utils.TimeUtils;
import com.drabenex.panda.component.me.order.model.OrderListResponse;
import com.drabenex.panda.me.R;

public class OrderListAdapter extends BaseQuickAdapter<OrderListResponse.OrderBean, BaseViewHolder> {

    public OrderListAdapter() {
        super(R.layout.ce_item_order_list);
    }


    @Override
    protected void convert(BaseViewHolder vh, OrderListResponse.OrderBean orderBean) {
        // The title falls back to the platform when there is no source name.
        if (orderBean.getSrcName() != null) {
            vh.setText(R.id.tv_order_title, orderBean.getSrcName().getCn());
        } else {
            vh.setText(R.id.tv_order_title, orderBean.getPlatform());
        }
        vh.setText(R.id.tv_order_time, "购买日期：" + TimeUtils.formatMillToYYYYMMdd(orderBean.getPurchaseTime()));
        // The amount normally gets a "¥" put in front. For example, "12.00" with pay way "X" gives
        // "-¥12.00 X". An amount that already contains "¥", such as "¥12.00", is used as it is,
        // which gives the same text without a doubled sign.
        String defaultPrice = "-" + "¥" + orderBean.getTotalAmount() + " " + orderBean.getPayWay();
        String price = defaultPrice;

        if (orderBean.getTotalAmount().contains("¥")) {
            price = "-" + orderBean.getTotalAmount() + " " + orderBean.getPayWay();
        }
        vh.setText(R.id.tv_price, price);

    }
}
