package com.cashfree.pg.core.api.utils;

import android.util.Log;

import com.cashfree.pg.core.hidden.analytics.UserEvents;

import java.util.Map;

/**
 * Stand-in for the Cashfree PG SDK's analytics: Cashfree's event collector is not rebuilt, so
 * events go to the log.
 */
public class AnalyticsUtil {
    public static void addEvent(UserEvents event) {
        addEvent(event, null);
    }

    public static void addEvent(UserEvents event, Map map) {
        Log.d("CFAnalytics", event.name() + (map != null ? " " + map : ""));
    }
}
