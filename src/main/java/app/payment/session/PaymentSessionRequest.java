/*
 * Requests a payment session and reduces every outcome to one Boolean passed to resultCallback.
 * requestSession sends the session id as a header through serviceClient, passing this object
 * together with networkCallback. The overridden callbacks then report TRUE on a response and FALSE
 * on an error, an error after retry, no network or a cancellation. onStart and onFinish report
 * nothing.
 */
package app.payment.session;

import clients.FallbackClient;
import clients.ServiceClient;

import com.cashfree.pg.base.c_2;
import com.cashfree.pg.network.h_2;
import com.cashfree.pg.network.p_2;

import senders.SessionSender;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class PaymentSessionRequest implements p_2 {

    public final ServiceClient serviceClient;

    public final FallbackClient fallbackClient;

    public final SessionSender sessionSender;

    public final h_2 networkCallback;

    public final c_2 resultCallback;

    public PaymentSessionRequest(SessionSender sessionSender,
                                 ExecutorService executorService,
                                 h_2 networkCallback,
                                 c_2 resultCallback) {
        this.serviceClient = new ServiceClient(executorService);
        this.fallbackClient = new FallbackClient(executorService);
        this.sessionSender = sessionSender;
        this.networkCallback = networkCallback;
        this.resultCallback = resultCallback;
    }

    public static PaymentSessionRequest create(SessionSender sessionSender,
                                        ExecutorService executorService,
                                        h_2 networkCallback,
                                        c_2 resultCallback) {
        return new PaymentSessionRequest(sessionSender, executorService, networkCallback, resultCallback);
    }

    /**
     * Each call builds a fresh header map holding only payment_session_id, so nothing carries over
     * between requests; a null id is put into the map as is.
     */
    public void requestSession(String paymentSessionId) {
        Map<String, String> headers = new HashMap<>();
        headers.put("payment_session_id", paymentSessionId);
        serviceClient.send(sessionSender, headers, this, networkCallback);
    }

    @Override
    public void onError(byte[] errorBody) {
        // The error body is not read; the caller gets only FALSE, the same as for the other
        // failure callbacks.
        resultCallback.a(Boolean.FALSE);
    }

    @Override
    public void onErrorAfterRetry() {
        resultCallback.a(Boolean.FALSE);
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onNetworkNotConnected() {
        resultCallback.a(Boolean.FALSE);
    }

    @Override
    public void onRequestCancelled() {
        resultCallback.a(Boolean.FALSE);
    }

    @Override
    public void onResponse(byte[] responseBody) {
        // The body is not read, so any response that reaches this callback counts as success.
        resultCallback.a(Boolean.TRUE);
    }

    @Override
    public void onStart() {

    }
}
