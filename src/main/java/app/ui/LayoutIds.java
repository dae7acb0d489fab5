/*
 * Maps the checkout sheets, their rows, the pay button footer and the verification dialog onto
 * R.layout ids, as public static ints that are not final and can be reassigned.
 */
package app.ui;

import com.renterio.R;

/**
 * Layouts of the checkout sheets and the verification dialog.
 */
public abstract class LayoutIds {
    public static int verificationDialog = R.layout.checkout_verification_dialog;
    public static int upiAppSheet = R.layout.checkout_upi_app_sheet;
    public static int payButtonFooter = R.layout.checkout_pay_button_footer;
    public static int upiAppItem = R.layout.checkout_upi_app_row;
    public static int netBankingSheet = R.layout.checkout_net_banking_sheet;
    public static int bankItem = R.layout.checkout_bank_row;
}
