package com.phonepe.intent.sdk.api;

import android.content.Context;
import android.content.Intent;

import com.phonepe.intent.sdk.api.models.PhonePeEnvironment;

/**
 * Stand-in for the PhonePe intent SDK's entry point (the SDK and the PhonePe app are not served
 * here). init keeps the merchant's settings; getImplicitIntent builds the intent that hands the
 * signed request to a payment app. No app here answers it, so the payment stays unpaid: the
 * screen's result callback runs only when whoever launched it (a test) gives a result, and the
 * order's status always comes from the server.
 */
public class PhonePe {

    public static final String ACTION_PAY = "com.phonepe.intent.sdk.api.PAY";
    public static PhonePeEnvironment environment;
    public static String merchantId;
    public static String appId;

    public static void init(Context context, PhonePeEnvironment phonePeEnvironment, String merchant, String app) {
        environment = phonePeEnvironment;
        merchantId = merchant;
        appId = app;
    }

    public static Intent getImplicitIntent(Context context, B2BPGRequest request, String packageName) {
        Intent intent = new Intent(ACTION_PAY);
        if (!packageName.isEmpty()) {
            intent.setPackage(packageName);
        }
        intent.putExtra("data", request.data);
        intent.putExtra("checksum", request.checksum);
        intent.putExtra("url", request.url);
        intent.putExtra("environment", String.valueOf(environment));
        intent.putExtra("merchantId", merchantId);
        intent.putExtra("appId", appId);
        return intent;
    }
}
