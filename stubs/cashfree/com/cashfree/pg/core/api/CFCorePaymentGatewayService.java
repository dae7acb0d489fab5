package com.cashfree.pg.core.api;

import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.core.hidden.network.ISavedCardDeleteResponseListener;
import com.cashfree.pg.core.hidden.network.ISavedCardsResponseListener;

/**
 * Stand-in for the Cashfree PG SDK's core service. Saved cards live in Cashfree's card vault,
 * which this stand-in does not have, so both calls answer a failure on the main thread.
 */
public class CFCorePaymentGatewayService {
    private static final CFCorePaymentGatewayService instance = new CFCorePaymentGatewayService();

    public static CFCorePaymentGatewayService getInstance() {
        return instance;
    }

    public void fetchSavedCards(CFSession session, ISavedCardsResponseListener listener) {
        ThreadUtil.runOnUIThread(() -> listener.onFailure(CFUtil.getResponseFromError(CFUtil.getFailedResponse("The card vault is not available."))));
    }

    public void deleteSavedCard(CFSession session, String savedCardToken, ISavedCardDeleteResponseListener listener) {
        ThreadUtil.runOnUIThread(() -> listener.onFailure(CFUtil.getResponseFromError(CFUtil.getFailedResponse("The card vault is not available."))));
    }
}
