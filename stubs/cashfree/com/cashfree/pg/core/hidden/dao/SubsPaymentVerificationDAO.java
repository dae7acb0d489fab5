package com.cashfree.pg.core.hidden.dao;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.network.h_2;

import java.util.concurrent.ExecutorService;

/**
 * Stand-in for the Cashfree PG SDK's subscription-status check: one status request on the
 * executor, whose result reaches the listener on the main thread.
 */
public class SubsPaymentVerificationDAO extends PaymentVerificationDAO {
    public SubsPaymentVerificationDAO(ExecutorService executor, h_2 networkCheck) {
        super(executor, networkCheck);
    }

    public void getSubsReconData(CFSession session, PollingListener listener) {
        executor.execute(() -> check(new PollingListener() {
            @Override
            public void onComplete() {
                ThreadUtil.runOnUIThread(listener::onComplete);
            }

            @Override
            public void onFail() {
                ThreadUtil.runOnUIThread(listener::onFail);
            }

            @Override
            public void onPending() {
                ThreadUtil.runOnUIThread(listener::onPending);
            }
        }));
    }
}
