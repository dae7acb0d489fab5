/*
 * Shows a web view that runs subscription payment authentication and turns messages from its page
 * into subscription callbacks. onCreate wires the layout, toolbar, theme colours, loader toggling
 * and a JavaScript bridge named "Android" before calling authenticatePayment, so everything is in
 * place before the page loads. The bridge keeps the latest CFSubscriptionResponse.
 * onResponseReceived also sends it as a verify callback and finishes, while onSubscriptionStatus
 * only stores it. A back press opens an exit dialog. Its Yes button sends the stored response as a
 * verify callback or, if none has arrived, a cancelled failure.
 */
package com.cashfree.pg.core.api.ui;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.subscription.CFSubscriptionElementPaymentJSInterfaceImpl;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFSubscriptionCallbackUtil;
import com.cashfree.pg.core.api.utils.CFSubscriptionResponse;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.google.android.material.appbar.MaterialToolbar;

import t4.LoggerService;

public class CashfreeSubscriptionVerificationActivity extends AppCompatActivity {
    private final String TAG = "CashfreeSubscriptionVerificationActivity";
    private final CFPersistence cfPersistence = CFPersistence.getInstance();
    private AlertDialog exitDialog;
    private MaterialToolbar toolbar;
    private FrameLayout loaderView;
    private CFWebView cfWebView;
    private CFSubscriptionElementPaymentJSInterfaceImpl paymentJSInterface;
    /**
     * The latest response from the page; the exit dialog's Yes button reads it, and onDestroy
     * clears it.
     */
    private CFSubscriptionResponse subscriptionResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On API 35 and above, pads the content view by the system-bar, display-cutout and
        // keyboard insets so the layout is not drawn beneath them; on lower API levels nothing is
        // registered.
        applyEdgeToEdgeInsets();
        setContentView(R.layout.activity_cf_subscription_verification);

        initView();
        handleToolbar();
        handleTheme();
        handleWebViewCallback();
        addBackPressDispatcher();

        // Called last so that the loader callback and the JavaScript bridge already exist when the
        // page starts loading.
        cfWebView.authenticatePayment();
    }

    private void initView() {
        toolbar = findViewById(R.id.cf_subscription_toolbar);
        loaderView = findViewById(R.id.cf_subscription_loader);
        cfWebView = findViewById(R.id.cf_subscription_web_view);

        // The loader is visible from the start and is hidden only by onLoadFinished.
        loaderView.setVisibility(View.VISIBLE);
        // The bridge is added here so it is registered before authenticatePayment loads the page.
        initAndSetPaymentJsBridge();
    }

    private void handleToolbar() {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setTitle("");
            }
        }
    }

    private void handleTheme() {
        CFTheme theme = cfPersistence.getTheme();
        if (theme != null) {
            setTheme(toolbar, theme);
        }
    }

    private void handleWebViewCallback() {
        cfWebView.setWebViewCallback(new WebViewCallback() {
            @Override
            public void onLoad() {
                if (loaderView != null) {
                    loaderView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLoadFinished() {
                if (loaderView != null) {
                    loaderView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void addBackPressDispatcher() {
        getOnBackPressedDispatcher().addCallback(
                this, new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        showExitDialog();
                    }
                });
    }

    /**
     * AlertDialog buttons exist only after show(), which is why showExitDialog calls this after
     * showing. A malformed colour string makes Color.parseColor throw, and that is caught and
     * logged.
     */
    private void setExitDialogTheme(){
        try {
            CFTheme cfTheme= cfPersistence.getTheme();
            if (cfTheme != null) {
                TextView exitText = exitDialog.getButton(Dialog.BUTTON_POSITIVE);
                if(exitText != null){
                    exitText.setTextColor(Color.parseColor(cfTheme.getButtonBackgroundColor()));
                }
                TextView cancelText = exitDialog.getButton(Dialog.BUTTON_NEGATIVE);
                if(cancelText != null){
                    cancelText.setTextColor(Color.parseColor(cfTheme.getButtonBackgroundColor()));
                }
            }
        }catch (Exception e) {
            LoggerService.getInstance().logError("cashfree_subscription", e.getMessage());
        }
    }

    private void initAndSetPaymentJsBridge() {
        paymentJSInterface = new CFSubscriptionElementPaymentJSInterfaceImpl(
                new CFSubscriptionElementPaymentJSInterfaceImpl.CFSubscriptionInterface() {
                    @Override
                    public void onResponseReceived(CFSubscriptionResponse response) {
                        subscriptionResponse = response;
                        // Sends a verify callback right away and finishes, unlike
                        // onSubscriptionStatus.
                        checkAndTriggerCallback(response);
                    }

                    @Override
                    public void onSubscriptionStatus(CFSubscriptionResponse response) {
                        // The status is only stored; it reaches the merchant only if the user
                        // confirms exit.
                        subscriptionResponse = response;
                    }
                }
        );
        cfWebView.addJavascriptInterface(paymentJSInterface, "Android");
    }

    private void createExitDialog(){
        // The dialog is rebuilt on each showExitDialog call, replacing the previous reference.
        exitDialog = new AlertDialog.Builder(this)
                .setTitle("Exiting subscription payment")
                .setMessage("Are you sure you want to exit payment?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    // Yes with a stored response sends a verify callback; with no response it
                    // reports a cancellation.
                    if(subscriptionResponse != null){
                        checkAndTriggerCallback(subscriptionResponse);
                    }else {
                        transactionCancelled();
                    }
                })
                .setNegativeButton("No", null)
                .create();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Routes Up through the back dispatcher so it also shows the exit dialog.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void checkAndTriggerCallback(CFSubscriptionResponse response) {
        // A null response is ignored and the activity stays open.
        if (response != null) {
            onVerifyPayment(response);
        }
    }

    private void onVerifyPayment(CFSubscriptionResponse response) {
        CFSubscriptionCallbackUtil.sendOnVerify(response);
        cfPersistence.setPaymentInitiated(false);
        finish();
    }

    private void transactionCancelled() {
        // finish() only schedules the close, so the failure callback and analytics event below
        // still run.
        finish();
        CFErrorResponse errorResponse = CFUtil.getResponseFromError(CFUtil.getCancelledResponse());
        CFSubscriptionCallbackUtil.sendOnFailure(errorResponse);
        AnalyticsUtil.addEvent(UserEvents.USER_CANCELLED_TRANSACTION);
    }

    private void showExitDialog() {
        createExitDialog();
        // Showing a dialog on a finishing or destroyed activity can fail with a window token
        // error, so the dialog is shown only while the activity is alive.
        if (!isFinishing() && !isDestroyed() && exitDialog != null) {
            exitDialog.show();
            setExitDialogTheme();
        }
    }

    private void setTheme(MaterialToolbar toolbar, CFTheme cfTheme) {
        // The colour list pairs states and colours by index: index 0 is the enabled state with the
        // navigation bar colour, and index 1 is the not-enabled state with white. A toolbar in
        // normal use is therefore tinted with the theme colour. The progress bar is tinted with
        // that same colour using MULTIPLY.
        int primaryColor = Color.parseColor(cfTheme.getNavigationBarBackgroundColor());
        int secondaryColor = Color.WHITE;

        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}, // enabled
                new int[]{-android.R.attr.state_enabled}, // disabled
        };

        int[] colors = new int[]{
                primaryColor,
                secondaryColor,
        };

        ProgressBar progressBar = findViewById(R.id.cf_subscription_progress_bar);
        progressBar.getIndeterminateDrawable().setColorFilter(primaryColor, android.graphics.PorterDuff.Mode.MULTIPLY);

        ColorStateList drawableColor = new ColorStateList(states, colors);
        ViewCompat.setBackgroundTintList(toolbar, drawableColor);

        // One parsed text colour is used for the custom title view, the toolbar title and the
        // navigation icon tint.
        int textColor = Color.parseColor(cfTheme.getNavigationBarTextColor());
        TextView toolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbarTitle.setTextColor(textColor);
        toolbar.setTitleTextColor(textColor);

        if (toolbar.getNavigationIcon() != null) {
            DrawableCompat.setTint(toolbar.getNavigationIcon(), textColor);
        }

        setStatusBarColor(primaryColor);
    }

    private void setStatusBarColor(int color) {
        Window window = getWindow();
        if (window != null) {
            applyStatusBarColor(window, color);
        }
    }

    private void applyStatusBarColor(Window window, int color) {
        // Status Bar Color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            try {
                View decorView = window.getDecorView();

                ViewCompat.setOnApplyWindowInsetsListener(decorView, (v, insets) -> {
                    int statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;

                    View statusBarBackground = new View(CashfreeSubscriptionVerificationActivity.this);

                    if (decorView instanceof ViewGroup) {
                        ViewGroup decorViewGroup = (ViewGroup) decorView;
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                statusBarHeight
                        );
                        decorViewGroup.addView(statusBarBackground, params);
                    }
                    statusBarBackground.setBackgroundColor(color);
                    // The height is set again from the current inset and a layout is requested so
                    // the view matches the status bar.
                    statusBarBackground.getLayoutParams().height = statusBarHeight;
                    statusBarBackground.requestLayout();

                    return insets;
                });
            } catch (Exception e) {
                LoggerService.getInstance().logError("cashfree_subscription", e.getMessage());
            }
        } else {

            window.setStatusBarColor(color);
        }
    }

    private void applyEdgeToEdgeInsets() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            try {
                View mainView = findViewById(android.R.id.content);
                ViewCompat.setOnApplyWindowInsetsListener(mainView, (v, insets) -> {
                    Insets systemBars = insets.getInsets(
                            WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime()
                    );
                    v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                    return insets;
                });
            } catch (Exception e) {
                LoggerService.getInstance().logError(TAG, e.getMessage());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the stored response and calls removeCallback on the bridge, releasing this
        // activity's listener.
        subscriptionResponse = null;
        if(paymentJSInterface != null) {
            paymentJSInterface.removeCallback();
            paymentJSInterface = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // The exit dialog is dismissed whenever the activity stops, so it is not left attached
        // while the activity is in the background.
        hideExitDialog();
    }

    private void hideExitDialog() {
        if(exitDialog != null && exitDialog.isShowing()){
            exitDialog.dismiss();
        }
    }
}
