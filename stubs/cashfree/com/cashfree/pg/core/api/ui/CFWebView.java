package com.cashfree.pg.core.api.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for the Cashfree PG SDK's payment WebView. Subscription authentication runs on
 * Cashfree's pages, which the stand-in does not have: it shows a page that says so, reporting
 * load start and end to the callback, and the user leaves through the exit dialog.
 */
public class CFWebView extends WebView {
    public WebViewCallback webViewCallback;

    public CFWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (webViewCallback != null) webViewCallback.onLoadFinished();
            }
        });
    }

    public void setWebViewCallback(WebViewCallback webViewCallback) {
        this.webViewCallback = webViewCallback;
    }

    public void authenticatePayment() {
        if (webViewCallback != null) webViewCallback.onLoad();
        loadData("<p>Subscription authentication needs the Cashfree servers.</p>", "text/html", "utf-8");
    }
}
