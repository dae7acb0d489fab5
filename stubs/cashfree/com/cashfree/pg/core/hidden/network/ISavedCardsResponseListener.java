package com.cashfree.pg.core.hidden.network;

import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;

/** Stand-in for the Cashfree PG SDK's listener of the saved cards request. */
public interface ISavedCardsResponseListener {
    void onSuccess(SavedCardsResponse response);

    void onFailure(CFErrorResponse errorResponse);
}
