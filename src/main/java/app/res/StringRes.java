package app.res;

import com.renterio.R;

/**
 * Holds the app's string resource ids, in the style of ResourceIds.
 */
public abstract class StringRes {
    public static int ok = R.string.ok;
    public static int cancel = R.string.cancel;
    // Login screens
    public static int termsTitle = R.string.login_terms_title;
    public static int privacyTitle = R.string.login_privacy_title;
    public static int aboutTitle = R.string.login_about_title;
    public static int locationTitle = R.string.login_location_title;
    public static int locationMessage = R.string.login_location_message;
    public static int permissionTitle = R.string.login_permission_title;
    public static int permissionDeniedMessage = R.string.login_permission_denied;
    public static int permissionRationale = R.string.login_permission_rationale;
    public static int settings = R.string.login_settings;
    public static int errorTitle = R.string.login_error_title;
    public static int noInternet = R.string.login_no_internet;
    public static int errorPassword = R.string.login_error_password;
    public static int errorMobile = R.string.login_error_mobile;
    public static int successTitle = R.string.login_success_title;
    public static int registerTitle = R.string.login_register_title;
    public static int otp_sent_to = R.string.otp_sent_to;
    public static int error_title = R.string.login_error_title;
    public static int no_internet = R.string.login_no_internet;
    public static int aboutUs = R.string.login_about_title;
    public static int contactUs = R.string.contact_us;
    public static int emailLabel = R.string.contact_email_label;
    public static int addressLabel = R.string.contact_address_label;
    public static int termsConditions = R.string.login_terms_title;
    public static int privacyPolicy = R.string.login_privacy_title;
    public static int website = R.string.contact_website;
    public static int alertTitle = R.string.login_alert_title;

    // Accounts
    public static int addressRequired = R.string.address_required;
    public static int aepsMatmReportTitle = R.string.aeps_matm_report_title;
    public static int aepsReport = R.string.aeps_report;
    public static int allReports = R.string.all_reports;
    public static int amountHint = R.string.amount_hint;
    public static int amountRequired = R.string.amount_required;
    public static int api_token_missing = R.string.api_token_missing;
    public static int appLogTitle = R.string.app_log_title;
    public static int appSetting = R.string.app_setting;
    public static int balanceReport = R.string.balance_report;
    public static int balanceTransferTitle = R.string.balance_transfer_title;
    public static int bankAccountDetails = R.string.bank_account_details;
    public static int clearDataMessage = R.string.clear_data_message;
    public static int clearDataTitle = R.string.clear_data_title;
    public static int commissionDetails = R.string.commission_details;
    public static int createAccountTitle = R.string.create_account_title;
    public static int creditLabel = R.string.credit_label;
    public static int debitLabel = R.string.debit_label;
    public static int dmtHistory = R.string.dmt_history;
    public static int emailInvalid = R.string.email_invalid;
    public static int fundReceived = R.string.fund_received;
    public static int fundTransfer = R.string.fund_transfer;
    public static int idNumberInvalid = R.string.id_number_invalid;
    public static int idNumberRequired = R.string.id_number_required;
    public static int lastNameRequired = R.string.last_name_required;
    public static int matmReport = R.string.matm_report;
    public static int mobileInvalid = R.string.acct_mobile_invalid;
    public static int mobileRequired = R.string.acct_mobile_required;
    public static int nameRequired = R.string.name_required;
    public static int noInternetMessage = R.string.acct_no_internet;
    public static int noMoreUsers = R.string.no_more_users;
    public static int noRecordFound = R.string.acct_no_record_found;
    public static int notifications = R.string.notifications_title;
    public static int panInvalid = R.string.pan_invalid;
    public static int panRequired = R.string.pan_required;
    public static int payment_request = R.string.payment_request_title;
    public static int pincodeRequired = R.string.pincode_required;
    public static int rechargeReport = R.string.recharge_report;
    public static int refer_title = R.string.refer_title;
    public static int referenceRequired = R.string.reference_required;
    public static int refundTitle = R.string.refund_title;
    public static int selectPackageMessage = R.string.select_package_message;
    public static int selectUserTypeMessage = R.string.select_user_type_message;
    public static int share_file_name = R.string.share_file_name;
    public static int shopNameRequired = R.string.shop_name_required;
    public static int usersListTitle = R.string.users_list_title;
    public static int voiceNotificationTitle = R.string.voice_notification_title;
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
    public static int otpRequired = R.string.dmr_error_otp_empty;
    public static int moneyTransferTitle = R.string.dmr_money_transfer_title;
    public static int kycTitle = R.string.dmr_kyc_title;
    public static int noBeneficiaries = R.string.dmr_no_beneficiaries;
    public static int noTransactions = R.string.dmr_no_transactions;

    // Mobile and DTH recharge
    public static int selectOperator = R.string.rech_select_operator;
    public static int selectOperatorMessage = R.string.rech_select_operator;
    public static int invalidNumber = R.string.rech_invalid_number;
    public static int mobileRecharge = R.string.rech_mobile_recharge;
    public static int dthRecharge = R.string.rech_dth_recharge;
    public static int confirmRecharge = R.string.rech_confirm_recharge;
    public static int proceed = R.string.rech_proceed;
    public static int recharge = R.string.rech_recharge;
    public static int browsePlans = R.string.rech_browse_plans;
    public static int transactionPin = R.string.rech_transaction_pin;
    public static int invalidPin = R.string.rech_invalid_pin;

    // Bill payment screen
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
    public static int pickCancelledMessage = R.string.bbps_pick_cancelled;
}
