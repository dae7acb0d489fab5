package com.example.sabpaisapaymentgateway;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

/**
 * Stand-in for the SabPaisa SDK's device check data (the SDK is not served here): what the
 * package manager and the app's own package tell about this installation.
 */
public class FraudDataCollector {

    public static String getInstallerPackageName(Context context, String packageName) {
        return context.getPackageManager().getInstallerPackageName(packageName);
    }

    public static String getUniqueAssets(Context context) {
        try {
            return TextUtils.join(",", context.getAssets().list(""));
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            return "";
        }
    }

    public static String getOpPackageName(Context context) {
        return context.getOpPackageName();
    }

    public static String getPackageResourcePath(Context context) {
        return context.getPackageResourcePath();
    }
}
