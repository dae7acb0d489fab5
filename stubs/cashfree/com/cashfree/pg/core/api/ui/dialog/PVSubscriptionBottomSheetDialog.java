package com.cashfree.pg.core.api.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.hidden.dao.SubsPaymentVerificationDAO;
import com.cashfree.pg.network.NetworkStatus;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.concurrent.Executors;

/**
 * Stand-in for the Cashfree PG SDK's subscription verification sheet: a line of text and a
 * cancel button; startVerifyRecon asks for the subscription's status and reports it.
 */
public class PVSubscriptionBottomSheetDialog extends BottomSheetDialog {
    public final CFSession session;
    public final PaymentVerificationListener listener;

    public interface PaymentVerificationListener extends PVBottomSheetDialog.PaymentVerificationListener {
    }

    public PVSubscriptionBottomSheetDialog(Activity activity, PaymentInitiationData data, CFSession session, CFTheme theme, PaymentVerificationListener listener) {
        super(activity);
        this.session = session;
        this.listener = listener;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(getContext());
        text.setText("Approve the payment request in your UPI app.");
        Button cancel = new Button(getContext());
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> {
            dismiss();
            listener.onPVCancelled();
        });
        layout.addView(text);
        layout.addView(cancel);
        setContentView(layout);
    }

    public void startVerifyRecon() {
        new SubsPaymentVerificationDAO(Executors.newSingleThreadExecutor(), () -> NetworkStatus.isConnected(getContext()))
                .getSubsReconData(session, new SubsPaymentVerificationDAO.PollingListener() {
                    @Override
                    public void onComplete() {
                        dismiss();
                        listener.onPVVerified(session.getOrderId());
                    }

                    @Override
                    public void onFail() {
                        dismiss();
                        listener.onPVFailed();
                    }

                    @Override
                    public void onPending() {
                    }
                });
    }
}
