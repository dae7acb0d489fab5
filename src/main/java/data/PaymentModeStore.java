package data;

import java.util.ArrayList;
import java.util.List;

import payment.PaymentMode;

/**
 * The payment modes of the add-money screen, kept while the app runs.
 */
public class PaymentModeStore {

    /**
     * Static, so it survives screen changes but is empty again after the process restarts.
     */
    public static List<PaymentMode> paymentModes = new ArrayList<>();
}
