package com.cashfree.pg.core.hidden.network;

import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.hidden.network.response.models.CheckoutConfigResponse;

/** Stand-in for the Cashfree PG SDK's listener of the checkout config request. */
public interface ICheckoutConfigResponseListener {
    void onSuccess(CheckoutConfigResponse response);

    void onFailure(CFErrorResponse errorResponse);
}
