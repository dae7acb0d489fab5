/*
 * Shows an about screen with a back-arrow toolbar, an app version label read from the package
 * manager, and a WebView that loads the about-us page under ApiConstants.baseUrl. The inner
 * PageWebClient keeps every navigation inside that WebView and shows a progress dialog from each
 * page start until that page finishes. It does this through the progressDialog field, which it
 * shares with the activity's dismissProgressDialog. If any step in the setup block throws, the
 * rest of that block is skipped and the error is only logged.
 */
package com.renterio.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import app.config.ApiConstants;
import app.res.DrawableRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;

import dialog.DialogBuilder;
import dialog.DialogType;

import helper.AlertDialogHelper;

@SuppressWarnings("ALL")
public class AboutCompanyActivity extends AppCompatActivity {

    static {
        // Runs once when the class loads, so AppCompat views can inflate vector drawables from
        // resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public Context context;
    public TextView versionText;
    public DialogBuilder progressDialog;
    public AlertDialogHelper uiHelper;

    /**
     * The null check matters because progressDialog stays null until the first page start.
     */
    public final void dismissProgressDialog() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(LayoutRes.activityAboutCompany);
        new AlertDialogHelper(AboutCompanyActivity.this).applyWindowStyle(getWindow(), getWindow().getDecorView());

        context = AboutCompanyActivity.this;
        // Dialogs are shown through this application-context helper, but each call passes the
        // activity context (see onPageStarted).
        uiHelper = new AlertDialogHelper(getApplicationContext());

        // Toolbar
        Toolbar toolbar = findViewById(ResourceIds.toolbar);
        toolbar.setTitle(getString(StringRes.aboutUs));
        toolbar.setNavigationIcon(DrawableRes.icBack);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AboutCompanyActivity.this.finish();
            }
        });

        try {

            versionText = findViewById(ResourceIds.textVersion);
            // If the package lookup throws, the catch below logs it and both the version label and
            // the page load are skipped.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            // The label is the configured prefix, one space, then versionName; for versionName
            // "2.1" it ends in " 2.1".
            versionText.setText(ApiConstants.versionPrefix + " " + version);

            String myUrl = ApiConstants.baseUrl + "/about-us";

            WebView webView = findViewById(ResourceIds.webView);
            webView.setWebViewClient(new PageWebClient());
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            webView.loadUrl(myUrl);

        } catch (Exception ex) {
            Log.e("Exception", " == " + ex);
        }

    }

    public class PageWebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps link taps inside this WebView instead
            // of handing them to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A dialog is shown on every page start, including redirects and link taps. Any
            // earlier dialog is dismissed before the field is overwritten.
            dismissProgressDialog();
            progressDialog = uiHelper.showDialog(context, DialogType.PROGRESS, 0, false);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Dismisses the dialog that the matching onPageStarted call showed.
            dismissProgressDialog();
        }
    }
}
