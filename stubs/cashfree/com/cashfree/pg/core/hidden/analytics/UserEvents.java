package com.cashfree.pg.core.hidden.analytics;

/** Stand-in for the Cashfree PG SDK's analytics event names. */
public enum UserEvents {
    cfevent_saved_card_fetch_error,
    cfevent_saved_card_delete_error,
    cfevent_payment_initiation_error,
    cfevent_payment_method_select,
    SUBSCRIPTION_UPI_COLLECT_PAYMENT_VERIFY_SENT,
    SUBSCRIPTION_USER_CANCELLED_TRANSACTION,
    SUBSCRIPTION_UPI_INTENT_ACTIVITY_STARTED,
    SUBSCRIPTION_UPI_INTENT_LAUNCHING_UPI_APPLICATION,
    SUBSCRIPTION_UPI_INTENT_LAUNCHING_ACTIVITY_NOT_FOUND,
    SUBSCRIPTION_UPI_INTENT_PAYMENT_VERIFY_PAYMENT_SENT,
    SUBSCRIPTION_UPI_INTENT_PAYMENT_FAILURE,
    USER_CANCELLED_TRANSACTION
}
