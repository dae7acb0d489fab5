/*
 * Shows app settings with three cards: clear app data, voice notification settings, and a log card
 * that reveals a hidden log button after enough taps. A single onClick handles every card by view
 * id. Clearing data asks for confirmation, then calls AppController.clearApplicationData. A
 * one-second Timer then finishes the activity and ends the process about fifteen seconds later.
 * Leaving by the toolbar arrow or the back key opens MainGateActivity before this screen finishes.
 */
package com.renterio.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.res.DrawableRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;

import dialog.DialogBuilder;
import dialog.DialogType;

import callback.DialogCallback;

import com.renterio.network.AppController;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import helper.AlertDialogHelper;

@SuppressWarnings("ALL")
public class AppSettingActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String TAG = AppSettingActivity.class.getSimpleName();

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public Context context;
    public AlertDialogHelper uiHelper;
    public DialogBuilder progressDialog;

    /**
     * Counts timer ticks after a clear-data confirmation and is never reset.
     */
    public int exitCounter = 0;
    public int tapCount = 0;
    public Calendar calendar = Calendar.getInstance();
    /**
     * Taken once, when the activity instance is created, as an hour from 0 to 23; opening the
     * screen at 14:30 means 14 taps are needed.
     */
    public int currentHour = calendar.get(Calendar.HOUR_OF_DAY);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(LayoutRes.activityAppSetting);
        new AlertDialogHelper(AppSettingActivity.this).applyWindowStyle(getWindow(), getWindow().getDecorView());

        context = AppSettingActivity.this;
        // Unlike the other settings screens, this helper gets the activity context, which
        // showDialog also receives.
        uiHelper = new AlertDialogHelper(context);

        // Toolbar
        Toolbar toolbar = findViewById(ResourceIds.toolbar);
        toolbar.setTitle(getString(StringRes.appSetting));
        toolbar.setNavigationIcon(DrawableRes.icBack);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The back arrow opens MainGateActivity and then finishes, rather than only
                // finishing.
                Intent intent = new Intent(context, MainGateActivity.class);
                startActivity(intent);
                ((Activity) context).finish();
            }
        });

        findViewById(ResourceIds.cardClearData).setOnClickListener(this);

        findViewById(ResourceIds.btnLog).setOnClickListener(this);
        // The log button stays hidden until the tap sequence on the log card completes.
        findViewById(ResourceIds.btnLog).setVisibility(View.GONE);

        findViewById(ResourceIds.cardVoiceNotificationSetting).setOnClickListener(this);
        // The voice-notification card is shown only when the helper's flag allows it.
        if (uiHelper.isVoiceNotificationEnabled()) {
            findViewById(ResourceIds.cardVoiceNotificationSetting).setVisibility(View.VISIBLE);
        } else {
            findViewById(ResourceIds.cardVoiceNotificationSetting).setVisibility(View.GONE);
        }

        findViewById(ResourceIds.cardLog).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == ResourceIds.cardClearData) {
                DialogBuilder.with(this).setType(DialogType.STANDARD)
                        .setTitle(getString(StringRes.clearDataTitle))
                        .setMessage(getString(StringRes.clearDataMessage))
                        .setIcon(DrawableRes.icAlert)
                        .setCancelable(false)
                        .showWithCallback(new DialogCallback() {
                            @Override
                            public void onNegative(Dialog dialog) {
                                super.onNegative(dialog);
                            }

                            @Override
                            public void onPositive(Dialog dialog) {
                                super.onPositive(dialog);
                                showProgressDialog();
                                // Data is cleared first, and the timer below only schedules the
                                // exit.
                                AppController.getInstance().clearApplicationData();
                                // Ticks once a second; on the 15th tick the app is closed
                                final Timer timer = new Timer();
                                // The first run is immediate and later runs follow at one-second
                                // intervals. Each tick posts its work to the UI thread, because it
                                // dismisses the dialog and finishes the activity.
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The counter is 0 on the run at time zero, so it
                                                // reaches 15 on the sixteenth run, about fifteen
                                                // seconds after confirmation.
                                                if (exitCounter == 15) {
                                                    timer.cancel();
                                                    dismissProgressDialog();
                                                    ((Activity) context).finish();
                                                    // Ends the whole process, so the app restarts cold
                                                    // after the data is cleared.
                                                    System.exit(0);
                                                }
                                                exitCounter++;
                                            }
                                        });
                                    }
                                }, 0, 1000);
                            }
                        });
            } else if (view.getId() == ResourceIds.btnLog) {
                Intent intlog = new Intent(context, LogShowActivity.class);
                ((Activity) context).startActivity(intlog);
            } else if (view.getId() == ResourceIds.cardVoiceNotificationSetting) {
                Intent intlog = new Intent(context, VoiceNotificationSet.class);
                ((Activity) context).startActivity(intlog);
            } else if (view.getId() == ResourceIds.cardLog && uiHelper.isLogEnabled()) {
                // Tapping as many times as the current hour reveals the log button
                if (tapCount != currentHour) {
                    // The pre-increment makes the toast show the new count. Toasts stop once the
                    // count equals the hour, so tapCount never goes past currentHour.
                    Toast.makeText(context, "Tap : " + (++tapCount), Toast.LENGTH_SHORT).show();
                }

                // At hour 0 the counts are already equal, so the first tap shows the button with
                // no toast.
                if (tapCount == currentHour) {
                    if (uiHelper.isLogEnabled())
                        findViewById(ResourceIds.btnLog).setVisibility(View.VISIBLE);
                    else
                        findViewById(ResourceIds.btnLog).setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
            Log.e("Exception", " == " + ex);
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes this activity, and MainGateActivity is then started in its
        // place.
        super.onBackPressed();
        Intent intent = new Intent(context, MainGateActivity.class);
        startActivity(intent);
        ((Activity) context).finish();
    }

    private void showProgressDialog() {
        // Overwrites the field without dismissing a dialog that may already be open.
        progressDialog = uiHelper.showDialog(context, DialogType.PROGRESS, 0, false);
    }

    private void dismissProgressDialog() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }
}
