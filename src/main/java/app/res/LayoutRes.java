package app.res;

import com.renterio.R;

/**
 * Holds the app's layout resource ids, in the style of ResourceIds.
 */
public abstract class LayoutRes {

    // Mobile and DTH recharge
    public static int activityMobileRecharge = R.layout.activity_mobile_recharge;
    public static int activityDthRecharge = R.layout.activity_dth_recharge;
    public static int itemLastTen = R.layout.item_recharge_last_ten;
    public static int searchDialog = R.layout.dialog_search_mobile;
    public static int dialogSelectList = R.layout.dialog_select_list_dth;
    public static int activityOperatorsSelect = R.layout.activity_operators_select;
    public static int activityPlan = R.layout.activity_plan;
    public static int activityTransactionPin = R.layout.activity_transaction_pin;
}
