package com.cashfree.pg.base;

/** Stand-in for the Cashfree PG SDK's one-value result callback. */
public interface c_2<T> {
    void a(T value);
}
