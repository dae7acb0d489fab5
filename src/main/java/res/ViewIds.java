/*
 * Gathers the view ids used by the checkout payment sections, each field pointing at the R.id of
 * the same name. R.id is generated from the layouts, so if a view id is removed or renamed in XML,
 * this class fails to compile instead of failing at run time. The fields are static but not final,
 * so they can be reassigned and cannot serve as switch case labels.
 */
package res;

import com.renterio.R;

/**
 * Views of the checkout's payment sections.
 */
public abstract class ViewIds {
    public static int net_banking_title = R.id.net_banking_title;
    public static int net_banking_header = R.id.net_banking_header;
    public static int net_banking_logo = R.id.net_banking_logo;
    public static int net_banking_toggle_row = R.id.net_banking_toggle_row;
    public static int net_banking_form = R.id.net_banking_form;
    public static int net_banking_grid = R.id.net_banking_grid;
    public static int net_banking_arrow = R.id.net_banking_arrow;
    public static int net_banking_show_more = R.id.net_banking_show_more;
    public static int net_banking_pay_button = R.id.net_banking_pay_button;
    public static int net_banking_save_checkbox = R.id.net_banking_save_checkbox;
    /**
     * Unlike the ids around them, method_card, method_name and bank_item_logo have no section
     * prefix.
     */
    public static int method_card = R.id.method_card;
    public static int method_name = R.id.method_name;
    public static int bank_item_logo = R.id.bank_item_logo;
    public static int wallet_header = R.id.wallet_header;
    public static int wallet_logo = R.id.wallet_logo;
    public static int wallet_toggle_row = R.id.wallet_toggle_row;
    public static int wallet_form = R.id.wallet_form;
    public static int wallet_grid = R.id.wallet_grid;
    public static int wallet_phone_input = R.id.wallet_phone_input;
    public static int wallet_phone_layout = R.id.wallet_phone_layout;
    public static int wallet_title = R.id.wallet_title;
    public static int wallet_arrow = R.id.wallet_arrow;
    public static int wallet_pay_button = R.id.wallet_pay_button;
    public static int wallet_save_checkbox = R.id.wallet_save_checkbox;
    public static int wallet_item_logo = R.id.wallet_item_logo;
    /**
     * From here on the vpa_, upi_ and intent_ ids are mixed together rather than grouped by
     * prefix, so look ids up by name when adding one.
     */
    public static int vpa_input = R.id.vpa_input;
    public static int vpa_container = R.id.vpa_container;
    public static int vpa_icon = R.id.vpa_icon;
    public static int vpa_card = R.id.vpa_card;
    public static int upi_header = R.id.upi_header;
    public static int upi_header_text = R.id.upi_header_text;
    public static int upi_arrow = R.id.upi_arrow;
    public static int intent_section = R.id.intent_section;
    public static int vpa_layout = R.id.vpa_layout;
    public static int intent_header = R.id.intent_header;
    public static int intent_container = R.id.intent_container;
    public static int app_grid = R.id.app_grid;
    public static int intent_arrow = R.id.intent_arrow;
    public static int upi_heading = R.id.upi_heading;
    public static int intent_text = R.id.intent_text;
    public static int vpa_button = R.id.vpa_button;
    public static int vpa_trailing_icon = R.id.vpa_trailing_icon;
    public static int footer_text = R.id.footer_text;
    public static int save_checkbox = R.id.save_checkbox;
    public static int qr_card = R.id.qr_card;
    public static int app_card = R.id.app_card;
    public static int app_icon = R.id.app_icon;
    public static int app_name = R.id.app_name;
}
