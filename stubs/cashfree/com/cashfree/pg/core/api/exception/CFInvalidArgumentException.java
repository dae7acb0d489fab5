package com.cashfree.pg.core.api.exception;

/** Stand-in for the Cashfree PG SDK's error for a missing or invalid builder value. */
public class CFInvalidArgumentException extends Exception {
    public CFInvalidArgumentException(String message) {
        super(message);
    }
}
