package com.renterio.model;

/**
 * The outcome of a recharge or bill payment: the server's status and its remark.
 */
public class RechargeBean {

    /**
     * status is matched against SUCCESS, PENDING and FAILED. Any other value gets the plain alert.
     */
    public String status;
    public String remark;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
