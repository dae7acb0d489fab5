package com.phonepe.intent.sdk.api;

/**
 * Stand-in for the PhonePe intent SDK's request builder (the SDK is not served here).
 */
public class B2BPGRequestBuilder {

    public String data;
    public String checksum;
    public String url;

    public B2BPGRequestBuilder setData(String data) {
        this.data = data;
        return this;
    }

    public B2BPGRequestBuilder setChecksum(String checksum) {
        this.checksum = checksum;
        return this;
    }

    public B2BPGRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public B2BPGRequest build() {
        return new B2BPGRequest(data, checksum, url);
    }
}
