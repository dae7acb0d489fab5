package com.phonepe.intent.sdk.api.models;

/**
 * Stand-in for the PhonePe intent SDK's environment choice (the SDK is not served here).
 */
public enum PhonePeEnvironment {
    RELEASE, SANDBOX
}
