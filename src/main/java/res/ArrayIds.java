package res;

import com.renterio.R;

/**
 * Arrays of the checkout's payment sections.
 */
public abstract class ArrayIds {
    /**
     * Not final, so callers read the value at run time rather than a copy fixed when they compile.
     */
    public static int upi_app_order = R.array.checkout_upi_app_order;
}
