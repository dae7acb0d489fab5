package app.res;

import com.renterio.R;

/**
 * Holds the app's string resource ids, in the style of ResourceIds.
 */
public abstract class StringRes {
    public static int ok = R.string.ok;
    public static int cancel = R.string.cancel;
    // Money transfer (DMR) and KYC
    public static int toolbar_title = R.string.dmr_create_sender_title;
    public static int alert_title = R.string.dmr_alert_title;
    public static int network_error = R.string.dmr_network_error;
    public static int error_mobile_empty = R.string.dmr_error_mobile_empty;
    public static int error_mobile_invalid = R.string.dmr_error_mobile_invalid;
    public static int error_otp_empty = R.string.dmr_error_otp_empty;
    public static int success_title = R.string.dmr_success_title;
    public static int unable_to_connect = R.string.dmr_unable_to_connect;
    public static int intenet_connection_1 = R.string.dmr_network_error;
    public static int kycOtpTitle = R.string.dmr_kyc_otp_title;
    public static int errorTitle = R.string.dmr_error_title;
    public static int noInternetMessage = R.string.dmr_network_error;
    public static int otpRequired = R.string.dmr_error_otp_empty;
    public static int moneyTransferTitle = R.string.dmr_money_transfer_title;
    public static int kycTitle = R.string.dmr_kyc_title;
    public static int noBeneficiaries = R.string.dmr_no_beneficiaries;
    public static int noTransactions = R.string.dmr_no_transactions;
}
