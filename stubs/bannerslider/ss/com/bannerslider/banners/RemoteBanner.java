package ss.com.bannerslider.banners;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Stand-in for the banner slider library's RemoteBanner: a banner whose image Picasso loads from a
 * URL.
 */
public class RemoteBanner extends Banner {

    public String url;

    public RemoteBanner(String url) {
        this.url = url;
    }

    @Override
    public void show(ImageView imageView) {
        Picasso.get().load(url).into(imageView);
    }
}
