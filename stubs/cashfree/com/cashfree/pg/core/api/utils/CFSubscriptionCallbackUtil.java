package com.cashfree.pg.core.api.utils;

import com.cashfree.pg.api.CFPaymentGatewayService;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.persistence.CFPersistence;

/**
 * Stand-in for the Cashfree PG SDK's subscription result dispatch: results go to the callback
 * registered with CFPaymentGatewayService.setCheckoutCallback.
 */
public class CFSubscriptionCallbackUtil {
    public static void sendOnVerify(CFSubscriptionResponse response) {
        CFCheckoutResponseCallback callback = CFPaymentGatewayService.getInstance().checkoutCallback;
        if (callback != null) callback.onPaymentVerify(response.getSubscriptionId());
    }

    public static void sendOnFailure(CFErrorResponse errorResponse) {
        CFCheckoutResponseCallback callback = CFPaymentGatewayService.getInstance().checkoutCallback;
        if (callback != null) callback.onPaymentFailure(errorResponse, CFPersistence.getInstance().getOrderId());
    }
}
