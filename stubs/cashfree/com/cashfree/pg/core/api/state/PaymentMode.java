package com.cashfree.pg.core.api.state;

/** Stand-in for the Cashfree PG SDK's payment modes. */
public enum PaymentMode {
    UPI_INTENT, UPI_COLLECT, QR_CODE, NET_BANKING, WALLET, PAY_LATER, CARD, EMI_CARD
}
