package com.renterio.model;

/**
 * One choice of an operator's extra field 1 dropdown: the operator's provider code, the name shown
 * and the value sent.
 */
public class FieldOneContent {

    public String id;
    public String name;
    public String value;

    /**
     * These values are set only here, with no setters, but the public fields can still be written
     * directly.
     */
    public FieldOneContent(String id, String name, String value) {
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
