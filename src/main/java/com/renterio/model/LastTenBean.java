/*
 * Holds one transaction row as twelve public strings, stored exactly as set with no parsing,
 * trimming or checks, so any field left unset stays null.
 */
package com.renterio.model;

/**
 * One of the last ten transactions, as the server lists them.
 */
public class LastTenBean {

    public String providername;
    public String mn;
    /**
     * Amount, deduction and balance are text, not numbers, so any arithmetic on them must parse
     * them first and cope with an empty or non-numeric value.
     */
    public String amt;
    /**
     * Deduction, optranid, isrefundrequest, isrefundprocessed and reqid have setters but no
     * getters, so reading them means going through the public field directly.
     */
    public String deduction;
    public String balance;
    public String optranid;
    public String status;
    public String timestamp;
    /**
     * The two refund fields are strings rather than booleans, so a check on them has to compare
     * text.
     */
    public String isrefundrequest;
    public String isrefundprocessed;
    public String reqid;
    public String tranid;

    public String getProvidername() {
        return providername;
    }

    public void setProvidername(String providername) {
        this.providername = providername;
    }

    public String getMn() {
        return mn;
    }

    public void setMn(String mn) {
        this.mn = mn;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public void setDeduction(String deduction) {
        this.deduction = deduction;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setOptranid(String optranid) {
        this.optranid = optranid;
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

    public void setIsrefundrequest(String isrefundrequest) {
        this.isrefundrequest = isrefundrequest;
    }

    public void setIsrefundprocessed(String isrefundprocessed) {
        this.isrefundprocessed = isrefundprocessed;
    }

    public void setReqid(String reqid) {
        this.reqid = reqid;
    }

    public String getTranid() {
        return tranid;
    }

    public void setTranid(String tranid) {
        this.tranid = tranid;
    }
}
