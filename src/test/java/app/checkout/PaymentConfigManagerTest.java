/*
 * Checks two PaymentConfigManager steps on one config where net banking and pay later have options
 * but wallets have none. removeEmptyPaymentModes is expected to drop the empty mode from the
 * enabled set. sanitizeOptionNames is expected to strip suffixes from the option names and reorder
 * or drop options.
 */
package app.checkout;

import static org.junit.Assert.assertEquals;

import com.cashfree.pg.core.hidden.network.response.models.ConfigResponse;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentModes;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.core.hidden.utils.CFPaymentModes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;

public class PaymentConfigManagerTest {

    /**
     * Collects the sanitized names in list order, so the assertions check order as well as
     * content.
     */
    private static List<String> names(List<PaymentOption> options) {
        List<String> names = new ArrayList<>();
        for (PaymentOption option : options) names.add(option.getSanitizedName());
        return names;
    }

    @Test
    public void emptyModesAreDroppedAndBankAndPayLaterNamesCleaned() {
        PaymentModes modes = new PaymentModes();
        modes.netBanking.addAll(Arrays.asList(new PaymentOption(1, "yes", "Yes Bank"), new PaymentOption(2, "hdfc", "HDFC Bank"),
                new PaymentOption(3, "canara", "Canara Bank")));
        modes.payLater.addAll(Arrays.asList(new PaymentOption(4, "epaylater", "ePayLater"), new PaymentOption(5, "simpl", "Simpl Pay Later")));
        ConfigResponse config = new ConfigResponse(modes);
        LinkedHashSet<CFPaymentModes> enabled = new LinkedHashSet<>(Arrays.asList(CFPaymentModes.NB, CFPaymentModes.WALLET, CFPaymentModes.PAY_LATER));
        PaymentConfigManager manager = new PaymentConfigManager(Executors.newSingleThreadExecutor(), () -> true);

        manager.removeEmptyPaymentModes(config, enabled);
        manager.sanitizeOptionNames(config, enabled);

        // WALLET has no options and is expected to be gone, while NB and PAY_LATER keep their
        // LinkedHashSet insertion order.
        assertEquals(Arrays.asList(CFPaymentModes.NB, CFPaymentModes.PAY_LATER), new ArrayList<>(enabled));
        // Expects the " Bank" suffix stripped and the second input bank moved to the front, with
        // the other two after it in alphabetical order.
        assertEquals(Arrays.asList("HDFC", "Canara", "Yes"), names(modes.getNetBanking()));
        // Expects only the second pay-later option to remain, with its " Pay Later" suffix
        // stripped.
        assertEquals(Arrays.asList("Simpl"), names(modes.getPayLater()));
    }
}
