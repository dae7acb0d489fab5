package com.cashfree.pg.core.api.subscription;

import com.cashfree.pg.core.api.utils.CFSubscriptionResponse;

/**
 * Stand-in for the Cashfree PG SDK's JavaScript bridge of the subscription page. The page it
 * serves is Cashfree's, which the stand-in does not load, so it only holds the callback.
 */
public class CFSubscriptionElementPaymentJSInterfaceImpl {
    public CFSubscriptionInterface callback;

    public interface CFSubscriptionInterface {
        void onResponseReceived(CFSubscriptionResponse response);

        void onSubscriptionStatus(CFSubscriptionResponse response);
    }

    public CFSubscriptionElementPaymentJSInterfaceImpl(CFSubscriptionInterface callback) {
        this.callback = callback;
    }

    public void removeCallback() {
        callback = null;
    }
}
