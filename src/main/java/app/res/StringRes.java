package app.res;

import com.renterio.R;

/**
 * Holds the app's string resource ids, in the style of ResourceIds.
 */
public abstract class StringRes {
    public static int ok = R.string.ok;
    public static int cancel = R.string.cancel;
    public static int network_error_title = R.string.no_internet_title;
    public static int network_error_message = R.string.no_internet_message;
    public static int noInternetTitle = R.string.no_internet_title;
    public static int requestFailed = R.string.empty_response_message;
    public static int enterAmount = R.string.enter_amount_error;
    public static int usingUpiTitle = R.string.using_upi_title;
    public static int usingMobRobUpiTitle = R.string.using_mob_rob_upi_title;
    public static int usingUpiPayuTitle = R.string.using_upi_payu_title;
    public static int acceptPaymentPayuTitle = R.string.accept_payment_payu_title;
    public static int usingUpiAirpayTitle = R.string.using_upi_airpay_title;
    public static int usingUpiZaakpayTitle = R.string.using_upi_zaakpay_title;
    public static int usingTazUpiTitle = R.string.using_taz_upi_title;
    public static int acceptPaymentTitle = R.string.accept_payment_title;
}
