package res;

import com.renterio.R;

/**
 * Drawables of the checkout's payment sections.
 */
public abstract class DrawableIds {
    /**
     * Not final, so callers read the value at run time rather than a copy fixed when they compile.
     */
    public static int ic_upi_more = R.drawable.checkout_ic_upi_more;
}
