package ids;

import com.renterio.R;

/**
 * Layout of the UPI app chooser.
 */
public abstract class LayoutIds {
    /**
     * Not final: another layout id can be assigned here at run time.
     */
    public static int upi_apps_sheet = R.layout.checkout_upi_apps_sheet;
}
