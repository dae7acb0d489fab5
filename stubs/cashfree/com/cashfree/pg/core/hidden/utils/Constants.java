package com.cashfree.pg.core.hidden.utils;

/** Stand-in for the Cashfree PG SDK's constants: the modes of its modal screen. */
public class Constants {
    public enum ModalMode {
        PAYMENT_VERIFICATION, UNKNOWN
    }
}
