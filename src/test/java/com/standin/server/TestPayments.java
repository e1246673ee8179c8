package com.standin.server;

/**
 * Test-only: sets an account or a WeChat order of the back-end stand-in paid (the stand-in itself
 * answers every account as unpaid and has no way to do this).
 */
public final class TestPayments {

    private TestPayments() {
    }

    /** The account of that phone gets a purchase, service time until days from now and a device cap. */
    public static void setAccountPaid(String phone, int days, int maxGroupNumber) {
        StandInServer server = StandInServer.start();
        synchronized (server) {
            for (StandInServer.Account account : server.accountsByPuid.values()) {
                if (account.phone.equals(phone)) {
                    account.purchaseCount++;
                    account.serviceTimeMillis = System.currentTimeMillis() + days * 86_400_000L;
                    account.maxGroupNumber = maxGroupNumber;
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no account for " + phone);
    }

    /** The order's trade_state becomes SUCCESS, and it shows in the account's order list. */
    public static void setOrderPaid(String preorderid) {
        StandInServer server = StandInServer.start();
        synchronized (server) {
            server.orders.get(preorderid).tradeState = "SUCCESS";
        }
    }

    /** The coupon code that the app sent with the order. */
    public static String couponOf(String preorderid) {
        StandInServer server = StandInServer.start();
        synchronized (server) {
            return server.orders.get(preorderid).couponCode;
        }
    }

    /** The preorderid of the last WeChat order made, or null. */
    public static String lastOrderId() {
        StandInServer server = StandInServer.start();
        synchronized (server) {
            String last = null;
            for (String id : server.orders.keySet()) {
                last = id;
            }
            return last;
        }
    }
}
