package app.res;

import com.renterio.R;

/**
 * Holds the app's string resource ids, in the style of ResourceIds.
 */
public abstract class StringRes {
    public static int ok = R.string.ok;
    public static int cancel = R.string.cancel;

    // Mobile and DTH recharge
    public static int alertTitle = R.string.rech_alert_title;
    public static int selectOperator = R.string.rech_select_operator;
    public static int selectOperatorMessage = R.string.rech_select_operator;
    public static int noInternet = R.string.rech_no_internet;
    public static int invalidNumber = R.string.rech_invalid_number;
    public static int mobileRecharge = R.string.rech_mobile_recharge;
    public static int dthRecharge = R.string.rech_dth_recharge;
    public static int confirmRecharge = R.string.rech_confirm_recharge;
    public static int proceed = R.string.rech_proceed;
    public static int recharge = R.string.rech_recharge;
    public static int successTitle = R.string.rech_success_title;
    public static int browsePlans = R.string.rech_browse_plans;
    public static int transactionPin = R.string.rech_transaction_pin;
    public static int invalidPin = R.string.rech_invalid_pin;
}
