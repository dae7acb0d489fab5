/*
 * Carries the outcome of the DAO's polling back to the verification dialog on the UI thread. A
 * completed poll starts the dialog's success reveal. A failed poll stores a FAILED status, reports
 * the session's order id through onPVVerified and closes the dialog. A pending result changes
 * nothing, so the countdown keeps running.
 */
package app.payment.sheet;

import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.core.hidden.dao.PaymentVerificationDAO;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

public class PollingCallback implements PaymentVerificationDAO.PollingListener {

    private final PaymentVerificationDialog dialog;
    private final CFDropCheckoutPayment payment;

    public PollingCallback(PaymentVerificationDialog dialog, CFDropCheckoutPayment payment) {
        this.dialog = dialog;
        this.payment = payment;
    }

    @Override
    public void onComplete() {
        // The reveal touches views, so it is posted to the UI thread; revealRoot itself ignores
        // the call if the dialog has already closed.
        ThreadUtil.runOnUIThread(() -> PaymentVerificationDialog.revealOnComplete(dialog, payment));
    }

    @Override
    public void onFail() {
        ThreadUtil.runOnUIThread(() -> {
            CFPersistence.getInstance().setStatus(TxnState.FAILED);
            // A failure is reported through onPVVerified with the order id after the FAILED status
            // is stored, so the receiver can read the stored status.
            PaymentVerificationDialog.getListener(dialog).onPVVerified(payment.getCfSession().getOrderId());
            dialog.dismiss();
        });
    }

    @Override
    public void onPending() {
    }
}
