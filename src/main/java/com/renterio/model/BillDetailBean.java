/*
 * Holds a fetched bill's values as strings with getters only; with no setters or constructor, the
 * values go in by assigning the public fields.
 */
package com.renterio.model;

/**
 * A fetched bill, as the server's bill enquiry lists it.
 */
public class BillDetailBean {

    public String customername;
    public String billnumber;
    /**
     * Amounts and the part-pay flag are kept as text, so any numeric or yes/no use requires the
     * caller to parse them.
     */
    public String billAmount;
    public String billdate;
    public String billperiod;
    public String dueDate;
    public String maxBillAmount;
    public String acceptPartPay;
    public String statusMessage;

    public String getCustomername() {
        return customername;
    }

    public String getBillnumber() {
        return billnumber;
    }

    public String getBillAmount() {
        return billAmount;
    }

    public String getBilldate() {
        return billdate;
    }

    public String getBillperiod() {
        return billperiod;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getMaxBillAmount() {
        return maxBillAmount;
    }

    public String getAcceptPartPay() {
        return acceptPartPay;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
