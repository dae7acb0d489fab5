/*
 * Carries one provider's commission: whether it is a percentage, its value as text, and whether it
 * uses slabs along with how many.
 */
package com.renterio.model;

import java.util.List;

/**
 * One provider's commission. Its slab list is the chart's whole flat slab list, which the screen
 * reads by running totals of slabcount.
 */
public class CommissionDataBean {

    public String providername;
    public boolean ispercent;
    /**
     * commission is text; ispercent decides whether it reads as a percentage or a flat amount.
     */
    public String commission;
    public boolean isslab;
    /**
     * slabcount is this provider's only link to its own slabs in the shared list, and because
     * offsets are running totals, a wrong count shifts the slabs of every later provider.
     */
    public int slabcount;
    public List<SlabBean> slab;

    public String getProvidername() {
        return providername;
    }

    public void setProvidername(String providername) {
        this.providername = providername;
    }

    public boolean ispercent() {
        return ispercent;
    }

    public void setIspercent(boolean ispercent) {
        this.ispercent = ispercent;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public boolean isslab() {
        return isslab;
    }

    public void setIsslab(boolean isslab) {
        this.isslab = isslab;
    }

    public int getSlabcount() {
        return slabcount;
    }

    public void setSlabcount(int slabcount) {
        this.slabcount = slabcount;
    }

    public List<SlabBean> getSlab() {
        return slab;
    }

    public void setSlab(List<SlabBean> slab) {
        this.slab = slab;
    }
}
