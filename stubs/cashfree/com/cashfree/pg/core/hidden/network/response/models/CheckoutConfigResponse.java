package com.cashfree.pg.core.hidden.network.response.models;

/** Stand-in for the Cashfree PG SDK's checkout config reply. */
public class CheckoutConfigResponse {
}
