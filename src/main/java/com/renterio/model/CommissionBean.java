package com.renterio.model;

import java.util.List;

/**
 * One provider type of the commission chart. Its provider list is the chart's whole flat list,
 * which the screen reads by running totals of providerscount.
 */
public class CommissionBean {

    public String providertype;
    public String icon;
    /**
     * This is how many entries of the shared flat data list belong to this type. With counts of 3
     * then 2, the second type's providers are entries 3 and 4.
     */
    public int providerscount;
    public List<CommissionDataBean> data;

    public String getProvidertype() {
        return providertype;
    }

    public void setProvidertype(String providertype) {
        this.providertype = providertype;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getProviderscount() {
        return providerscount;
    }

    public void setProviderscount(int providerscount) {
        this.providerscount = providerscount;
    }

    public List<CommissionDataBean> getData() {
        return data;
    }

    public void setData(List<CommissionDataBean> data) {
        this.data = data;
    }
}
