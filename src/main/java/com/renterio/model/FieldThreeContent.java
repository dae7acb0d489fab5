package com.renterio.model;

/**
 * One option of a biller's dropdown field three: the biller code it belongs to, the name shown in
 * the picker and the value sent to the server.
 */
public class FieldThreeContent {

    public String id;
    public String name;
    public String value;

    /**
     * These values are set only here, with no setters, but the public fields can still be written
     * directly.
     */
    public FieldThreeContent(String id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
