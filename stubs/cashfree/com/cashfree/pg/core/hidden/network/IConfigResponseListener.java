package com.cashfree.pg.core.hidden.network;

import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.hidden.network.response.models.ConfigResponse;

/** Stand-in for the Cashfree PG SDK's listener of the order config request. */
public interface IConfigResponseListener {
    void onSuccess(ConfigResponse response);

    void onFailure(CFErrorResponse errorResponse);
}
