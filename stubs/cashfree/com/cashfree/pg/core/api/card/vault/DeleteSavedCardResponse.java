package com.cashfree.pg.core.api.card.vault;

/** Stand-in for the Cashfree PG SDK's saved-card deletion reply. */
public class DeleteSavedCardResponse {
}
