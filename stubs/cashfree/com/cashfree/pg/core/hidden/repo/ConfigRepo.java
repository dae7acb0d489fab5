package com.cashfree.pg.core.hidden.repo;

import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.hidden.network.IConfigResponseListener;
import com.cashfree.pg.network.h_2;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Stand-in for the Cashfree PG SDK's order-config request. The order config comes from
 * Cashfree's servers, which the stand-in does not have: unless cancelled, it answers a failure
 * on the executor thread.
 */
public class ConfigRepo {
    public final ExecutorService executor;
    public final h_2 networkCheck;
    public boolean cancelled;

    public ConfigRepo(ExecutorService executor, h_2 networkCheck) {
        this.executor = executor;
        this.networkCheck = networkCheck;
    }

    public void setPaymentModes(List<String> paymentModes) {
    }

    public void getConfigData(CFDropCheckoutPayment payment, IConfigResponseListener listener) {
        cancelled = false;
        executor.execute(() -> {
            if (cancelled) return;
            String message = networkCheck.a() ? "The order config is served by Cashfree only." : "No internet connection.";
            listener.onFailure(CFUtil.getResponseFromError(CFUtil.getFailedResponse(message)));
        });
    }

    public void cancel() {
        cancelled = true;
    }
}
