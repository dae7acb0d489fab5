package com.cashfree.pg.core.api.card.vault;

/** Stand-in for the Cashfree PG SDK's saved-cards reply (the stand-in's vault holds none). */
public class SavedCardsResponse {
}
