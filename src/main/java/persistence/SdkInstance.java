package persistence;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import models.PaymentMethodList;

/**
 * State of the checkout SDK: the checkout in progress (set by the checkout host), whether its
 * screens are active, and the payment methods saved per environment.
 */
public class SdkInstance {
    /**
     * Built when the class loads, so getInstance never returns null and needs no locking.
     */
    public static final SdkInstance instance = new SdkInstance();

    public CFDropCheckoutPayment checkoutPayment;
    public boolean active;
    /**
     * One list per environment; values() walks them in the enum's declaration order.
     */
    public final Map<CFSession.Environment, PaymentMethodList> savedMethods = new EnumMap<>(CFSession.Environment.class);

    public static SdkInstance getInstance() {
        return instance;
    }

    public CFDropCheckoutPayment getCheckoutPayment() {
        return checkoutPayment;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Returns the stored list itself, or a new empty one when nothing is saved for env.
     */
    public PaymentMethodList getSavedMethods(CFSession.Environment env) {
        PaymentMethodList methods = savedMethods.get(env);
        // The fallback list is not stored; changes to it are lost unless passed to
        // storeSavedMethods.
        return methods != null ? methods : new PaymentMethodList();
    }

    public void storeSavedMethods(PaymentMethodList methods, CFSession.Environment env) {
        // Replaces any list already saved for env.
        savedMethods.put(env, methods);
    }

    /**
     * App ids of the UPI apps the user has paid with and saved, in the order they were saved.
     */
    public List<String> getPreferredAppIds() {
        List<String> appIds = new ArrayList<>();
        // Ids are gathered environment by environment; an id saved under several keeps its first
        // position only.
        for (PaymentMethodList methods : savedMethods.values()) {
            for (PaymentMethodList.PaymentMethodEntry entry : methods.getMethods()) {
                if (entry.getPaymentMode() == PaymentMode.UPI_INTENT && !appIds.contains(entry.getId())) {
                    appIds.add(entry.getId());
                }
            }
        }
        return appIds;
    }
}
