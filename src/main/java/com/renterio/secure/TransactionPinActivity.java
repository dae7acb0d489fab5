/*
 * Reads the payment fields once in onCreate, then sendPayment checks the PIN and posts them with
 * it through RequestSender, whose reply comes back to onRechargeResponse. A handled reply opens a
 * non-cancelable dialog whose OK calls refreshForm and then finishes, so the opening screen is
 * refreshed before this one closes. The payment map is built once and shared: the request sends a
 * copy, and refreshForm hands the original, without token or PIN, to the listener.
 */
package com.renterio.secure;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.config.ApiConstants;
import app.login.RequestSender;
import app.res.DrawableRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;

import base.BaseActivity;

import callback.DialogCallback;

import com.renterio.model.RechargeBean;
import com.squareup.picasso.Picasso;

import dialog.DialogBuilder;
import dialog.DialogType;

import helper.AlertDialogHelper;

import listener.OnDialogActionListener;

import reporting.ErrorReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the transaction PIN, sends the payment the opening screen prepared in its extras (typeKey,
 * mnKey, opKey, amountKey, custMnKey, fieldKey1 to fieldKey10, opIconKey and the summary under
 * textKey) with the PIN to rechargeUrl, shows the result, and asks the opening screen to refresh:
 * the mobile screen through ApiConstants.eventListener.onEvent, the DTH screen through
 * ApiConstants.tertiaryStore.onRefresh, the bill screen through
 * ApiConstants.eventListener.onRechargeComplete.
 */
public class TransactionPinActivity extends BaseActivity implements OnDialogActionListener {

    public static final String TAG = "TransactionPinActivity";
    /**
     * Fourteen keys copied from the extras; a missing one becomes "", so every request carries all
     * of them.
     */
    public static final String[] PAYMENT_KEYS = {ApiConstants.mnKey, ApiConstants.opKey, ApiConstants.amountKey,
            ApiConstants.custMnKey, ApiConstants.fieldKey1, ApiConstants.fieldKey2, ApiConstants.fieldKey3,
            ApiConstants.fieldKey4, ApiConstants.fieldKey5, ApiConstants.fieldKey6, ApiConstants.fieldKey7,
            ApiConstants.fieldKey8, ApiConstants.fieldKey9, ApiConstants.fieldKey10};
    public AlertDialogHelper session;
    public DialogBuilder progressDialog;
    public Bundle extras;
    public String type = "";
    public Map<String, String> payment = new HashMap<>();
    public EditText pinInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activityTransactionPin);
        session = new AlertDialogHelper(this);
        session.setupWindow(getWindow(), getWindow().getDecorView());
        // A launch without extras gets an empty Bundle, so every later lookup falls back to its
        // default instead of failing.
        extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        // type picks the refresh route in refreshForm: mobileType, dthCategory, or anything else,
        // including "", as the bill screen.
        type = extras.getString(ApiConstants.typeKey, "");
        for (String key : PAYMENT_KEYS) {
            payment.put(key, extras.getString(key, ""));
        }
        Toolbar toolbar = findViewById(ResourceIds.toolbar);
        toolbar.setTitle(getString(StringRes.transactionPin));
        toolbar.setNavigationIcon(DrawableRes.backArrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(ResourceIds.pinText)).setText(extras.getString(ApiConstants.textKey, ""));
        try {
            // The icon loads only for a non-empty address; a failure is reported and the screen
            // goes on without it.
            if (extras.getString(ApiConstants.opIconKey, "").length() > 0) {
                Picasso.get().load(extras.getString(ApiConstants.opIconKey)).into((ImageView) findViewById(ResourceIds.pinIcon));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().recordException(e);
        }
        pinInput = findViewById(ResourceIds.pinInput);
        findViewById(ResourceIds.pinSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendPayment();
            }
        });
    }

    /**
     * A PIN of other than pinLength digits is refused before anything is sent.
     */
    public void sendPayment() {
        // Spaces are trimmed before the length check, so " 1234 " counts as 4 digits.
        String pin = pinInput.getText().toString().trim();
        if (pin.length() != ApiConstants.pinLength) {
            pinInput.setError(getString(StringRes.invalidPin));
            return;
        }
        if (!AlertDialogHelper.network.isConnected(this)) {
            session.showAlert(this, DialogType.ALERT, getString(StringRes.alertTitle), getString(StringRes.noInternet));
            return;
        }
        // onRechargeResponse dismisses it for both results and errors.
        progressDialog = session.showProgress(this, DialogType.PROGRESS, 0, false);
        // A copy, so the token and PIN added below never reach payment, which refreshForm later
        // passes to the opening screen.
        Map<String, String> params = new HashMap<>(payment);
        params.put(ApiConstants.apiTokenKey, session.getApiToken());
        params.put(ApiConstants.pinKey, pin);
        params.put(ApiConstants.formatKey, ApiConstants.jsonKey);
        // The reply arrives later in onRechargeResponse; nothing here waits for it.
        RequestSender.getInstance(this).sendRequest(this, ApiConstants.rechargeUrl, params);
    }

    /**
     * A result closes this screen once its dialog is confirmed; an error leaves it open to try
     * again.
     */
    @Override
    public void onRechargeResponse(String result, String message, final RechargeBean bean) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Any result other than "RECHARGE", or no bean, is shown with its message and leaves the
        // screen open with the PIN still entered for a retry.
        if (!result.equals("RECHARGE") || bean == null) {
            session.showAlert(this, DialogType.ALERT, getString(StringRes.alertTitle), message);
            return;
        }
        DialogType dialogType = DialogType.ALERT;
        // SUCCESS and PENDING both get the success dialog, FAILED the failed one, and any other
        // status a plain alert; the dialog title is the status itself.
        if (bean.getStatus().equals("SUCCESS") || bean.getStatus().equals("PENDING")) {
            dialogType = DialogType.SUCCESS;
        } else if (bean.getStatus().equals("FAILED")) {
            dialogType = DialogType.FAILED;
        }
        // Not cancelable, so only OK leads on, and refreshing always comes before finish.
        DialogBuilder.with(this).setType(dialogType).setTitle(bean.getStatus()).setMessage(bean.getRemark()).setCancelable(false).show(new DialogCallback() {
            @Override
            public void onOk(Dialog dialog) {
                super.onOk(dialog);
                refreshForm(bean);
                finish();
            }
        });
    }

    public void refreshForm(RechargeBean bean) {
        try {
            // If the listener for the chosen route is not set, the call throws and is reported
            // here, and onOk still finishes the screen.
            if (type.equals(ApiConstants.mobileType)) {
                ApiConstants.eventListener.onEvent(session, bean.getStatus(), bean.getRemark(), payment);
            } else if (type.equals(ApiConstants.dthCategory)) {
                ApiConstants.tertiaryStore.onRefresh(session, bean.getStatus(), bean.getRemark(), payment);
            } else {
                ApiConstants.eventListener.onRechargeComplete(session, bean.getStatus(), bean.getRemark(), payment);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG + "  refreshForm");
            ErrorReporter.getInstance().recordException(e);
        }
    }
}
