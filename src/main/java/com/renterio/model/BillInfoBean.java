package com.renterio.model;

/**
 * One name and value pair of a fetched bill: an additional-info line or an amount option.
 */
public class BillInfoBean {

    /**
     * There are no setters; name and value are filled by direct field writes.
     */
    public String name;
    public String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
