package resources;

import com.renterio.R;

/**
 * Drawables of the saved payment methods sheet.
 */
public abstract class DrawableIds {
    /**
     * Not final, so callers read the value at run time rather than a copy fixed when they compile.
     */
    public static int divider = R.drawable.checkout_divider;
}
