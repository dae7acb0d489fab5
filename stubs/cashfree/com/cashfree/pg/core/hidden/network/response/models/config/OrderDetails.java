package com.cashfree.pg.core.hidden.network.response.models.config;

/** Stand-in for the Cashfree PG SDK's order details: id, amount and currency. */
public class OrderDetails {
    private final String orderId;
    private final String orderAmount;
    private final String orderCurrency;

    public OrderDetails(String orderId, String orderAmount, String orderCurrency) {
        this.orderId = orderId;
        this.orderAmount = orderAmount;
        this.orderCurrency = orderCurrency;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderCurrency() {
        return orderCurrency;
    }
}
