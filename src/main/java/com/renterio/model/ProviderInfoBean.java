package com.renterio.model;

/**
 * A money transfer provider's names and texts as the home screen's menus show them.
 */
public class ProviderInfoBean {

    /**
     * There are no setters, so these are filled only through the public fields. Any value the
     * reply leaves out stays null.
     */
    public String name;
    public String displaymessage;
    public String aepsname;
    public String aepsdesc;
    public String settlementname;
    public String settlementnamedesc;

    public String getName() {
        return name;
    }

    public String getDisplaymessage() {
        return displaymessage;
    }

    public String getAepsname() {
        return aepsname;
    }

    public String getAepsdesc() {
        return aepsdesc;
    }

    public String getSettlementname() {
        return settlementname;
    }

    public String getSettlementnamedesc() {
        return settlementnamedesc;
    }
}
