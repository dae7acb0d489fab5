package app.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the home screen reads that only its own replies fill: the banners of the two sliders and
 * the labels of the user's parents.
 */
public class HomeCache {

    /**
     * These are static fields, so the lists outlive any one screen and keep the last reply's
     * content until refilled.
     */
    public static List bannerList = new ArrayList();
    public static List banner2List = new ArrayList();
    public static List<String> parents = new ArrayList<>();
}
