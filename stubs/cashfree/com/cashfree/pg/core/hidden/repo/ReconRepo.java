package com.cashfree.pg.core.hidden.repo;

import com.cashfree.pg.network.h_2;

import java.util.concurrent.ExecutorService;

/** Stand-in for the Cashfree PG SDK's reconciliation requests; it has none running to cancel. */
public class ReconRepo {
    public ReconRepo(ExecutorService executor, h_2 networkCheck) {
    }

    public void cancel() {
    }
}
