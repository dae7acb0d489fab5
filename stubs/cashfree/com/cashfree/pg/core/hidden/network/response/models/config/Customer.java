package com.cashfree.pg.core.hidden.network.response.models.config;

/** Stand-in for the Cashfree PG SDK's customer details: the phone number. */
public class Customer {
    private final String phone;

    public Customer(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
