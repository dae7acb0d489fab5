package com.renterio.model;

/**
 * One entry of a menu grid: its id, icon, label and a flag the menu passes on with it.
 */
public class MenuTabBean {

    public int id;
    public int icon;
    public String name;
    /**
     * flag has no getter and is read through the public field. Only the constructor sets all four
     * values.
     */
    public String flag;

    public MenuTabBean(int id, int icon, String name, String flag) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.flag = flag;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
