package com.cashfree.pg.core.hidden.utils;

/** Stand-in for the Cashfree PG SDK's payment-mode groups that a checkout can enable. */
public enum CFPaymentModes {
    CARD, UPI, NB, WALLET, PAY_LATER, EMI, PAYPAL
}
