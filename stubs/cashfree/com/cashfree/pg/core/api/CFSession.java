package com.cashfree.pg.core.api;

import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

/**
 * Stand-in for the Cashfree PG SDK's payment session: its order id, which build() gives only
 * when the environment and payment session id are set too.
 */
public class CFSession {
    public enum Environment {SANDBOX, PRODUCTION}

    private final String orderId;

    private CFSession(String orderId) {
        this.orderId = orderId;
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
            return new CFSession(orderId);
        }
    }
}
