package com.cashfree.pg.ui.api.upi.intent;

import com.cashfree.pg.core.api.CFSession;

/** Stand-in for the Cashfree PG SDK's UPI-intent checkout request. */
public class CFUPIIntentCheckoutPayment {
    private final CFSession cfSession;
    private final CFUPIIntentCheckout checkout;
    private final CFIntentTheme theme;

    private CFUPIIntentCheckoutPayment(CFSession cfSession, CFUPIIntentCheckout checkout, CFIntentTheme theme) {
        this.cfSession = cfSession;
        this.checkout = checkout;
        this.theme = theme;
    }

    public CFSession getCfSession() {
        return cfSession;
    }

    public static class CFUPIIntentPaymentBuilder {
        private CFSession session;
        private CFUPIIntentCheckout checkout;
        private CFIntentTheme theme;

        public CFUPIIntentPaymentBuilder setSession(CFSession session) {
            this.session = session;
            return this;
        }

        public CFUPIIntentPaymentBuilder setCfUPIIntentCheckout(CFUPIIntentCheckout checkout) {
            this.checkout = checkout;
            return this;
        }

        public CFUPIIntentPaymentBuilder setCfIntentTheme(CFIntentTheme theme) {
            this.theme = theme;
            return this;
        }

        public CFUPIIntentCheckoutPayment build() {
            return new CFUPIIntentCheckoutPayment(session, checkout, theme);
        }
    }
}
