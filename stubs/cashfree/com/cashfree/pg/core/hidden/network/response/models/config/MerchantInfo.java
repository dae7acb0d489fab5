package com.cashfree.pg.core.hidden.network.response.models.config;

/** Stand-in for the Cashfree PG SDK's merchant details: the merchant name. */
public class MerchantInfo {
    private final String merchantName;

    public MerchantInfo(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantName() {
        return merchantName;
    }
}
