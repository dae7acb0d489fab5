package com.cashfree.pg.core.api.ui.dialog;

/** Stand-in for the Cashfree PG SDK's payment-verification sheet: only its listener is used. */
public class PVBottomSheetDialog {
    public interface PaymentVerificationListener {
        void onPVVerified(String orderId);

        void onPVFailed();

        void onPVCancelled();
    }
}
