package com.cashfree.pg.core.api.state;

/** Stand-in for the Cashfree PG SDK's transaction states. */
public enum TxnState {
    SUCCESS, FAILED
}
