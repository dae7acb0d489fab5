package com.cashfree.pg.core.hidden.network.response.models.config;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Cashfree PG SDK's enabled payment options, one list per mode. */
public class PaymentModes {
    public final List<PaymentOption> card = new ArrayList<>();
    public final List<PaymentOption> netBanking = new ArrayList<>();
    public final List<PaymentOption> wallet = new ArrayList<>();
    public final List<PaymentOption> payLater = new ArrayList<>();
    public final List<PaymentOption> upi = new ArrayList<>();
    public final List<PaymentOption> emi = new ArrayList<>();
    public final List<PaymentOption> paypal = new ArrayList<>();

    public List<PaymentOption> getCard() {
        return card;
    }

    public List<PaymentOption> getNetBanking() {
        return netBanking;
    }

    public List<PaymentOption> getWallet() {
        return wallet;
    }

    public List<PaymentOption> getPayLater() {
        return payLater;
    }

    public List<PaymentOption> getUpi() {
        return upi;
    }

    public List<PaymentOption> getEMI() {
        return emi;
    }

    public List<PaymentOption> getPaypal() {
        return paypal;
    }
}
