/*
 * Ends the verification dialog's success animation. One second after the circular reveal finishes,
 * it stores a SUCCESS status, reports the payment's order id through onPVVerified and dismisses
 * the dialog.
 */
package app.payment.sheet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

public class RevealEndListener extends AnimatorListenerAdapter {

    private final PaymentVerificationDialog dialog;
    private final CFDropCheckoutPayment payment;

    public RevealEndListener(PaymentVerificationDialog dialog, CFDropCheckoutPayment payment) {
        this.dialog = dialog;
        this.payment = payment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Posting on the root layout runs the work on the UI thread after a 1000 ms pause, so the
        // revealed view stays on screen briefly before the dialog closes.
        PaymentVerificationDialog.getRootLayout(dialog).postDelayed(() -> {
            // The status is stored before the listener is called, so the receiver can read it.
            CFPersistence.getInstance().setStatus(TxnState.SUCCESS);
            PaymentVerificationDialog.getListener(dialog).onPVVerified(payment.getCfSession().getOrderId());
            dialog.dismiss();
        }, 1000);
    }
}
