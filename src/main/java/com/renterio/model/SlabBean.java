/*
 * Describes one commission range with public fields and plain getters and setters; min, max and
 * commission are kept as text.
 */
package com.renterio.model;

/**
 * One amount range of a provider's commission and what it pays.
 */
public class SlabBean {

    /**
     * The only field that is not text: a real boolean that stays false when never set.
     */
    public boolean ispercent;
    public String min;
    public String max;
    public String commission;

    public boolean getIspercent() {
        return ispercent;
    }

    public void setIspercent(boolean ispercent) {
        this.ispercent = ispercent;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }
}
