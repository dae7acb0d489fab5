package ss.com.bannerslider.banners;

import android.widget.ImageView;

/**
 * Stand-in for the banner slider library's DrawableBanner: a banner showing a drawable resource.
 */
public class DrawableBanner extends Banner {

    public int drawable;

    public DrawableBanner(int drawable) {
        this.drawable = drawable;
    }

    @Override
    public void show(ImageView imageView) {
        imageView.setImageResource(drawable);
    }
}
