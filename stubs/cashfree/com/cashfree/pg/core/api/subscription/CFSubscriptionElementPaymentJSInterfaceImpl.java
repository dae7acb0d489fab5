package com.cashfree.pg.core.api.subscription;

import com.cashfree.pg.core.api.utils.CFSubscriptionResponse;

/**
 * Stand-in for the Cashfree PG SDK's JavaScript bridge of the subscription page. The page it
 * serves is Cashfree's, which the stand-in does not load, so nothing ever calls the callback back
 * and it is not kept.
 */
public class CFSubscriptionElementPaymentJSInterfaceImpl {

    public interface CFSubscriptionInterface {
        void onResponseReceived(CFSubscriptionResponse response);

        void onSubscriptionStatus(CFSubscriptionResponse response);
    }

    public CFSubscriptionElementPaymentJSInterfaceImpl(CFSubscriptionInterface callback) {
    }

    public void removeCallback() {
    }
}
