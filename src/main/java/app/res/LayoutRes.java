/*
 * Maps the names screens pass to setContentView onto R.layout ids, grouped by screen area. The
 * fields are public static ints that are not final, read when the class loads, so repointing one
 * changes every screen that reads that name.
 */
package app.res;

import com.renterio.R;

/**
 * Holds the app's layout resource ids, in the style of ResourceIds.
 */
public abstract class LayoutRes {
    // Login screens
    public static int activityLogin = R.layout.activity_login;
    public static int activity_otp_page = R.layout.activity_otp_page;
    public static int activityAppPolicy = R.layout.activity_app_policy;
    public static int activityAboutCompany = R.layout.activity_about_company;
    public static int contactDetails = R.layout.contact_details;

    // Accounts
    public static int activityAepsMatmReport = R.layout.activity_aeps_matm_report;
    public static int activityAllReports = R.layout.activity_all_reports;
    public static int activityAppSetting = R.layout.activity_app_setting;
    /**
     * BalanceTransferActivity looks up toolbar, transferMobileInput, transferAmountInput and
     * transferButton in this layout and calls methods on each, so dropping any of those ids makes
     * its onCreate throw.
     */
    public static int activityBalanceTransfer = R.layout.activity_balance_transfer;
    public static int activityCreateAccount = R.layout.activity_create_account;
    public static int activityRechReports = R.layout.activity_rech_reports;
    public static int activityUsersList = R.layout.activity_users_list;
    public static int activity_notification = R.layout.activity_notification;
    public static int activity_payment_req = R.layout.activity_payment_req;
    public static int activity_refer = R.layout.activity_refer;
    public static int bankAccountDetails = R.layout.activity_bank_account_details;
    public static int commissionChildItem = R.layout.item_commission_child;
    public static int commissionGroupItem = R.layout.item_commission_group;
    public static int commissionList = R.layout.activity_comm_list_view;
    public static int fragmentAllPaymentRequest = R.layout.fragment_all_payment_request;
    public static int fragmentPaymentRequest = R.layout.fragment_payment_request;
    public static int itemBankAccount = R.layout.item_bank_account;
    public static int itemNotification = R.layout.item_notification;
    public static int item_referral = R.layout.item_referral;
    // Money transfer (DMR) and KYC
    public static int activity_create_sender = R.layout.activity_create_sender;
    public static int activity_tab_backup = R.layout.activity_tab_backup;
    public static int activityKycOtpIPay = R.layout.activity_kyc_otp_ipay;
    public static int activityMoneyIPay = R.layout.activity_money_ipay;
    public static int activityKycIPay = R.layout.activity_kyc_ipay;
    public static int fragmentIpayList = R.layout.fragment_ipay_list;
    public static int fragmentIpayBankAccount = R.layout.fragment_ipay_bank_account;

    // Mobile and DTH recharge
    public static int activityMobileRecharge = R.layout.activity_mobile_recharge;
    public static int activityDthRecharge = R.layout.activity_dth_recharge;
    public static int itemLastTen = R.layout.item_recharge_last_ten;
    public static int searchDialog = R.layout.dialog_search_mobile;
    public static int dialogSelectList = R.layout.dialog_select_list_dth;
    /**
     * OperatorsSelectActivity needs toolbar, operatorsList and operatorsEmpty in this layout;
     * operatorsEmpty becomes the list's empty view and shows when no operator of the type matches.
     */
    public static int activityOperatorsSelect = R.layout.activity_operators_select;
    public static int activityPlan = R.layout.activity_plan;
    public static int activityTransactionPin = R.layout.activity_transaction_pin;

    // Bill payment screen
    public static int activity_new_operator = R.layout.activity_new_operator;
    public static int searchListDialog = R.layout.bbps_search_list_dialog;
    public static int dialog_search_list = R.layout.bbps_dialog_search_list;
    public static int listDialog = R.layout.bbps_list_dialog;
    // Home screen
    public static int activity_main_gate = R.layout.activity_main_gate;
    public static int main_gate_dialog_welcome = R.layout.main_gate_dialog_welcome;
    public static int main_gate_dialog_html = R.layout.main_gate_dialog_html;
    public static int fragment_home = R.layout.fragment_home;
    public static int dialog_input = R.layout.home_dialog_input;
    public static int dialog_tab_grid = R.layout.home_dialog_tab_grid;
    /**
     * itemLastTen (recharge) and item_last_ten (home) differ only in naming style but point at two
     * different layouts, item_recharge_last_ten and home_item_last_ten.
     */
    public static int item_last_ten = R.layout.home_item_last_ten;
    public static int homeItemMenu = R.layout.home_item_menu;
    public static int homeItemTab = R.layout.home_item_tab;
    /**
     * Shared by the fund received, fund transfer, DMT history and app log screens and by the plain
     * titled screens; each finds plainToolbar inside it, so that id must stay in this layout.
     */
    public static int activityPlain = R.layout.activity_plain;
    public static int activity_cash_free_pg = R.layout.activity_cash_free_pg;
    /**
     * phonePeLayout and upiLayout do not follow their file names, activity_phone_pe_pg and
     * activity_using_mob_rob_intent_upi.
     */
    public static int phonePeLayout = R.layout.activity_phone_pe_pg;
    public static int upiLayout = R.layout.activity_using_mob_rob_intent_upi;
}
