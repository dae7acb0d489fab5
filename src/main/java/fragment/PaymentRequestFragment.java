/*
 * Reads the amount, reference and remark the user typed, checks the first two, and posts all three
 * with the API token to the payment request address through SendPaymentRequest. A progress spinner
 * stays up from the submit until onResponse, which closes it and shows a success, failure or alert
 * dialog depending on the reply's code. The form is cleared only after a success.
 */
package fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.config.ApiConstants;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dialog.DialogBuilder;
import dialog.DialogType;

import helper.AlertDialogHelper;

import listener.ResponseListener;

import request.SendPaymentRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The payment request form: the amount the user has paid in, its payment reference and a remark,
 * sent to the server to be credited to the wallet.
 */
public class PaymentRequestFragment extends Fragment implements View.OnClickListener, ResponseListener {

    public static final String TAG = PaymentRequestFragment.class.getSimpleName();

    public Context context;
    public AlertDialogHelper helper;
    /**
     * Kept between onClick and onResponse so that the reply can close the spinner the submit
     * opened.
     */
    public DialogBuilder progressDialog;
    public EditText amountInput;
    public EditText referenceInput;
    public EditText remarkInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragmentPaymentRequest, container, false);
        context = getActivity();
        helper = new AlertDialogHelper(context.getApplicationContext());
        amountInput = view.findViewById(ResourceIds.requestAmountInput);
        referenceInput = view.findViewById(ResourceIds.requestReferenceInput);
        remarkInput = view.findViewById(ResourceIds.requestRemarkInput);
        view.findViewById(ResourceIds.requestSubmitButton).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        try {
            // Values are trimmed, so input of only spaces counts as empty. Only emptiness is
            // checked, and the amount is sent as typed.
            String amount = amountInput.getText().toString().trim();
            String reference = referenceInput.getText().toString().trim();
            // Checks run in order, so only the first missing field is flagged. The remark is
            // optional and may be sent empty.
            if (amount.isEmpty()) {
                amountInput.setError(getString(StringRes.amountRequired));
            } else if (reference.isEmpty()) {
                referenceInput.setError(getString(StringRes.referenceRequired));
            } else if (AlertDialogHelper.networkChecker.isNetworkAvailable(context)) {
                // Opened before the request is sent, and closed by onResponse whatever the reply.
                progressDialog = helper.showDialog(context, DialogType.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();
                params.put(ApiConstants.apiTokenKey, helper.getApiToken());
                params.put(ApiConstants.amountKey, amount);
                params.put(ApiConstants.referenceKey, reference);
                params.put(ApiConstants.remarkKey, remarkInput.getText().toString().trim());
                params.put(ApiConstants.formatKey, ApiConstants.jsonKey);
                SendPaymentRequest.getInstance(context.getApplicationContext()).send(this, ApiConstants.paymentRequestUrl, params);
            } else {
                helper.showMessage(context, DialogType.ALERT, getString(StringRes.alertTitle), getString(StringRes.noInternet));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onResponse(String code, String message) {
        try {
            // Error replies come here too, so the spinner is closed before any result dialog and
            // for every code.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // "SUCCESS" and "FAILED" each get their own dialog type. Any other code is shown in an
            // alert titled by the code.
            if (code.equals("SUCCESS")) {
                helper.showMessage(context, DialogType.SUCCESS, getString(StringRes.successTitle), message);
                // Clearing the fields only on success keeps a failed request's input in place for
                // another try.
                amountInput.setText("");
                referenceInput.setText("");
                remarkInput.setText("");
            } else if (code.equals("FAILED")) {
                helper.showMessage(context, DialogType.FAILED, getString(StringRes.alertTitle), message);
            } else {
                helper.showMessage(context, DialogType.ALERT, code, message);
            }
        } catch (Exception e) {
            // Any exception while handling the reply is logged and reported to Crashlytics instead
            // of being thrown.
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
