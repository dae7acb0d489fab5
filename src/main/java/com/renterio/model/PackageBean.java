package com.renterio.model;

/**
 * A package a new downline user can be created under.
 */
public class PackageBean {

    /**
     * Both values stay as the server's text; id is not turned into a number.
     */
    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
