package com.cashfree.pg.network;

/** Stand-in for the Cashfree PG SDK's network check handed to its requests: true when online. */
public interface h_2 {
    boolean a();
}
