package app.res;

import com.renterio.R;

/**
 * Holds the app's drawable resource ids, in the style of ResourceIds.
 */
public abstract class MenuIconRes {
    // Home screen
    public static int ic_scan_pay = R.drawable.home_ic_scan_pay;
    /**
     * DrawableRes.ic_money_transfer names the same drawable in a field of its own, so reassigning
     * one leaves the other unchanged.
     */
    public static int ic_money_transfer = R.drawable.home_ic_money_transfer;
    public static int main_gate_create_user = R.drawable.main_gate_create_user;
    public static int main_gate_downline = R.drawable.main_gate_downline;
    public static int main_gate_login_history = R.drawable.main_gate_login_history;
    public static int main_gate_contact = R.drawable.main_gate_contact;
    public static int main_gate_settings = R.drawable.main_gate_settings;
}
