package ss.com.bannerslider.events;

/**
 * Stand-in for the banner slider library's click listener: told the position of a tapped banner.
 */
public interface OnBannerClickListener {

    void onClick(int position);
}
