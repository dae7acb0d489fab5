package app.res;

import com.renterio.R;

/**
 * Holds the app's layout resource ids, in the style of ResourceIds.
 */
public abstract class LayoutRes {

    // Bill payment screen
    public static int activity_new_operator = R.layout.activity_new_operator;
    public static int searchListDialog = R.layout.bbps_search_list_dialog;
    public static int dialog_search_list = R.layout.bbps_dialog_search_list;
    public static int listDialog = R.layout.bbps_list_dialog;
}
