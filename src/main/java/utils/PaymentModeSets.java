package utils;

import com.cashfree.pg.core.hidden.utils.CFPaymentModes;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

/**
 * Converts the checkout's enabled payment modes to an ordered set, and that set to the mode
 * names a config request carries.
 */
public class PaymentModeSets {

    public static LinkedHashSet<CFPaymentModes> toModeSet(List<CFPaymentModes> modes) {
        // Duplicates are dropped and each first occurrence keeps its place, so the checkout's
        // order survives.
        return new LinkedHashSet<>(modes);
    }

    public static List<String> toRequestModes(LinkedHashSet<CFPaymentModes> modes) {
        List<String> names = new ArrayList<>();
        for (CFPaymentModes mode : modes) {
            // Locale.ROOT makes the lower-casing the same on every device locale: PAY_LATER always
            // becomes "pay_later".
            names.add(mode.name().toLowerCase(Locale.ROOT));
        }
        return names;
    }
}
