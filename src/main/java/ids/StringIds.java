package ids;

import com.renterio.R;

/**
 * Amount formats of the UPI app chooser.
 */
public abstract class StringIds {
    /**
     * These fields hold resource ids, not text, and can be reassigned at run time.
     */
    public static int usd_amount_format = R.string.checkout_usd_amount_format;
    public static int amount_format = R.string.checkout_amount_format;
}
