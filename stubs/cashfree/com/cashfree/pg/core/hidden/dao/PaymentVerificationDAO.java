package com.cashfree.pg.core.hidden.dao;

import android.os.CountDownTimer;

import com.cashfree.pg.api.CFPaymentGatewayService;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.network.h_2;

import java.util.concurrent.ExecutorService;

/**
 * Stand-in for the Cashfree PG SDK's order-status polling. The order status comes from the
 * stand-in's Cashfree (CFPaymentGatewayService.orderStatus), asked once every POLL_INTERVAL on
 * the executor thread, where the listener is called: onComplete when paid, onFail when failed
 * or when the retries run out, onPending while there is no network.
 */
public class PaymentVerificationDAO {
    public static final long POLL_INTERVAL = 2000;

    public final ExecutorService executor;
    public final h_2 networkCheck;

    public interface PollingListener {
        void onComplete();

        void onFail();

        void onPending();
    }

    public PaymentVerificationDAO(ExecutorService executor, h_2 networkCheck) {
        this.executor = executor;
        this.networkCheck = networkCheck;
    }

    /** Returns the polling timer unstarted; the caller starts it. */
    public CountDownTimer startRecon(CFSession session, int retries, PollingListener listener) {
        return new CountDownTimer(retries * POLL_INTERVAL, POLL_INTERVAL) {
            private boolean done;

            @Override
            public void onTick(long millisUntilFinished) {
                executor.execute(() -> {
                    if (!done) done = check(listener);
                });
            }

            @Override
            public void onFinish() {
                executor.execute(() -> {
                    if (!done) listener.onFail();
                    done = true;
                });
            }
        };
    }

    /** Asks for the order status once and reports it; returns true when the poll is over. */
    protected boolean check(PollingListener listener) {
        if (!networkCheck.a()) {
            listener.onPending();
            return false;
        }
        if (CFPaymentGatewayService.orderStatus == TxnState.SUCCESS) {
            listener.onComplete();
        } else {
            listener.onFail();
        }
        return true;
    }
}
