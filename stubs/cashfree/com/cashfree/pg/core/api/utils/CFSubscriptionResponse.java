package com.cashfree.pg.core.api.utils;

/** Stand-in for the Cashfree PG SDK's subscription result: the subscription id. */
public class CFSubscriptionResponse {
    private final String subscriptionId;

    public CFSubscriptionResponse(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }
}
