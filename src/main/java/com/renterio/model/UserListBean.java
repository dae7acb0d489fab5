/*
 * Holds one downline user row as eleven public strings with no parsing or checks; a field never
 * set stays null, and lock flags and balances alike are text.
 */
package com.renterio.model;

/**
 * One downline user, as the server lists them.
 */
public class UserListBean {

    public String username;
    public String name;
    /**
     * Balance and dmrbalance are text, so any arithmetic or ordering by amount has to parse them
     * first.
     */
    public String balance;
    public String dmrbalance;
    public String userid;
    public String outletname;
    public String islocked;
    public String createdby;
    /**
     * balanced and dmrbalanced are fields separate from balance and dmrbalance; setting one never
     * changes the other.
     */
    public String balanced;
    public String dmrbalanced;
    public String islockedout;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getDmrbalance() {
        return dmrbalance;
    }

    public void setDmrbalance(String dmrbalance) {
        this.dmrbalance = dmrbalance;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getOutletname() {
        return outletname;
    }

    public void setOutletname(String outletname) {
        this.outletname = outletname;
    }

    /**
     * islocked, createdby, balanced, dmrbalanced and islockedout have setters only; reading them
     * means using the public field.
     */
    public void setIslocked(String islocked) {
        this.islocked = islocked;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public void setBalanced(String balanced) {
        this.balanced = balanced;
    }

    public void setDmrbalanced(String dmrbalanced) {
        this.dmrbalanced = dmrbalanced;
    }

    public void setIslockedout(String islockedout) {
        this.islockedout = islockedout;
    }
}
