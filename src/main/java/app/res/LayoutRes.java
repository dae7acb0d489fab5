package app.res;

import com.renterio.R;

/**
 * Holds the app's layout resource ids, in the style of ResourceIds.
 */
public abstract class LayoutRes {
    public static int activity_cash_free_pg = R.layout.activity_cash_free_pg;
    public static int phonePeLayout = R.layout.activity_phone_pe_pg;
    public static int upiLayout = R.layout.activity_using_mob_rob_intent_upi;
    public static int activityPlainPayment = R.layout.activity_plain_payment;
}
