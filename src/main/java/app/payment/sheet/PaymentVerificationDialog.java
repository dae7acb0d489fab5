/*
 * Shows a non-cancellable dialog that waits for a payment to be confirmed by polling, with a
 * five-minute countdown. The constructor builds a PaymentVerificationDAO and a
 * PaymentConfigManager, each on its own single-thread executor and each with a connectivity check.
 * onCreate finds the views and then calls verifyPayment, which starts the polling timer and the
 * timeout timer together. The polling outcome comes back through PollingCallback. On completion,
 * revealRoot plays a circular reveal and RevealEndListener reports success. On failure or timeout,
 * the listener is notified and the dialog dismisses itself. The dismiss listener cancels both
 * timers.
 */
package app.payment.sheet;

import android.animation.Animator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import app.checkout.PaymentConfigManager;
import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.ui.dialog.PVBottomSheetDialog;
import com.cashfree.pg.core.api.utils.CFQRUtil;
import com.cashfree.pg.core.hidden.dao.PaymentVerificationDAO;
import com.cashfree.pg.network.NetworkStatus;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.google.android.material.button.MaterialButton;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class PaymentVerificationDialog extends AppCompatDialog {

    public final CFTheme theme;
    public final PVBottomSheetDialog.PaymentVerificationListener listener;
    public final String base64Icon;
    public final PaymentVerificationDAO verificationDao;
    public final PaymentConfigManager paymentStore;
    /**
     * Retry count passed to the DAO when polling starts.
     */
    public final int maxRetries = 5;

    /**
     * The polling timer returned by the DAO; kept so the dismiss listener can cancel it.
     */
    public CountDownTimer reconTimer;
    public CountDownTimer timeoutTimer;

    public AppCompatImageView logo;
    public MaterialButton cancelButton;
    public TextView timerText;
    public TextView statusText;
    public ProgressBar progressBar;
    public LinearLayoutCompat buttonBar;
    public CoordinatorLayout rootLayout;

    public PaymentVerificationDialog(@NonNull Context context,
                                     String base64Icon,
                                     CFTheme theme,
                                     PVBottomSheetDialog.PaymentVerificationListener listener) {
        super(context);
        this.base64Icon = base64Icon;
        this.theme = theme;
        this.listener = listener;

        // Each manager gets its own single-thread executor, so their work runs on separate
        // background threads.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        verificationDao = new PaymentVerificationDAO(executor, () -> NetworkStatus.isConnected(context.getApplicationContext()));

        ExecutorService warehouseExecutor = Executors.newSingleThreadExecutor();
        paymentStore = new PaymentConfigManager(warehouseExecutor, () -> NetworkStatus.isConnected(context.getApplicationContext()));
    }

    /**
     * Static accessors let PollingCallback and RevealEndListener reach the listener, root layout
     * and reveal without touching fields directly.
     */
    public static PVBottomSheetDialog.PaymentVerificationListener getListener(PaymentVerificationDialog dialog) {
        return dialog.listener;
    }

    public static CoordinatorLayout getRootLayout(PaymentVerificationDialog dialog) {
        return dialog.rootLayout;
    }

    public static void revealOnComplete(PaymentVerificationDialog dialog, CFDropCheckoutPayment payment) {
        dialog.revealRoot(payment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.verificationDialog);

        logo = findViewById(ViewIds.verificationLogo);
        cancelButton = findViewById(ViewIds.cancelButton);
        progressBar = findViewById(ViewIds.progressBar);
        timerText = findViewById(ViewIds.timerText);
        statusText = findViewById(ViewIds.statusText);
        buttonBar = findViewById(ViewIds.buttonBar);
        rootLayout = findViewById(ViewIds.rootLayout);

        // With back and outside touch disabled, the dialog ends only through the cancel button,
        // the timeout, or a polling result.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Cancelling both timers here stops a late tick or finish from updating views or firing
        // listener calls after the dialog has closed.
        setOnDismissListener(dialogInterface -> {
            if (reconTimer != null) reconTimer.cancel();
            if (timeoutTimer != null) timeoutTimer.cancel();
        });

        setUI();
        setTheme();
        setListeners();
        // Runs last because the timers write to timerText and the callbacks use rootLayout, both
        // found above.
        verifyPayment();
    }

    public final void revealRoot(CFDropCheckoutPayment payment) {
        // A result arriving after the dialog has closed, for example after the timeout, is
        // ignored.
        if (!isShowing()) return;

        int cx = (rootLayout.getLeft() + rootLayout.getRight()) / 2;
        int cy = (rootLayout.getTop() + rootLayout.getBottom()) / 2;
        // Centres the reveal in the layout, with a radius equal to the larger side; a 1080 by 1920
        // layout reveals from (540, 960) out to a radius of 1920.
        int radius = Math.max(rootLayout.getWidth(), rootLayout.getHeight());

        Animator circularReveal = ViewAnimationUtils.createCircularReveal(rootLayout, cx, cy, 0f, radius);
        circularReveal.setDuration(500);

        // When the 500 ms animation ends, this listener reports success and dismisses the dialog.
        circularReveal.addListener(new RevealEndListener(this, payment));

        rootLayout.setVisibility(View.VISIBLE);
        circularReveal.start();
    }

    public final void setListeners() {
        cancelButton.setOnClickListener(view -> {
            // Notifies the listener before dismissing; the dismiss listener then stops both
            // timers.
            listener.onPVCancelled();
            dismiss();
        });
    }

    public final void setUI() {
        logo.setImageBitmap(CFQRUtil.getBitmapFromBase64Icon(base64Icon));
    }

    public CountDownTimer startRecon(int retryCount) {
        CFDropCheckoutPayment currentPayment = paymentStore.getCurrentPayment();
        // Reads the payment currently held by the config manager and polls with its session; the
        // same payment object goes to the callback so the outcome reports its order id.
        return verificationDao.startRecon(currentPayment.getCfSession(), retryCount, new PollingCallback(this, currentPayment));
    }

    public final void verifyPayment() {
        reconTimer = startRecon(maxRetries);
        // Gives up after five minutes, updating the countdown every second
        timeoutTimer = new CountDownTimer(TimeUnit.MINUTES.toMillis(5), TimeUnit.SECONDS.toMillis(1)) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division converts the remaining time to minutes and seconds; 125000 ms
                // gives 125 s, shown as "02:05".
                int minutes = (int) (millisUntilFinished / 1000) / 60;
                int seconds = (int) (millisUntilFinished / 1000) % 60;
                timerText.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
            }

            @Override
            public void onFinish() {
                timerText.setText(String.format(Locale.getDefault(), "%02d:%02d", 0, 0));
                // Timing out reports a failure through onPVFailed, unlike a failed poll, which
                // reports through onPVVerified.
                listener.onPVFailed();
                dismiss();
            }
        };
        // Both timers start together, so polling and the visible countdown begin at the same
        // moment.
        reconTimer.start();
        timeoutTimer.start();
    }

    private void setTheme() {
        int[] colors = new int[]{Color.parseColor(theme.getNavigationBarBackgroundColor()), Color.GRAY};
        int textColor = Color.parseColor(theme.getPrimaryTextColor());
        int[][] states = new int[][]{new int[]{android.R.attr.state_enabled}};
        ColorStateList colorStateList = new ColorStateList(states, colors);

        ViewCompat.setBackgroundTintList(buttonBar, colorStateList);
        // Tints the indeterminate spinner with the navigation bar color using MULTIPLY blending.
        progressBar.getIndeterminateDrawable().setColorFilter(colors[0], PorterDuff.Mode.MULTIPLY);
        timerText.setTextColor(colorStateList);
        statusText.setTextColor(textColor);
    }
}
