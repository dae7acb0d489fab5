package app.res;

import com.renterio.R;

/**
 * Holds the app's string resource ids, in the style of ResourceIds.
 */
public abstract class StringRes {
    public static int ok = R.string.ok;
    public static int cancel = R.string.cancel;

    // Bill payment screen
    public static int alertTitle = R.string.bbps_alert_title;
    public static int errorTitle = R.string.error_title;
    public static int oops = R.string.bbps_oops;
    public static int info_1 = R.string.bbps_confirm_title;
    public static int pay = R.string.pay_label;
    public static int payButtonLabel = R.string.pay_label;
    public static int recharge_to_sel_operator_msg = R.string.bbps_select_operator;
    public static int emptyNumberMessage = R.string.bbps_empty_number;
    public static int invalidNumberMessage = R.string.bbps_invalid_number;
    public static int noConnectionTitle = R.string.bbps_no_internet_title;
    public static int noConnectionMessage = R.string.bbps_no_internet_message;
    public static int noInternetTitle = R.string.bbps_no_internet_title;
    public static int noInternetMessage = R.string.bbps_no_internet_message;
    public static int pickCancelledMessage = R.string.bbps_pick_cancelled;
}
