/*
 * Shows a policy page whose toolbar title and URL both come from the launching intent's extras;
 * the URL is read from the typeKey extra. The inner PolicyWebClient keeps all navigation inside
 * the WebView. It also shows a non-cancelable progress dialog from each page start until that page
 * finishes. The activity creates one DialogBuilder in onCreate, before the page load, and the show
 * and dismiss helpers reuse it.
 */
package com.renterio.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.config.ApiConstants;
import app.res.ColorRes;
import app.res.DrawableRes;
import app.res.LayoutRes;
import app.res.ResourceIds;

import dialog.DialogBuilder;
import dialog.DialogType;

import helper.AlertDialogHelper;

@SuppressWarnings("ALL")
public class AppPolicyActivity extends AppCompatActivity {

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public Context context;
    public AlertDialogHelper uiHelper;

    public String policyUrl;
    public String policyTitle;

    public WebView webView;
    public DialogBuilder progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(LayoutRes.activityAppPolicy);
        new AlertDialogHelper(AppPolicyActivity.this).applyWindowStyle(getWindow(), getWindow().getDecorView());

        context = AppPolicyActivity.this;
        uiHelper = new AlertDialogHelper(getApplicationContext());

        // Created before any page loads, so the web client's callbacks always find a builder to
        // configure.
        progressDialog = DialogBuilder.with(AppPolicyActivity.this);

        try {
            Bundle extras = getIntent().getExtras();
            // Without extras, both fields stay null and are passed unchanged to the toolbar and to
            // loadUrl.
            if (extras != null) {
                // A non-String extra throws ClassCastException, which is caught. The title is read
                // first, so a bad URL extra still leaves the title set.
                policyTitle = (String) extras.get(ApiConstants.titleKey);
                policyUrl = (String) extras.get(ApiConstants.typeKey);
            }
        } catch (Exception ex) {
            Log.e("Exception", " == " + ex);
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

        // Toolbar
        Toolbar toolbar = findViewById(ResourceIds.toolbar);
        toolbar.setTitle(policyTitle);
        toolbar.setNavigationIcon(DrawableRes.icBack);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppPolicyActivity.this.finish();
            }
        });

        webView = findViewById(ResourceIds.webView);
        webView.setWebViewClient(new PolicyWebClient());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(policyUrl);
    }

    public class PolicyWebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL here keeps policy links inside this WebView.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each show builds a new dialog, so the one from an earlier page start is dismissed
            // first.
            dismissProgressDialog();
            showProgressDialog();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dismissProgressDialog();
        }
    }

    /**
     * Sets the builder to a progress dialog, tints it with the progress colour resource, and makes
     * it non-cancelable before showing it.
     */
    public final void showProgressDialog() {
        if (progressDialog != null)
            progressDialog.setType(DialogType.PROGRESS)
                    .setColor(getResources().getColor(ColorRes.progressColor))
                    .setCancelable(false).show();
    }

    private void dismissProgressDialog() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }
}
