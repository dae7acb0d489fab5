package app.res;

import com.renterio.R;

/**
 * Holds the app's layout resource ids, in the style of ResourceIds.
 */
public abstract class LayoutRes {
    // Money transfer (DMR) and KYC
    public static int activity_create_sender = R.layout.activity_create_sender;
    public static int activity_tab_backup = R.layout.activity_tab_backup;
    public static int activityKycOtpIPay = R.layout.activity_kyc_otp_ipay;
    public static int activityMoneyIPay = R.layout.activity_money_ipay;
    public static int activityKycIPay = R.layout.activity_kyc_ipay;
    public static int fragmentIpayList = R.layout.fragment_ipay_list;
    public static int fragmentIpayBankAccount = R.layout.fragment_ipay_bank_account;
}
