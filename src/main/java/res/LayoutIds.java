/*
 * Gathers the checkout section layouts under short field names. The fields are static but not
 * final, so they are not compile-time constants and cannot be used as switch case labels.
 */
package res;

import com.renterio.R;

/**
 * Layouts of the checkout's payment sections.
 */
public abstract class LayoutIds {
    public static int net_banking_section = R.layout.checkout_net_banking_section;
    public static int bank_item = R.layout.checkout_bank_cell;
    public static int wallet_section = R.layout.checkout_wallet_section;
    public static int wallet_item = R.layout.checkout_wallet_cell;
    public static int upi_payment_section = R.layout.checkout_upi_section;
    public static int upi_app_item = R.layout.checkout_upi_app_cell;
}
