package com.cashfree.pg.network;

/** Stand-in for the Cashfree PG SDK's listener of one network request's life. */
public interface p_2 {
    void onStart();

    void onResponse(byte[] responseBody);

    void onError(byte[] errorBody);

    void onErrorAfterRetry();

    void onNetworkNotConnected();

    void onRequestCancelled();

    void onFinish();
}
