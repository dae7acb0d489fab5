/*
 * Builds a referral screen from stored settings. onCreate reads the header text, the referral code
 * and comma-separated step and note strings from an AlertDialogHelper built on the application
 * context, strips double quotes from each entry, and binds each list to a GridView through a
 * ReferralListAdapter. Taps on the copy and share views reach onClick, which either copies the
 * displayed code to the clipboard or shares a bundled image along with the share title and a URL
 * built from the code. Errors in click handling go to ErrorReporter, while errors during setup are
 * only printed.
 */
package com.renterio.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import adapters.BaseListAdapter;

import base.AppInit;
import base.BaseActivity;

import app.config.ApiConstants;

import helper.AlertDialogHelper;

import reporting.ErrorReporter;

import app.res.DrawableRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;

import share.ImageSharer;

public class ReferActivity extends BaseActivity implements OnClickListener {
    public Context context;
    public static final String TAG = ReferActivity.class.getSimpleName();

    public TextView codeText;
    public GridView stepsGrid;
    public GridView notesGrid;
    public ReferralListAdapter stepsAdapter;
    public ReferralListAdapter notesAdapter;
    public TextView headerText;
    public AlertDialogHelper settings;

    static {
        // Runs once when the class is loaded, before any ReferActivity instance exists.
        AppInit.setFlag(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(LayoutRes.activity_refer);
        // This helper, tied to the activity, is used only to configure the window; the settings
        // helper below uses the application context instead.
        AlertDialogHelper dialog = new AlertDialogHelper(this);
        Window window = getWindow();
        dialog.setupWindow(window, window.getDecorView());
        context = this;
        settings = new AlertDialogHelper(getApplicationContext());
        Toolbar toolbar = findViewById(ResourceIds.toolbar);
        toolbar.setTitle(getString(StringRes.refer_title));
        toolbar.setNavigationIcon(DrawableRes.ic_back);
        toolbar.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // All view binding shares one try block, so an exception at any step leaves the later
        // views empty and the copy and share listeners unregistered.
        try {
            this.headerText = findViewById(ResourceIds.refer_header);
            this.headerText.setText(this.settings.getHeaderText());
            this.stepsGrid = findViewById(ResourceIds.steps_grid);
            // Steps and notes are stored as comma-separated, quoted values.
            String[] steps = this.settings.getSteps().split(",");
            // For example, the stored text "Pay rent","Invite" splits into "Pay rent" and
            // "Invite", and the loop then strips the quotes to give Pay rent and Invite. An empty
            // string still yields one blank entry, because split returns a single empty element.
            String[] stepsNew = new String[steps.length];
            for (int i = 0; i < steps.length; i++) {
                stepsNew[i] = steps[i].replace("\"", "");
                if (ApiConstants.debugEnabled) {
                    Log.e("ReferralSteps", " == " + stepsNew[i]);
                }
            }
            // The kind "STEP" makes getView show the step icon and black text.
            this.stepsAdapter = new ReferralListAdapter(this.context, stepsNew, "STEP");
            this.stepsGrid.setAdapter(this.stepsAdapter);
            this.codeText = findViewById(ResourceIds.refer_code);
            this.codeText.setText(this.settings.getReferralCode());
            this.notesGrid = findViewById(ResourceIds.notes_grid);
            String[] notes = this.settings.getNotes().split(",");
            String[] notesNew = new String[notes.length];
            for (int j = 0; j < notes.length; j++) {
                notesNew[j] = notes[j].replace("\"", "");
                if (ApiConstants.debugEnabled) {
                    Log.e("Referralnotes", " == " + notesNew[j]);
                }
            }
            // The kind "NOTE" makes getView show the note icon and text in ApiConstants.colorRed.
            this.notesAdapter = new ReferralListAdapter(this.context, notesNew, "NOTE");
            this.notesGrid.setAdapter(this.notesAdapter);
            // Both views share this activity's onClick, which tells them apart by view id.
            findViewById(ResourceIds.copy_code).setOnClickListener(this);
            findViewById(ResourceIds.share_code).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        Uri bmpUri;
        if (v.getId() == ResourceIds.copy_code) {
            try {
                ((ClipboardManager) this.context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("text", this.codeText.getText().toString().trim()));
                Toast.makeText(this.context, "Copied to clipboard", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                ErrorReporter.getInstance().setTag(TAG);
                ErrorReporter.getInstance().report(e);
                e.printStackTrace();
            }
        } else if (v.getId() == ResourceIds.share_code) {
            try {
                // The share link is ApiConstants.referUrl with the referral code appended
                // directly, so any separator must already be part of referUrl.
                String shareUrl = ApiConstants.referUrl + settings.getReferralCode();
                // Builds an android.resource URI from the package name and the drawable id, so the
                // content resolver can decode the bundled image into a Bitmap.
                bmpUri = Uri.parse("android.resource://" + "com.renterio" + "/" + DrawableRes.share_image);
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.context.getContentResolver(), bmpUri);
                // The current time in milliseconds prefixes the file name, so each share gets a
                // distinct name. The message text is the share title, a newline, then the URL.
                ImageSharer.shareImage((BaseActivity) this.context, bitmap, System.currentTimeMillis() + "_" + this.context.getResources().getString(StringRes.share_file_name), getResources().getString(StringRes.refer_title), settings.getShareTitle() + "\n" + shareUrl, true);
            } catch (Exception e2) {
                ErrorReporter.getInstance().setTag(TAG);
                ErrorReporter.getInstance().report(e2);
                e2.printStackTrace();
            }
        }
    }

    /**
     * Adapts a string array to grid cells, and its kind string decides each cell's icon and text
     * colour.
     */
    public static class ReferralListAdapter extends BaseListAdapter {
        public static final String TAG = "ReferActivity$b";
        public String[] items;
        public String kind;
        public LayoutInflater inflater;
        public final Context context;

        public static class ViewHolder {
            public TextView label;
            public ImageView icon;

            private ViewHolder() {
            }
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        public ReferralListAdapter(Context context, String[] items, String kind) {
            this.context = context;
            this.items = items;
            this.kind = kind;
            this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        }

        @Override
        public int getCount() {
            return this.items.length;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            // Holder pattern: a new cell caches its icon and label in the view tag, and a recycled
            // cell takes them back from the tag instead of searching the layout again.
            if (view == null) {
                view = this.inflater.inflate(LayoutRes.item_referral, parent, false);
                holder = new ViewHolder();
                holder.icon = view.findViewById(ResourceIds.item_icon);
                holder.label = view.findViewById(ResourceIds.item_text);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            try {
                if (this.items.length > 0 && this.kind.equals("STEP")) {
                    holder.icon.setImageResource(DrawableRes.step_icon);
                    holder.label.setText(this.items[position]);
                    // -16777216 is 0xFF000000, which is opaque black.
                    holder.label.setTextColor(-16777216);
                } else if (this.items.length <= 0 || !this.kind.equals("NOTE")) {
                    return view;
                } else {
                    holder.icon.setImageResource(DrawableRes.note_icon);
                    holder.label.setText(this.items[position]);
                    holder.label.setTextColor(Color.parseColor(ApiConstants.colorRed));
                }
                return view;
            } catch (Exception e) {
                ErrorReporter.getInstance().setTag(TAG);
                ErrorReporter.getInstance().report(e);
            }
            return view;
        }
    }
}
