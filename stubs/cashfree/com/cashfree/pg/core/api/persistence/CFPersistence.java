package com.cashfree.pg.core.api.persistence;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.TxnState;

/**
 * Stand-in for the Cashfree PG SDK's in-memory state of the payment in progress. The checkout
 * host fills in the order (subscription) id, session id, environment and theme.
 */
public class CFPersistence {
    private static final CFPersistence instance = new CFPersistence();

    public String orderId;
    public String paymentSessionID;
    public CFSession.Environment environment;
    public CFTheme theme;
    public TxnState status;
    public boolean paymentInitiated;

    public static CFPersistence getInstance() {
        return instance;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentSessionID() {
        return paymentSessionID;
    }

    public CFSession.Environment getEnvironment() {
        return environment;
    }

    public CFTheme getTheme() {
        return theme;
    }

    public TxnState getStatus() {
        return status;
    }

    public void setStatus(TxnState status) {
        this.status = status;
    }

    public boolean isPaymentInitiated() {
        return paymentInitiated;
    }

    public void setPaymentInitiated(boolean paymentInitiated) {
        this.paymentInitiated = paymentInitiated;
    }
}
