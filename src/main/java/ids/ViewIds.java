/*
 * Copies each R.id of the UPI app chooser's views into a same-named static field; the fields are
 * not final, so any of them can be reassigned at run time.
 */
package ids;

import com.renterio.R;

/**
 * Views of the UPI app chooser.
 */
public abstract class ViewIds {
    public static int sheet_container = R.id.sheet_container;
    public static int back_button = R.id.back_button;
    public static int toggle_button = R.id.toggle_button;
    public static int title = R.id.title;
    public static int merchant_name = R.id.merchant_name;
    public static int order_id = R.id.order_id;
    public static int app_list = R.id.app_list;
    public static int amount = R.id.amount;
    public static int overlay = R.id.overlay;
}
