package com.cashfree.pg.core.api;

import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

/**
 * Stand-in for the Cashfree PG SDK's payment session: an order id, its payment session id and
 * the environment, checked when built.
 */
public class CFSession {
    public enum Environment {SANDBOX, PRODUCTION}

    private final Environment environment;
    private final String paymentSessionID;
    private final String orderId;

    private CFSession(Environment environment, String paymentSessionID, String orderId) {
        this.environment = environment;
        this.paymentSessionID = paymentSessionID;
        this.orderId = orderId;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public String getPaymentSessionID() {
        return paymentSessionID;
    }

    public String getOrderId() {
        return orderId;
    }

    public static class CFSessionBuilder {
        private Environment environment;
        private String paymentSessionID;
        private String orderId;

        public CFSessionBuilder setEnvironment(Environment environment) {
            this.environment = environment;
            return this;
        }

        public CFSessionBuilder setPaymentSessionID(String paymentSessionID) {
            this.paymentSessionID = paymentSessionID;
            return this;
        }

        public CFSessionBuilder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public CFSession build() throws CFInvalidArgumentException {
            if (environment == null) throw new CFInvalidArgumentException("environment is missing");
            if (paymentSessionID == null || paymentSessionID.isEmpty()) throw new CFInvalidArgumentException("payment session id is missing");
            if (orderId == null || orderId.isEmpty()) throw new CFInvalidArgumentException("order id is missing");
            return new CFSession(environment, paymentSessionID, orderId);
        }
    }
}
