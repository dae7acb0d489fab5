package resources;

import com.renterio.R;

/**
 * Payment mode labels of the saved payment methods sheet.
 */
public abstract class StringIds {
    /**
     * Labels shown per payment mode; not final, so callers read them at run time.
     */
    public static int upi = R.string.checkout_upi;
    public static int wallet = R.string.checkout_wallet;
    public static int payLater = R.string.checkout_pay_later;
    public static int netBanking = R.string.checkout_net_banking;
}
