package com.cashfree.pg.core.hidden.repo;

import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.hidden.network.ICheckoutConfigResponseListener;
import com.cashfree.pg.network.h_2;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

import java.util.concurrent.ExecutorService;

/**
 * Stand-in for the Cashfree PG SDK's checkout-config request; like ConfigRepo it answers a
 * failure on the executor thread, as Cashfree's servers are not there.
 */
public class CheckoutConfigRepo {
    public final ExecutorService executor;
    public final h_2 networkCheck;

    public CheckoutConfigRepo(ExecutorService executor, h_2 networkCheck) {
        this.executor = executor;
        this.networkCheck = networkCheck;
    }

    public void getCheckoutConfigData(CFDropCheckoutPayment payment, ICheckoutConfigResponseListener listener) {
        executor.execute(() -> {
            String message = networkCheck.a() ? "The checkout config is served by Cashfree only." : "No internet connection.";
            listener.onFailure(CFUtil.getResponseFromError(CFUtil.getFailedResponse(message)));
        });
    }
}
