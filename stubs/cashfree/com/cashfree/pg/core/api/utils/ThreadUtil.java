package com.cashfree.pg.core.api.utils;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Cashfree PG SDK's thread helper: posts work to the main thread. */
public class ThreadUtil {
    public static void runOnUIThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
