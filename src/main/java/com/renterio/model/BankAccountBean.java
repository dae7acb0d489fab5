/*
 * Holds one bank account's name, holder name, number, IFSC and branch as plain strings, with a
 * getter and a setter for each.
 */
package com.renterio.model;

/**
 * One of the company's bank accounts that payments can be made to.
 */
public class BankAccountBean {

    /**
     * Every field is public, and an unset field stays null, so callers that read it directly or
     * through a getter must handle null.
     */
    public String bankname;
    public String accountname;
    public String accountno;
    public String ifsc;
    public String branch;

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getAccountname() {
        return accountname;
    }

    public void setAccountname(String accountname) {
        this.accountname = accountname;
    }

    public String getAccountno() {
        return accountno;
    }

    public void setAccountno(String accountno) {
        this.accountno = accountno;
    }

    public String getIfsc() {
        return ifsc;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }
}
