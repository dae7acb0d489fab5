package resources;

import com.renterio.R;

/**
 * Layouts of the saved payment methods sheet.
 */
public abstract class LayoutIds {
    /**
     * Not final, so callers read the values at run time rather than copies fixed when they
     * compile.
     */
    public static int paymentModeSheet = R.layout.checkout_payment_mode_sheet;
    public static int paymentModeItem = R.layout.checkout_payment_mode_row;
}
