package com.cashfree.pg.ui.api;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.utils.CFPaymentModes;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Cashfree PG SDK's drop-in checkout request: a session and the payment modes
 * it enables (all of them). No checkout screen is drawn here, so the theme is not kept.
 */
public class CFDropCheckoutPayment {
    private final CFSession cfSession;
    private final UIPaymentModes cfuiPaymentModes = new UIPaymentModes();

    /** The payment modes the checkout shows. */
    public static class UIPaymentModes {
        public List<CFPaymentModes> getEnabledPaymentModes() {
            return Arrays.asList(CFPaymentModes.values());
        }
    }

    private CFDropCheckoutPayment(CFSession cfSession) {
        this.cfSession = cfSession;
    }

    public CFSession getCfSession() {
        return cfSession;
    }

    public UIPaymentModes getCfuiPaymentModes() {
        return cfuiPaymentModes;
    }

    public static class CFDropCheckoutPaymentBuilder {
        private CFSession session;

        public CFDropCheckoutPaymentBuilder setSession(CFSession session) {
            this.session = session;
            return this;
        }

        public CFDropCheckoutPaymentBuilder setCFNativeCheckoutUITheme(CFTheme theme) {
            return this;
        }

        public CFDropCheckoutPayment build() {
            return new CFDropCheckoutPayment(session);
        }
    }
}
