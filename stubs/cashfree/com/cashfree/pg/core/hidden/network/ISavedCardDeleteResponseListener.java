package com.cashfree.pg.core.hidden.network;

import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.card.vault.DeleteSavedCardResponse;

/** Stand-in for the Cashfree PG SDK's listener of the saved-card deletion request. */
public interface ISavedCardDeleteResponseListener {
    void onSuccess(DeleteSavedCardResponse response);

    void onFailure(CFErrorResponse errorResponse);
}
