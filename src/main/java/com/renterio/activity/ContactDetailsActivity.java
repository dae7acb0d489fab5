/*
 * Shows contact, tax and bank details, and links to policy pages and the website. onCreate fills
 * the text views from values the helper already holds, then asks the settings endpoint for fresh
 * values through the ConfigApi singleton. When onResponse receives "SET", it rereads the same
 * helper getters and refreshes the views. Taps on the share button and on the terms, privacy and
 * website buttons open an external URI or AppPolicyActivity.
 */
package com.renterio.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import app.config.ApiConstants;

import app.login.ConfigApi;

import app.res.DrawableRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;

import dialog.DialogType;

import helper.AlertDialogHelper;

import listener.ResponseListener;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

public class ContactDetailsActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener {

    public static final String TAG = "ContactDetailsActivity";

    static {
        // Lets AppCompat views use vector drawables referenced from resources. It runs once, when
        // the class loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public TextView phoneText;
    public TextView emailText;
    public TextView addressText;
    public TextView nameText;
    public TextView panText;
    public TextView bankText;

    public TextView versionText;

    public AlertDialogHelper helper;

    public Context context;
    public ResponseListener callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(LayoutRes.contactDetails);

        // A throwaway helper bound to the activity does the window setup. The stored helper uses
        // the application context.
        new AlertDialogHelper(this).setupWindow(getWindow(), getWindow().getDecorView());

        context = this;
        callback = this;
        helper = new AlertDialogHelper(getApplicationContext());

        /**
         * Adding Toolbar to the activity
         */
        Toolbar toolbar = (Toolbar) findViewById(ResourceIds.toolbar);
        toolbar.setTitle(getResources().getString(StringRes.contactUs));

        toolbar.setNavigationIcon(DrawableRes.backArrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });


        // The request goes out before the views are looked up. onResponse finds each view again
        // itself, so it does not rely on the fields below being set first.
        requestContactDetails();

        phoneText = (TextView)findViewById(ResourceIds.phoneText);
        // The first values come from whatever the helper currently stores, so the screen is filled
        // before any reply arrives.
        phoneText.setText(helper.getContactPhone());

        emailText = (TextView)findViewById(ResourceIds.emailText);
        emailText.setText(getResources().getString(StringRes.emailLabel)+"\n\n"+helper.getContactEmail());

        addressText = (TextView)findViewById(ResourceIds.addressText);
        addressText.setText(getResources().getString(StringRes.addressLabel)+"\n\n"+helper.getContactEmail());

        nameText = (TextView)findViewById(ResourceIds.nameText);
        nameText.setText(helper.getWhatsappNumber());

        panText = (TextView)findViewById(ResourceIds.panText);
        panText.setText(helper.getPanNumber());
        bankText = (TextView)findViewById(ResourceIds.bankText);
        bankText.setText(helper.getBankDetails());

        versionText = (TextView)findViewById(ResourceIds.versionText);
        try{

            // A failure here is only logged and reported. The version view then keeps its layout
            // text.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionText.setText("App Version: " +pInfo.versionName);

        }
        catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception"," == "+e);
        }

        // Every tappable row and button is routed to this activity's onClick.
        findViewById(ResourceIds.phoneLayout).setOnClickListener(this);
        findViewById(ResourceIds.whatsappButton).setOnClickListener(this);
        findViewById(ResourceIds.emailLayout).setOnClickListener(this);
        findViewById(ResourceIds.addressLayout).setOnClickListener(this);
        findViewById(ResourceIds.termsButton).setOnClickListener(this);
        findViewById(ResourceIds.privacyButton).setOnClickListener(this);
        findViewById(ResourceIds.websiteButton).setOnClickListener(this);

    }

    @Override
    public void onRestart() {
        super.onRestart();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {

        try{

            // The helper's number replaces the TEXT placeholder in the share URL template. The
            // resulting URI is opened with ACTION_VIEW, so the system picks the app that handles
            // it.
            if (view.getId() == ResourceIds.whatsappButton) {

                Uri uri = Uri.parse(ApiConstants.whatsappShareUrl.replace("TEXT", helper.getWhatsappNumber()));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
            else if (view.getId() == ResourceIds.termsButton) {

                // Terms, privacy and website all open AppPolicyActivity. Each passes a title, plus
                // a full URL under typeKey built from ApiConstants.baseUrl and a path.
                Intent intent = new Intent(context, AppPolicyActivity.class);
                intent.putExtra(ApiConstants.titleKey, context.getResources().getString(StringRes.termsConditions));
                intent.putExtra(ApiConstants.typeKey, ApiConstants.baseUrl + "/terms-conditions");
                ((Activity) context).startActivity(intent);
            }
            else if (view.getId() == ResourceIds.privacyButton) {

                Intent intent = new Intent(context, AppPolicyActivity.class);
                intent.putExtra(ApiConstants.titleKey, context.getResources().getString(StringRes.privacyPolicy));
                intent.putExtra(ApiConstants.typeKey, ApiConstants.baseUrl + "/privacy-policy");
                ((Activity) context).startActivity(intent);
            }
            else if (view.getId() == ResourceIds.websiteButton) {
                Intent intent = new Intent(context, AppPolicyActivity.class);
                intent.putExtra(ApiConstants.titleKey, context.getResources().getString(StringRes.website));
                intent.putExtra(ApiConstants.typeKey, ApiConstants.baseUrl);
                ((Activity) context).startActivity(intent);
            }

        }
        catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception"," == "+e);
        }

    }

    /**
     * Sends only the JSON format parameter, with no API token, and opens no progress dialog.
     */
    public final void requestContactDetails(){

        try{

            if(AlertDialogHelper.Companion.isNetworkAvailable(context)) {
                //process the request

                Map<String, String> params = new HashMap<String, String>();
                params.put(ApiConstants.formatKey,ApiConstants.jsonKey);

                // callback (this activity) lets the request report back through onResponse.
                ConfigApi.getInstance(context).sendRequest(callback,ApiConstants.settingsUrl, params);
            }
            else{
                //No network connection
                helper.showMessage(
                        context,
                        DialogType.ALERT,
                        getString(StringRes.alertTitle),
                        getString(StringRes.noInternet));
            }
        }
        catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception"," == "+e);
        }
    }

    @Override
    public void onResponse(String result, String message) {

        try{

            // Only "SET" refreshes the views. Every other code is ignored without an alert, and a
            // null result throws and is only logged.
            if(result.equals("SET")){

                phoneText = (TextView)findViewById(ResourceIds.phoneText);
                phoneText.setText(helper.getContactPhone());

                emailText = (TextView)findViewById(ResourceIds.emailText);
                emailText.setText(getResources().getString(StringRes.emailLabel)+"\n\n"+helper.getContactEmail());

                addressText = (TextView)findViewById(ResourceIds.addressText);
                addressText.setText(getResources().getString(StringRes.addressLabel)+"\n\n"+helper.getContactEmail());

                nameText = (TextView)findViewById(ResourceIds.nameText);
                nameText.setText(helper.getWhatsappNumber());

                panText = (TextView)findViewById(ResourceIds.panText);
                panText.setText(helper.getPanNumber());

                bankText = (TextView)findViewById(ResourceIds.bankText);
                bankText.setText(helper.getBankDetails());

            }


        }
        catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception"," == "+e);
        }
    }
}
