/*
 * Maps the names the screens use onto R.drawable ids, grouped by screen area. Each field is a
 * public static int that is not final, so it holds the R.drawable value read when the class loads,
 * can be reassigned at run time, and cannot serve as a switch case label. Several names point at
 * the same drawable. Changing one field moves only the screens that read that name, while editing
 * a drawable file moves every name that points at it.
 */
package app.res;

import com.renterio.R;

/**
 * Holds the app's drawable resource ids, in the style of ResourceIds.
 */
public abstract class DrawableRes {
    // Login screens
    public static int buttonEnabled = R.drawable.bg_button_selected;
    /**
     * The disabled login button look; its enabled pair buttonEnabled shares bg_button_selected
     * with the tab and active backgrounds further down.
     */
    public static int buttonDisabled = R.drawable.login_button_disabled;
    public static int locationIcon = R.drawable.login_location_icon;
    /**
     * icBack and backArrow both resolve to login_ic_back. The plain report screens read icBack,
     * while the balance transfer and operator list screens read backArrow, so repointing one name
     * changes only its own screens.
     */
    public static int icBack = R.drawable.login_ic_back;
    public static int backArrow = R.drawable.login_ic_back;

    // Accounts
    public static int ic_back = R.drawable.accounts_back;
    /**
     * ic_back just above points at accounts_back, a different drawable from the one behind icBack
     * and backArrow, despite the near-identical name.
     */
    public static int icAlert = R.drawable.clear_data_alert;
    public static int bankImage = R.drawable.bank_account_image;
    public static int noDataImage = R.drawable.bank_account_empty;
    public static int no_notification = R.drawable.notification_empty;
    public static int share_image = R.drawable.refer_share_image;
    public static int step_icon = R.drawable.refer_step_icon;
    public static int note_icon = R.drawable.refer_note_icon;
    /**
     * Balance, recharge, fund transfer and fund received each have two icons, a plain name and a
     * Dmr name on two separate drawables; aeps, matm and the DMT history have one each.
     */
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
    // Home screen
    public static int ic_add_money = R.drawable.home_ic_add_money;
    /**
     * Each home service icon points at its own home_ic_ drawable; a new name here compiles only if
     * that drawable exists in the generated R class.
     */
    public static int ic_mobile = R.drawable.home_ic_mobile;
    public static int ic_dth = R.drawable.home_ic_dth;
    public static int ic_data_card = R.drawable.home_ic_data_card;
    public static int ic_wallet = R.drawable.home_ic_wallet;
    public static int ic_fastag = R.drawable.home_ic_fastag;
    public static int ic_game = R.drawable.home_ic_game;
    public static int ic_cable_tv = R.drawable.home_ic_cable_tv;
    public static int ic_refresh = R.drawable.home_ic_refresh;
    public static int ic_landline = R.drawable.home_ic_landline;
    public static int ic_broadband = R.drawable.home_ic_broadband;
    public static int ic_electricity = R.drawable.home_ic_electricity;
    public static int ic_gas = R.drawable.home_ic_gas;
    public static int ic_water = R.drawable.home_ic_water;
    public static int ic_dth_connection = R.drawable.home_ic_dth_connection;
    public static int ic_insurance = R.drawable.home_ic_insurance;
    public static int ic_utilities = R.drawable.home_ic_utilities;
    public static int ic_traffic_challan = R.drawable.home_ic_traffic_challan;
    public static int ic_loan = R.drawable.home_ic_loan;
    public static int ic_clubs = R.drawable.home_ic_clubs;
    public static int ic_credit_card = R.drawable.home_ic_credit_card;
    public static int ic_education = R.drawable.home_ic_education;
    public static int ic_health_insurance = R.drawable.home_ic_health_insurance;
    public static int ic_hospital = R.drawable.home_ic_hospital;
    public static int ic_housing_society = R.drawable.home_ic_housing_society;
    public static int ic_life_insurance = R.drawable.home_ic_life_insurance;
    public static int ic_lpg = R.drawable.home_ic_lpg;
    public static int ic_municipal_services = R.drawable.home_ic_municipal_services;
    public static int ic_municipal_taxes = R.drawable.home_ic_municipal_taxes;
    public static int ic_mutual_fund = R.drawable.home_ic_mutual_fund;
    public static int ic_subscription = R.drawable.home_ic_subscription;
    public static int ic_telegram = R.drawable.home_ic_telegram;
    public static int ic_whatsapp = R.drawable.home_ic_whatsapp;
    public static int ic_upi = R.drawable.home_ic_upi;
    public static int ic_aeps = R.drawable.home_ic_aeps;
    public static int ic_settlement = R.drawable.home_ic_settlement;
    /**
     * MenuIconRes.ic_money_transfer names the same home_ic_money_transfer drawable, so both fields
     * must be repointed to change the icon in both classes.
     */
    public static int ic_money_transfer = R.drawable.home_ic_money_transfer;
    public static int banner_placeholder = R.drawable.home_banner_placeholder;
    public static int main_gate_morning = R.drawable.main_gate_morning;
    public static int main_gate_afternoon = R.drawable.main_gate_afternoon;
    public static int main_gate_evening = R.drawable.main_gate_evening;
    public static int main_gate_night = R.drawable.main_gate_night;
    public static int main_gate_delete = R.drawable.main_gate_delete;
    public static int main_gate_avatar = R.drawable.main_gate_avatar;
    public static int main_gate_balance_transfer = R.drawable.main_gate_balance_transfer;
    public static int main_gate_users = R.drawable.main_gate_users;
    public static int main_gate_user_payment_requests = R.drawable.main_gate_user_payment_requests;
    public static int main_gate_transaction_number = R.drawable.main_gate_transaction_number;
    public static int main_gate_reports = R.drawable.main_gate_reports;
    public static int main_gate_commission = R.drawable.main_gate_commission;
    public static int main_gate_kyc = R.drawable.main_gate_kyc;
    public static int main_gate_payment_request = R.drawable.main_gate_payment_request;
    public static int main_gate_bank = R.drawable.main_gate_bank;
    public static int main_gate_helpline = R.drawable.main_gate_helpline;
    public static int main_gate_password = R.drawable.main_gate_password;
    public static int main_gate_mpin = R.drawable.main_gate_mpin;
    public static int main_gate_about = R.drawable.main_gate_about;
    public static int main_gate_refer = R.drawable.main_gate_refer;
    public static int main_gate_policy = R.drawable.main_gate_policy;
    public static int main_gate_update = R.drawable.main_gate_update;
    public static int main_gate_logout = R.drawable.main_gate_logout;
    public static int main_gate_logout_all = R.drawable.main_gate_logout_all;
    /**
     * tab_selected_bg, activeBackground and buttonEnabled all resolve to bg_button_selected, and
     * the two unselected names to bg_button_unselected, so editing either drawable file restyles
     * the login button and the tabs together.
     */
    public static int tab_selected_bg = R.drawable.bg_button_selected;
    public static int tab_unselected_bg = R.drawable.bg_button_unselected;
    public static int activeBackground = R.drawable.bg_button_selected;
    public static int inactiveBackground = R.drawable.bg_button_unselected;
}
