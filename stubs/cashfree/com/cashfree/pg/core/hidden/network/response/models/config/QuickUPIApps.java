package com.cashfree.pg.core.hidden.network.response.models.config;

import com.cashfree.pg.core.api.utils.CFUPIApp;

import java.util.List;

/** Stand-in for the Cashfree PG SDK's list of UPI apps offered first. */
public class QuickUPIApps {
    private final List<CFUPIApp> quickUPIApps;

    public QuickUPIApps(List<CFUPIApp> quickUPIApps) {
        this.quickUPIApps = quickUPIApps;
    }

    public List<CFUPIApp> getQuickUPIApps() {
        return quickUPIApps;
    }
}
