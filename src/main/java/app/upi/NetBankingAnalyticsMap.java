/*
 * Builds the property map attached to a net-banking method-selection analytics event, holding the
 * NET_BANKING mode name and the chosen option's display text.
 */
package app.upi;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;

import java.util.HashMap;

public class NetBankingAnalyticsMap extends HashMap {
    private final PaymentOption option;
    private final NetBankingMethodsView netBankingView;

    public NetBankingAnalyticsMap(NetBankingMethodsView netBankingView, PaymentOption option) {
        this.netBankingView = netBankingView;
        this.option = option;

        put("payment_mode", PaymentMode.NET_BANKING.name());
        put("payment_method", option.getDisplay());
    }
}
