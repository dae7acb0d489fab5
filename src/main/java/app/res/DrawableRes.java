package app.res;

import com.renterio.R;

/**
 * Holds the app's drawable resource ids, in the style of ResourceIds.
 */
public abstract class DrawableRes {
    // Login screens
    public static int buttonEnabled = R.drawable.login_button_enabled;
    public static int buttonDisabled = R.drawable.login_button_disabled;
    public static int locationIcon = R.drawable.login_location_icon;
    public static int icBack = R.drawable.login_ic_back;
    public static int backArrow = R.drawable.login_ic_back;

    // Accounts
    public static int ic_back = R.drawable.accounts_back;
    public static int icAlert = R.drawable.clear_data_alert;
    public static int bankImage = R.drawable.bank_account_image;
    public static int noDataImage = R.drawable.bank_account_empty;
    public static int no_notification = R.drawable.notification_empty;
    public static int share_image = R.drawable.refer_share_image;
    public static int step_icon = R.drawable.refer_step_icon;
    public static int note_icon = R.drawable.refer_note_icon;
    public static int icBalanceReport = R.drawable.report_balance;
    public static int icRechargeReport = R.drawable.report_recharge;
    public static int icDmrRechargeReport = R.drawable.report_dmr_recharge;
    public static int icFundTransfer = R.drawable.report_fund_transfer;
    public static int icDmrFundTransfer = R.drawable.report_dmr_fund_transfer;
    public static int icFundReceived = R.drawable.report_fund_received;
    public static int icDmrFundReceived = R.drawable.report_dmr_fund_received;
    public static int icAepsReport = R.drawable.report_aeps;
    public static int icMatmReport = R.drawable.report_matm;
    public static int icDmtHistory = R.drawable.report_dmt_history;
    // Money transfer (DMR) and KYC
    public static int backIcon = R.drawable.dmr_back;

    // Mobile and DTH recharge
    public static int back = R.drawable.ic_rech_back;

    // Bill payment screen
}
