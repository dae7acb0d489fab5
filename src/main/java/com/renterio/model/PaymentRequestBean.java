/*
 * Holds one payment request as five public strings with matching getters and setters; values are
 * kept exactly as set and stay null until set.
 */
package com.renterio.model;

/**
 * One payment request the user has sent: the amount paid in, its reference, and where it stands.
 */
public class PaymentRequestBean {

    /**
     * The amount is text, so it must be parsed before any sum or comparison.
     */
    public String amount;
    public String reference;
    public String remark;
    /**
     * Status is a plain string, not an enum, so any value set is kept as it is.
     */
    public String status;
    public String timestamp;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
