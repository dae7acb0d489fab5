package utils;

import android.view.View;
import android.widget.ImageView;

/**
 * Image helpers the screens share.
 */
public class ImageUtil {

    /**
     * Shows the given drawable in place of a picture the user has none of, and shows or hides the
     * view with it.
     */
    public static void setDefaultImage(ImageView imageView, int drawable, boolean visible) {
        imageView.setImageResource(drawable);
        // GONE rather than INVISIBLE, so a hidden image takes no room in the layout.
        imageView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
