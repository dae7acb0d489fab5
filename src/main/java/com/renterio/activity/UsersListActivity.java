/*
 * Shows the downline users of one role a page at a time and lets the operator credit or debit a
 * user's wallet. loadUsers posts the token, role and page through UserListHandler for page 1, or
 * through UserListLoadHandler for later pages. sendCrDr posts a credit or debit through
 * CrDrStatusHandler. All replies come back to onResponse as a code and a message. On "USER", the
 * new users are added and showUsers rebuilds rows in the same order, so a tapped position picks
 * the user for showCrDrDialog. page and requestedPage track the page shown and the page being
 * fetched.
 */
package com.renterio.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.config.ApiConstants;
import app.login.CrDrStatusHandler;
import app.login.UserListHandler;
import app.login.UserListLoadHandler;
import app.res.DrawableRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renterio.model.UserListBean;

import dialog.DialogBuilder;
import dialog.DialogType;

import helper.AlertDialogHelper;

import listener.ResponseListener;

import util.SessionData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The downline users of the role the drawer passes in roleKey, a page at a time, with "load more"
 * for the next page. Tapping a user credits or debits their wallet.
 */
public class UsersListActivity extends AppCompatActivity implements ResponseListener {

    public static final String TAG = UsersListActivity.class.getSimpleName();

    public Context context;
    public AlertDialogHelper helper;
    /**
     * Holds the latest progress dialog; onResponse dismisses whichever one is held here.
     */
    public DialogBuilder progressDialog;
    public String role;
    /**
     * The last page a "USER" reply confirmed; load more asks for page + 1.
     */
    public int page = 1;
    /**
     * The page of the request in flight. loadUsers sets it, and onResponse reads it to decide
     * between replacing the list and appending to it.
     */
    public int requestedPage = 1;
    public List<UserListBean> users = new ArrayList<>();
    public List<String> rows = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public TextView emptyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activityUsersList);
        new AlertDialogHelper(this).setupWindow(getWindow(), getWindow().getDecorView());

        context = this;
        helper = new AlertDialogHelper(getApplicationContext());
        // Shown in the title and sent as the role parameter of every list request.
        role = getIntent().getStringExtra(ApiConstants.roleKey);

        Toolbar toolbar = findViewById(ResourceIds.toolbar);
        toolbar.setTitle(getString(StringRes.usersListTitle) + " : " + role);
        toolbar.setNavigationIcon(DrawableRes.backArrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ListView usersList = findViewById(ResourceIds.usersList);
        emptyText = findViewById(ResourceIds.usersEmptyText);
        // The empty view is kept in a field so that a "NOUSER" reply can put the server's message
        // in it.
        usersList.setEmptyView(emptyText);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows);
        usersList.setAdapter(adapter);
        usersList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showCrDrDialog(users.get(position));
            }
        });
        findViewById(ResourceIds.loadMoreButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With pages 1 and 2 shown, this asks for page 3. If no users come back, page
                // stays 2 and the next tap asks for 3 again.
                loadUsers(page + 1);
            }
        });

        loadUsers(1);
    }

    /**
     * Page 1 goes through UserListHandler and replaces the list; later pages go through
     * UserListLoadHandler and are added below it.
     */
    public final void loadUsers(int pageNumber) {
        try {
            if (AlertDialogHelper.networkChecker.isNetworkAvailable(context)) {
                progressDialog = helper.showDialog(context, DialogType.PROGRESS, 0, false);
                // Set only once the request is really going out, so an offline tap leaves the
                // pending page unchanged.
                requestedPage = pageNumber;
                Map<String, String> params = new HashMap<>();
                params.put(ApiConstants.apiTokenKey, helper.getApiToken());
                params.put(ApiConstants.roleKey, role);
                params.put(ApiConstants.pageKey, String.valueOf(pageNumber));
                params.put(ApiConstants.formatKey, ApiConstants.jsonKey);
                // Both handlers use the same URL and parameters; only the handler differs.
                if (pageNumber == 1) {
                    UserListHandler.getInstance(getApplicationContext()).sendRequest(this, ApiConstants.userListUrl, params);
                } else {
                    UserListLoadHandler.getInstance(getApplicationContext()).sendRequest(this, ApiConstants.userListUrl, params);
                }
            } else {
                helper.showMessage(context, DialogType.ALERT, getString(StringRes.alertTitle), getString(StringRes.noInternet));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Asks for an amount, then credits it to the user's wallet or debits it back.
     */
    public final void showCrDrDialog(final UserListBean user) {
        final EditText amountInput = new EditText(context);
        // Allows digits and a decimal point with no signed flag, so the number keyboard offers no
        // minus sign.
        amountInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        amountInput.setHint(StringRes.amountHint);
        new AlertDialog.Builder(context)
                .setTitle(user.getName() + " (" + user.getUsername() + ")")
                .setView(amountInput)
                .setPositiveButton(StringRes.creditLabel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Credit and debit share one call and differ only in the "CR" or "DR" type
                        // sent with the same amount.
                        sendCrDr(user, amountInput.getText().toString().trim(), "CR");
                    }
                })
                .setNegativeButton(StringRes.debitLabel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendCrDr(user, amountInput.getText().toString().trim(), "DR");
                    }
                })
                .setNeutralButton(StringRes.cancel, null)
                .show();
    }

    public final void sendCrDr(UserListBean user, String amount, String type) {
        try {
            // An empty amount only shows a toast; otherwise the trimmed text is sent as typed.
            if (amount.isEmpty()) {
                Toast.makeText(context, getString(StringRes.amountRequired), Toast.LENGTH_SHORT).show();
            } else if (AlertDialogHelper.networkChecker.isNetworkAvailable(context)) {
                progressDialog = helper.showDialog(context, DialogType.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();
                params.put(ApiConstants.apiTokenKey, helper.getApiToken());
                // The user is identified by userid, and the amount goes as the string from the
                // input box.
                params.put(ApiConstants.idKey, user.getUserid());
                params.put(ApiConstants.amountKey, amount);
                params.put(ApiConstants.typeKey, type);
                params.put(ApiConstants.formatKey, ApiConstants.jsonKey);
                CrDrStatusHandler.getInstance(getApplicationContext()).sendRequest(this, ApiConstants.crDrUrl, params);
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
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (code.equals("USER")) {
                // Page 1 replaces the list and later pages append to it. For example, with 20
                // users shown, a page 2 reply of 20 more gives 40 rows.
                if (requestedPage == 1) {
                    users.clear();
                }
                // page moves forward only here, on a successful reply, so failed or empty loads
                // never skip a page.
                page = requestedPage;
                users.addAll(SessionData.users);
                showUsers();
            } else if (code.equals("NOUSER")) {
                // Clears the list whatever page was asked for, and leaves page as it was.
                users.clear();
                showUsers();
                // Set after showUsers, so the now-visible empty view carries the server's message.
                emptyText.setText(message);
            } else if (code.equals("ELSE")) {
                // There are no more users to add, so the list and page stay as they are.
                Toast.makeText(context, getString(StringRes.noMoreUsers), Toast.LENGTH_SHORT).show();
            } else if (code.equals("CRDR")) {
                helper.showMessage(context, DialogType.SUCCESS, getString(StringRes.successTitle), message);
                // Reloads from page 1 so the changed balance shows. This drops the pages loaded
                // earlier, and paging restarts with the next "USER" reply.
                loadUsers(1);
            } else if (code.equals("FAILED")) {
                helper.showMessage(context, DialogType.FAILED, getString(StringRes.alertTitle), message);
            } else {
                // Any other code becomes the alert's title.
                helper.showMessage(context, DialogType.ALERT, code, message);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * One row a user: name and outlet, mobile, and both wallet balances.
     */
    public final void showUsers() {
        // Rebuilt in full from users each time, which keeps row i in step with users.get(i).
        rows.clear();
        for (UserListBean user : users) {
            rows.add(user.getName() + " (" + user.getOutletname() + ")\n" + user.getUsername() + "\n"
                    + helper.getMainWalletName() + " : " + user.getBalance() + "   "
                    + helper.getDmrWalletName() + " : " + user.getDmrbalance());
        }
        adapter.notifyDataSetChanged();
    }
}
