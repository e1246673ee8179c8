/*
 * Holds an order-history reply: a list of OrderBean entries, each with a product name held in
 * SrcNameBean, a platform, a purchase time, a total amount and a payment way. All three classes
 * are Serializable with fixed serialVersionUIDs, and they expose getters only.
 */
package com.drabenex.panda.component.me.order.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server reply to /api/store/order/get: the account's orders.
 */
public class OrderListResponse implements Serializable {

    /**
     * Fixed, so serialized instances stay readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 4460851327645069431L;
    private List<OrderBean> order;

    /**
     * Null unless something has filled the field, so check it before iterating.
     */
    public List<OrderBean> getOrder() {
        return order;
    }

    public static class OrderBean implements Serializable {

        private static final long serialVersionUID = -2310478541238127764L;
        private SrcNameBean srcName;
        private String platform;
        /**
         * Purchase time in milliseconds (or seconds, which TimeUtils pads).
         */
        private long purchaseTime;
        /**
         * Kept as text, so any arithmetic on the amount needs parsing first.
         */
        private String totalAmount;
        private String payWay;

        public SrcNameBean getSrcName() {
            return srcName;
        }

        public String getPlatform() {
            return platform;
        }

        public long getPurchaseTime() {
            return purchaseTime;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getPayWay() {
            return payWay;
        }
    }

    /**
     * The product's name by language.
     */
    public static class SrcNameBean implements Serializable {

        private static final long serialVersionUID = 6906250373623322386L;
        private String cn;

        public String getCn() {
            return cn;
        }
    }
}
