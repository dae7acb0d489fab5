package app.res;

import com.renterio.R;

/**
 * Holds the app's layout resource ids, in the style of ResourceIds.
 */
public abstract class LayoutRes {
    // Home screen
    public static int r = R.layout.activity_main_gate;
    public static int L0 = R.layout.main_gate_dialog_welcome;
    public static int J1 = R.layout.main_gate_dialog_html;
    public static int fragment_home = R.layout.fragment_home;
    public static int dialog_input = R.layout.home_dialog_input;
    public static int dialog_tab_grid = R.layout.home_dialog_tab_grid;
    public static int item_last_ten = R.layout.home_item_last_ten;
    public static int homeItemMenu = R.layout.home_item_menu;
    public static int homeItemTab = R.layout.home_item_tab;
    public static int activityPlain = R.layout.activity_plain;
}
