package com.cashfree.pg.api;

import android.app.Activity;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.api.upi.intent.CFUPIIntentCheckoutPayment;

/**
 * Stand-in for the Cashfree PG SDK's checkout entry point (the SDK is not served here). No
 * checkout screen opens: the registered callback gets the order's outcome on the main thread,
 * which is unpaid (onPaymentFailure, cancelled) unless a test sets orderStatus.
 */
public class CFPaymentGatewayService {
    /** The order status the stand-in's Cashfree answers; only tests set it. */
    public static TxnState orderStatus = TxnState.FAILED;

    private static final CFPaymentGatewayService instance = new CFPaymentGatewayService();
    public CFCheckoutResponseCallback checkoutCallback;

    public static CFPaymentGatewayService getInstance() {
        return instance;
    }

    public void setCheckoutCallback(CFCheckoutResponseCallback callback) {
        this.checkoutCallback = callback;
    }

    public void doPayment(Activity activity, CFDropCheckoutPayment payment) {
        answer(payment.getCfSession());
    }

    public void doPayment(Activity activity, CFUPIIntentCheckoutPayment payment) {
        answer(payment.getCfSession());
    }

    private void answer(CFSession session) {
        ThreadUtil.runOnUIThread(() -> {
            if (checkoutCallback == null) return;
            if (orderStatus == TxnState.SUCCESS) {
                checkoutCallback.onPaymentVerify(session.getOrderId());
            } else {
                checkoutCallback.onPaymentFailure(CFUtil.getResponseFromError(CFUtil.getCancelledResponse()), session.getOrderId());
            }
        });
    }
}
