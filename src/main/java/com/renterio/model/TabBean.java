package com.renterio.model;

/**
 * One card of a dialog's choice grid: its id, icon, title, description and background colour.
 */
public class TabBean {

    public int id;
    public int icon;
    public String title;
    public String desc;
    /**
     * bgColor is kept as text, while id and icon are ints. Nothing here checks that the colour
     * string is well formed.
     */
    public String bgColor;

    public TabBean(int id, int icon, String title, String desc, String bgColor) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.desc = desc;
        this.bgColor = bgColor;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getBgColor() {
        return bgColor;
    }
}
