/*
 * Collects a beneficiary's name, account number and IFSC from three inputs. On the button press it
 * posts them, with the session's token and sender mobile, to the beneficiary endpoint of whichever
 * money transfer provider the session holds. DmrApiRequester carries the reply to the hosting
 * IPayTabsActivity, and the fragment keeps no state beyond its three input fields.
 */
package fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import api.DmrApiRequester;

import app.config.ApiConstants;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;

import com.renterio.ipaydmr.activity.IPayTabsActivity;

import dialog.DialogType;

import helper.AlertDialogHelper;

import java.util.HashMap;
import java.util.Map;

import reporting.ErrorReporter;

/**
 * Adds a bank account (beneficiary) to the sender. The server answers like the remitter lookup,
 * so the tabs screen refreshes its limits and lists from the reply.
 */
public class BankAccountFragment extends Fragment implements View.OnClickListener {
    /**
     * Passed to the error reporter when a click fails, so reports name this screen.
     */
    public static final String TAG = BankAccountFragment.class.getSimpleName();
    /**
     * Bound in onCreateView and read in onClick, so a click can only come after the view is
     * inflated.
     */
    public EditText nameInput, accountInput, ifscInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragmentIpayBankAccount, container, false);
        nameInput = view.findViewById(ResourceIds.beneficiaryNameInput);
        accountInput = view.findViewById(ResourceIds.beneficiaryAccountInput);
        ifscInput = view.findViewById(ResourceIds.beneficiaryIfscInput);
        view.findViewById(ResourceIds.addAccountButton).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        try {
            // requireActivity throws if the fragment is detached, and the cast throws if another
            // activity hosts it; both land in the catch below, which logs and reports instead of
            // crashing.
            IPayTabsActivity activity = (IPayTabsActivity) requireActivity();
            AlertDialogHelper session = new AlertDialogHelper(activity.getApplicationContext());
            if (AlertDialogHelper.networkChecker.isConnected(activity)) {
                // The tabs screen dismisses this dialog when the reply reaches its onResponse.
                activity.loadingDialog = session.showDialog(activity, DialogType.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();
                params.put(ApiConstants.apiTokenKey, session.getApiToken());
                params.put(ApiConstants.mobileKey, session.getRemitterMobile());
                // Each field is only trimmed, so " 1234 " goes out as "1234".
                params.put(ApiConstants.nameKey, nameInput.getText().toString().trim());
                params.put(ApiConstants.bankAccountNoKey, accountInput.getText().toString().trim());
                params.put(ApiConstants.bankIfscKey, ifscInput.getText().toString().trim());
                params.put(ApiConstants.formatKey, ApiConstants.jsonKey);
                // A provider equal to dmr6Name picks the dmr6 URL; any other stored value,
                // including none, falls back to the ipay URL.
                String url = session.getDmrProvider().equals(ApiConstants.dmr6Name) ? ApiConstants.dmr6BeneficiaryUrl : ApiConstants.ipayBeneficiaryUrl;
                DmrApiRequester.getInstance(activity).request(activity, url, params);
            } else {
                session.showDialog(activity, DialogType.ALERT, getString(StringRes.unable_to_connect), getString(StringRes.intenet_connection_1));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().logException(e);
        }
    }
}
