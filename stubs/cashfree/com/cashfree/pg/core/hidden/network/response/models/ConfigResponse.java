package com.cashfree.pg.core.hidden.network.response.models;

import com.cashfree.pg.core.hidden.network.response.models.config.PaymentModes;

/** Stand-in for the Cashfree PG SDK's order config reply: the payment modes it enables. */
public class ConfigResponse {
    private final PaymentModes paymentModes;

    public ConfigResponse(PaymentModes paymentModes) {
        this.paymentModes = paymentModes;
    }

    public PaymentModes getPaymentModes() {
        return paymentModes;
    }
}
