package com.cashfree.pg.ui.api.upi.intent;

import java.util.List;

/** Stand-in for the Cashfree PG SDK's UPI-intent checkout options: the order of UPI apps. */
public class CFUPIIntentCheckout {
    public enum CFUPIApps {BHIM, PHONEPE, YES_BANK, IDFC_BANK, AMAZON_PAY, GOOGLE_PAY, ICICI_IMOBILE, AXIS_PAY, CRED}

    private final List<CFUPIApps> order;

    private CFUPIIntentCheckout(List<CFUPIApps> order) {
        this.order = order;
    }

    public static class CFUPIIntentBuilder {
        private List<CFUPIApps> order;

        public CFUPIIntentBuilder setOrder(List<CFUPIApps> order) {
            this.order = order;
            return this;
        }

        public CFUPIIntentCheckout build() {
            return new CFUPIIntentCheckout(order);
        }
    }
}
