package com.renterio.model;

/**
 * One banner of the home screen's bottom slider, as the server lists it.
 */
public class Banner2Model {

    /**
     * The same shape as BannerModel; only the slider it feeds differs. It is null until set.
     */
    public String bannerurl;

    public String getBannerurl() {
        return bannerurl;
    }

    public void setBannerurl(String bannerurl) {
        this.bannerurl = bannerurl;
    }
}
