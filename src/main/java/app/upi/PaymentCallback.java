package app.upi;

import com.cashfree.pg.core.api.state.PaymentMode;

/**
 * Told when a payment section folds open or shut, so the host can fold the others.
 */
public interface PaymentCallback {
    /**
     * paymentMode names the section that changed, so one callback can serve every section.
     */
    void onSectionExpanded(PaymentMode paymentMode);

    void onSectionCollapsed(PaymentMode paymentMode);
}
