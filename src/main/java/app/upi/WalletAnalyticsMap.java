/*
 * Builds the property map for a wallet selection analytics event from the clicked view, whose tag
 * must be a PaymentOption, or the cast fails.
 */
package app.upi;

import android.view.View;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;

import java.util.HashMap;

public class WalletAnalyticsMap extends HashMap {
    private final WalletMethodsView walletView;
    private final View view;

    public WalletAnalyticsMap(WalletMethodsView walletView, View view) {
        this.walletView = walletView;
        this.view = view;

        put("payment_mode", PaymentMode.WALLET.name());
        put("payment_method", ((PaymentOption) view.getTag()).getDisplay());
    }
}
