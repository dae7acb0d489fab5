package com.cashfree.pg.ui.api.upi.intent;

import java.util.List;

/**
 * Stand-in for the Cashfree PG SDK's UPI-intent checkout options. No UPI app list is drawn here,
 * so the order of the apps is not kept.
 */
public class CFUPIIntentCheckout {
    public enum CFUPIApps {BHIM, PHONEPE, YES_BANK, IDFC_BANK, AMAZON_PAY, GOOGLE_PAY, ICICI_IMOBILE, AXIS_PAY, CRED}

    public static class CFUPIIntentBuilder {

        public CFUPIIntentBuilder setOrder(List<CFUPIApps> order) {
            return this;
        }

        public CFUPIIntentCheckout build() {
            return new CFUPIIntentCheckout();
        }
    }
}
