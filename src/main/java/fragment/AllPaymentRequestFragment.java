/*
 * Lists the user's payment requests as three-line text rows. loadRequests posts the API token and
 * JSON format to the payment requests address. The request class then fills
 * AppData.paymentRequests and calls onResponse, which rebuilds the rows from that list. Loading
 * runs when the view is created and again whenever setUserVisibleHint reports the tab visible.
 */
package fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.config.ApiConstants;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renterio.model.PaymentRequestBean;

import data.AppData;

import dialog.DialogType;

import helper.AlertDialogHelper;

import listener.ResponseListener;

import request.PaymentRequestListRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The payment requests the user has sent, newest as the server orders them, each with its amount,
 * status, reference, time and remark. The list is loaded again each time its tab is shown.
 */
public class AllPaymentRequestFragment extends Fragment implements ResponseListener {

    public static final String TAG = AllPaymentRequestFragment.class.getSimpleName();

    public Context context;
    public AlertDialogHelper helper;
    /**
     * The adapter is built over this exact list. rows is therefore cleared and refilled in place,
     * because a new list would leave the adapter drawing the old one.
     */
    public List<String> rows = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragmentAllPaymentRequest, container, false);
        context = getActivity();
        helper = new AlertDialogHelper(context.getApplicationContext());
        ListView requestList = view.findViewById(ResourceIds.paymentRequestList);
        // The empty text shows whenever rows is empty, including before the first reply arrives.
        requestList.setEmptyView(view.findViewById(ResourceIds.paymentRequestEmptyText));
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows);
        requestList.setAdapter(adapter);
        loadRequests();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter check skips calls that come before onCreateView, when context and helper are
        // not yet set.
        if (isVisibleToUser && adapter != null) {
            loadRequests();
        }
    }

    public final void loadRequests() {
        try {
            if (AlertDialogHelper.networkChecker.isNetworkAvailable(context)) {
                Map<String, String> params = new HashMap<>();
                params.put(ApiConstants.apiTokenKey, helper.getApiToken());
                params.put(ApiConstants.formatKey, ApiConstants.jsonKey);
                PaymentRequestListRequest.getInstance(context.getApplicationContext()).send(this, ApiConstants.paymentRequestsUrl, params);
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
            // "PR" means AppData.paymentRequests has been refilled. Any other code is shown in an
            // alert titled by the code itself.
            if (code.equals("PR")) {
                rows.clear();
                for (PaymentRequestBean request : AppData.paymentRequests) {
                    // For example, amount 500, status Pending and reference R1 give a first line
                    // of ApiConstants.rupeePrefix then "500   Pending". The second line is "R1   "
                    // then the time, and the remark is the third line.
                    rows.add(ApiConstants.rupeePrefix + request.getAmount() + "   " + request.getStatus() + "\n"
                            + request.getReference() + "   " + request.getTimestamp() + "\n"
                            + request.getRemark());
                }
                adapter.notifyDataSetChanged();
            } else {
                helper.showMessage(context, DialogType.ALERT, code, message);
            }
        } catch (Exception e) {
            // Any exception while rebuilding is logged and reported to Crashlytics instead of
            // being thrown.
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
