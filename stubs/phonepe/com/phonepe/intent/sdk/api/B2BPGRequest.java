package com.phonepe.intent.sdk.api;

/**
 * Stand-in for the PhonePe intent SDK's payment request (the SDK is not served here): the
 * server-signed body, its checksum and the API endpoint it is meant for.
 */
public class B2BPGRequest {

    public String data;
    public String checksum;
    public String url;

    public B2BPGRequest(String data, String checksum, String url) {
        this.data = data;
        this.checksum = checksum;
        this.url = url;
    }
}
