package com.cashfree.pg.core.api.ui;

/** Stand-in for the Cashfree PG SDK's page-load callback of CFWebView. */
public interface WebViewCallback {
    void onLoad();

    void onLoadFinished();
}
