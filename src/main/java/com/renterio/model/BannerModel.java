package com.renterio.model;

/**
 * One banner of the home screen's top slider, as the server lists it.
 */
public class BannerModel {

    /**
     * This is null until setBannerurl or a direct write fills it.
     */
    public String bannerurl;

    public String getBannerurl() {
        return bannerurl;
    }

    public void setBannerurl(String bannerurl) {
        this.bannerurl = bannerurl;
    }
}
