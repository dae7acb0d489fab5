package com.renterio.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import base.BaseActivity;
import cache.BillerFieldCache;
import callback.BillSelectionListener;
import com.renterio.model.FieldEightContent;
import com.renterio.model.FieldFiveContent;
import com.renterio.model.FieldFourContent;
import com.renterio.model.FieldNineContent;
import com.renterio.model.FieldOneContent;
import com.renterio.model.FieldSevenContent;
import com.renterio.model.FieldSixContent;
import com.renterio.model.FieldTenContent;
import com.renterio.model.FieldThreeContent;
import com.renterio.model.FieldTwoContent;
import app.config.ApiConstants;
import dialog.AppDialog;
import dialog.DialogType;
import helper.AlertDialogHelper;
import listener.EventListener;
import listener.OnDialogActionListener;
import listener.ResponseListener;
import network.RequestService;
import reporting.ErrorReporter;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * setText is called with built strings throughout, so the i18n lint warning is suppressed for the
 * whole class.
 */
@SuppressLint("SetTextI18n")
public class BbpsBillsActivity extends BaseActivity
        implements View.OnClickListener, OnDialogActionListener, ResponseListener, BillSelectionListener, EventListener {

    public static final String TAG;
    public TextView headerText;
    public ArrayList fieldOneNames;
    public TextView titleText;
    public ImageView logoImage;
    public ArrayList fieldTenNames;
    public Context context;
    public TextView amountText;
    public ArrayList eightNames;
    public AppDialog loadingDialog;
    public LinearLayout amountLayout;
    public ListView eightListView;
    public AlertDialogHelper alertDialogHelper;
    public ArrayAdapter eightAdapter;
    public ResponseListener responseCallback;
    public ArrayList fieldSixFiltered;
    public EditText confirmInput;
    public ListView optionListView;
    public ArrayAdapter optionAdapter;
    public LinearLayout dateLayout;
    public LinearLayout fieldsLayout;
    public ArrayList fieldFourFiltered;
    public TextView dateText;
    public EditText amountInput;
    public ImageView attachmentImage;
    public ArrayAdapter extraAdapter;
    public LinearLayout attachmentLayout;
    public ArrayList billItemList;
    public LinearLayout customerLayout;
    public TextView statusText;
    public AlertDialog.Builder dialogBuilder;
    public EditText etDialogSearch;
    public TextView dialogTitle;
    public ArrayList nineNames;
    public ListView nineListView;
    public ArrayAdapter nineAdapter;
    public TextView nameText;
    public EditText mobileInput;
    public TextView messageText;
    public ArrayList billItems;
    public LinearLayout optionsLayout;
    public String selectedOption;
    public ArrayList fieldFiveFiltered;
    public EditText remarkInput;
    public TextView labelText;
    public ArrayList fieldThreeNames;
    /**
     * Every load method filters the cached field lists by this code, so it must be set before any
     * list is loaded.
     */
    public String billerCode = "";
    public boolean loaded = false;
    public String selectedBiller = null;
    public boolean fetched = false;
    public boolean submitted = false;
    public boolean validated = false;
    public String paymentMode = "";
    public String billAmount = "";
    public String billNumber = null;
    public boolean optionalShown = false;
    public boolean amountEditable = false;
    public boolean partialPayment = false;
    public boolean customerVerified = false;
    public boolean fileAttached = false;
    /**
     * This prefix is kept for building validation messages.
     */
    public String invalidPrefix = "invalid ";
    public String eightHint = "";
    public String nineHint = "";

    /**
     * Shows the field "eight" picker dialog, backed by the field-eight names of the current biller.
     * The search box narrows the list; tapping a row fills the name field and the value.
     */
    public void showEightDialog(Context context) {
        try {
            // The names must be loaded before the adapter below is built, since the adapter is
            // created over eightNames.
            final View dialogView = View.inflate(context, LayoutRes.listDialog, null);
            loadEightNames();

            dialogTitle = (TextView) dialogView.findViewById(ResourceIds.dialogTitle);
            {
                eightListView = (ListView) dialogView.findViewById(ResourceIds.listView);
                eightAdapter = new ArrayAdapter<String>(context,
                        android.R.layout.simple_list_item_1, eightNames);
                etDialogSearch = (EditText) dialogView.findViewById(ResourceIds.searchInput);
                etDialogSearch.setHint(eightHint);
                etDialogSearch
                        .addTextChangedListener(new TextWatcher() {

                            @Override
                            public void beforeTextChanged(
                                    CharSequence charSequence, int i, int j,
                                    int k) {

                            }

                            @Override
                            public void onTextChanged(
                                    CharSequence charSequence,
                                    int i, int j, int k) {

                                // An empty query rebuilds the full field-eight list and gives it
                                // to the list view through a new adapter.
                                if (charSequence.length() == 0) {
                                    resetEightNames(BbpsBillsActivity.this);
                                    getEightListView(BbpsBillsActivity.this).setAdapter(new ArrayAdapter<String>(
                                            BbpsBillsActivity.this.context,
                                            android.R.layout.simple_list_item_1,
                                            getEightNames(BbpsBillsActivity.this)));
                                } else {
                                    // The list is reset before every filter pass, so each
                                    // keystroke filters the full list rather than the previous
                                    // result. Deleting characters then widens the matches again.
                                    resetEightNames(BbpsBillsActivity.this);
                                    List<String> temp = new ArrayList<>(getEightNames(BbpsBillsActivity.this).size());

                                    for (int n = 0; n < getEightNames(BbpsBillsActivity.this).size(); n++) {
                                        String block = (String) getEightNames(BbpsBillsActivity.this)
                                                .get(n);
                                        // The match is a case-insensitive substring test. For
                                        // example, typing "nor" matches "North Zone" and "Ignore".
                                        if (block
                                                .toLowerCase()
                                                .contains(
                                                        charSequence.toString().toLowerCase())) {
                                            temp.add(block);
                                        }
                                    }
                                    // The filtered strings replace the name list, and a fresh
                                    // adapter is attached so the visible rows match the new list.
                                    getEightNames(BbpsBillsActivity.this).clear();
                                    setEightNames(BbpsBillsActivity.this,
                                            (ArrayList<String>) temp);
                                    getEightListView(BbpsBillsActivity.this).setAdapter(new ArrayAdapter<String>(
                                            BbpsBillsActivity.this.context,
                                            android.R.layout.simple_list_item_1,
                                            getEightNames(BbpsBillsActivity.this)));

                                }
                                // This notifies the original dialog adapter. The list view is
                                // already showing the new adapter set just above.
                                getEightAdapter(BbpsBillsActivity.this).notifyDataSetChanged();

                            }

                            @Override
                            public void afterTextChanged(
                                    Editable editable) {

                            }
                        });
                eightListView.setAdapter(eightAdapter);

                eightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view,
                                            int i, long l) {
                        // The tapped row's text is matched by name against the whole cached list,
                        // not just this biller's rows. The first entry with that name supplies the
                        // value, and break stops at it.
                        if (BillerFieldCache.fieldEightList != null
                                && BillerFieldCache.fieldEightList.size() > 0)
                            for (int n = 0; n < BillerFieldCache.fieldEightList.size(); n++)
                                if (((FieldEightContent) BillerFieldCache.fieldEightList.get(n))
                                        .getName()
                                        .equals(
                                                getEightNames(BbpsBillsActivity.this)
                                                        .get(i))) {
                                    // The selected name and its value are both written to the
                                    // form. The value is also kept through setEightValue for later
                                    // use.
                                    getEightNameField(BbpsBillsActivity.this)
                                            .setText(
                                                    ((FieldEightContent) BillerFieldCache.fieldEightList
                                                            .get(n))
                                                            .getName());

                                    setEightValue(BbpsBillsActivity.this,
                                            ((FieldEightContent) BillerFieldCache.fieldEightList
                                                    .get(n))
                                                    .getValue());

                                    getValueView(BbpsBillsActivity.this)
                                            .setText(
                                                    ((FieldEightContent) BillerFieldCache.fieldEightList
                                                            .get(n))
                                                            .getValue());

                                    break;
                                }


                    }

                });
            }
            // Neither button does any work of its own. The selection is applied on item tap, and
            // the buttons only close the dialog.
            dialogBuilder = new AlertDialog.Builder(context).setView(dialogView).setPositiveButton("Select", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {

                }
            }).setNegativeButton("Cancel",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                        }
                    });
            dialogBuilder.create().show();

        } catch (final Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().recordException(e);
        }
    }

    /**
     * Shows the field "nine" picker dialog, backed by the field-nine names of the current biller.
     * The search box narrows the list; tapping a row fills the name field and the value.
     */
    public void showNineDialog(Context context) {
        try {
            // The names must be loaded before nineAdapter is created over nineNames.
            final View dialogView = View.inflate(context, LayoutRes.listDialog, null);
            loadNineNames();

            dialogTitle = (TextView) dialogView.findViewById(ResourceIds.dialogTitle);
            {
                nineListView = (ListView) dialogView.findViewById(ResourceIds.listView);
                nineAdapter = new ArrayAdapter<String>(context,
                        android.R.layout.simple_list_item_1, nineNames);
                etDialogSearch = (EditText) dialogView.findViewById(ResourceIds.searchInput);
                etDialogSearch.setHint(nineHint);

                etDialogSearch
                        .addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(
                                    CharSequence charSequence, int i, int j,
                                    int k) {

                            }

                            @Override
                            public void onTextChanged(
                                    CharSequence charSequence,
                                    int i, int j, int k) {

                                // An empty query rebuilds the full field-nine list and gives it to
                                // the list view through a new adapter.
                                if (charSequence.length() == 0) {
                                    resetNineNames(BbpsBillsActivity.this);
                                    getNineListView(BbpsBillsActivity.this).setAdapter(new ArrayAdapter<String>(
                                            BbpsBillsActivity.this.context,
                                            android.R.layout.simple_list_item_1,
                                            getNineNames(BbpsBillsActivity.this)));
                                } else {
                                    // The list is reset before each filter pass, so each keystroke
                                    // filters the full list rather than the previous result.
                                    resetNineNames(BbpsBillsActivity.this);
                                    List<String> temp = new ArrayList<>(getNineNames(BbpsBillsActivity.this).size());

                                    for (int n = 0; n < getNineNames(BbpsBillsActivity.this).size(); n++) {
                                        String block = (String) getNineNames(BbpsBillsActivity.this)
                                                .get(n);
                                        // The match is a case-insensitive substring test on the
                                        // row text.
                                        if (block
                                                .toLowerCase()
                                                .contains(
                                                        charSequence.toString().toLowerCase())) {
                                            temp.add(block);
                                        }
                                    }
                                    // The filtered strings replace the name list, and a fresh
                                    // adapter shows them.
                                    getNineNames(BbpsBillsActivity.this).clear();
                                    setNineNames(BbpsBillsActivity.this,
                                            (ArrayList<String>) temp);
                                    getNineListView(BbpsBillsActivity.this).setAdapter(new ArrayAdapter<String>(
                                            BbpsBillsActivity.this.context,
                                            android.R.layout.simple_list_item_1,
                                            getNineNames(BbpsBillsActivity.this)));

                                }
                                // This notifies the original dialog adapter. The list view already
                                // holds the new adapter set just above.
                                getNineAdapter(BbpsBillsActivity.this).notifyDataSetChanged();

                            }

                            @Override
                            public void afterTextChanged(
                                    Editable editable) {

                            }
                        });
                nineListView.setAdapter(nineAdapter);

                nineListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view,
                                            int i, long l) {
                        // The tapped name is looked up across the whole cached list, not just this
                        // biller's rows. The first matching entry wins and break stops at it.
                        if (BillerFieldCache.fieldNineList != null
                                && BillerFieldCache.fieldNineList.size() > 0)
                            for (int n = 0; n < BillerFieldCache.fieldNineList.size(); n++)
                                if (((FieldNineContent) BillerFieldCache.fieldNineList.get(n))
                                        .getName()
                                        .equals(
                                                getNineNames(BbpsBillsActivity.this)
                                                        .get(i))) {
                                    // The name and its value are written to the form, and the
                                    // value is also kept through setNineValue.
                                    getNineNameField(BbpsBillsActivity.this)
                                            .setText(
                                                    ((FieldNineContent) BillerFieldCache.fieldNineList
                                                            .get(n))
                                                            .getName());

                                    setNineValue(BbpsBillsActivity.this,
                                            ((FieldNineContent) BillerFieldCache.fieldNineList
                                                    .get(n))
                                                    .getValue());

                                    getValueView(BbpsBillsActivity.this)
                                            .setText(
                                                    ((FieldNineContent) BillerFieldCache.fieldNineList
                                                            .get(n))
                                                            .getValue());

                                    break;
                                }

                    }

                });
            }
            // Both buttons only close the dialog. The choice is made on item tap.
            dialogBuilder = new AlertDialog.Builder(context).setView(dialogView).setPositiveButton("Select", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {

                }
            }).setNegativeButton("Cancel",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                        }
                    });

            dialogBuilder.create().show();
        } catch (final Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().recordException(e);
        }
    }

    /**
     * Filters the cached option-1 list by biller ID into a fresh local list.
     */
    public final void loadOneNames() {
        // The list is replaced on every call, so it is never null afterwards. A null or empty
        // cache leaves it empty.
        fieldOneNames = new ArrayList<String>();
        if (BillerFieldCache.fieldOneList != null && BillerFieldCache.fieldOneList.size() > 0) {
            int count = 0;
            for (int n = 0; n < BillerFieldCache.fieldOneList.size(); n++) {
                if (((FieldOneContent) BillerFieldCache.fieldOneList.get(n))
                        .getId().equals(billerCode)) {
                    // count always equals the current list size, so add(count, ...) appends and
                    // the cache order is kept.
                    fieldOneNames.add(count,
                            ((FieldOneContent) BillerFieldCache.fieldOneList
                                    .get(n))
                                    .getName());
                    count += 1;
                }
            }
        }
    }

    /**
     * Filters the cached option-10 list by biller ID into a fresh local list.
     */
    public final void loadTenNames() {
        // The list is replaced on every call. A null or empty cache leaves it empty.
        fieldTenNames = new ArrayList<String>();
        if (BillerFieldCache.fieldTenList != null && BillerFieldCache.fieldTenList.size() > 0) {
            int count = 0;
            for (int n = 0; n < BillerFieldCache.fieldTenList.size(); n++) {
                if (((FieldTenContent) BillerFieldCache.fieldTenList.get(n))
                        .getId().equals(billerCode)) {
                    fieldTenNames.add(count,
                            ((FieldTenContent) BillerFieldCache.fieldTenList
                                    .get(n))
                                    .getName());
                    count += 1;
                }
            }
        }
    }

    /**
     * Filters the cached option-2 list by biller ID into a fresh local list.
     */
    public final void loadTwoNames() {
        // This fills billItemList from the option-2 cache, keeping only rows whose id equals
        // billerCode.
        billItemList = new ArrayList<String>();
        if (BillerFieldCache.fieldTwoList != null && BillerFieldCache.fieldTwoList.size() > 0) {
            int count = 0;
            for (int n = 0; n < BillerFieldCache.fieldTwoList.size(); n++) {
                if (((FieldTwoContent) BillerFieldCache.fieldTwoList.get(n))
                        .getId().equals(billerCode)) {
                    billItemList.add(count,
                            ((FieldTwoContent) BillerFieldCache.fieldTwoList
                                    .get(n))
                                    .getName());
                    count += 1;
                }
            }
        }
    }

    /**
     * Filters the cached option-3 list by biller ID into a fresh local list.
     */
    public final void loadThreeNames() {
        // The list is replaced each call. Only rows for the current billerCode are kept, in cache
        // order.
        fieldThreeNames = new ArrayList<String>();
        if (BillerFieldCache.fieldThreeList != null && BillerFieldCache.fieldThreeList.size() > 0) {
            int count = 0;
            for (int n = 0; n < BillerFieldCache.fieldThreeList.size(); n++) {
                if (((FieldThreeContent) BillerFieldCache.fieldThreeList.get(n))
                        .getId().equals(billerCode)) {
                    fieldThreeNames.add(count,
                            ((FieldThreeContent) BillerFieldCache.fieldThreeList
                                    .get(n))
                                    .getName());
                    count += 1;
                }
            }
        }
    }

    /**
     * Filters the cached option-4 list by biller ID into a fresh local list.
     */
    public final void loadFourNames() {
        // This fills fieldFourFiltered. It is rebuilt from scratch, and an empty or null cache
        // yields an empty list.
        fieldFourFiltered = new ArrayList<String>();
        if (BillerFieldCache.fieldFourList != null && BillerFieldCache.fieldFourList.size() > 0) {
            int count = 0;
            for (int n = 0; n < BillerFieldCache.fieldFourList.size(); n++) {
                if (((FieldFourContent) BillerFieldCache.fieldFourList.get(n))
                        .getId().equals(billerCode)) {
                    fieldFourFiltered.add(count,
                            ((FieldFourContent) BillerFieldCache.fieldFourList
                                    .get(n))
                                    .getName());
                    count += 1;
                }
            }
        }
    }

    /**
     * Filters the cached option-5 list by biller ID into a fresh local list.
     */
    public final void loadFiveNames() {
        // This fills fieldFiveFiltered. It is rebuilt from scratch for the current billerCode.
        fieldFiveFiltered = new ArrayList<String>();
        if (BillerFieldCache.fieldFiveList != null && BillerFieldCache.fieldFiveList.size() > 0) {
            int count = 0;
            for (int n = 0; n < BillerFieldCache.fieldFiveList.size(); n++) {
                if (((FieldFiveContent) BillerFieldCache.fieldFiveList.get(n))
                        .getId().equals(billerCode)) {
                    fieldFiveFiltered.add(count,
                            ((FieldFiveContent) BillerFieldCache.fieldFiveList
                                    .get(n))
                                    .getName());
                    count += 1;
                }
            }
        }
    }

    /**
     * Filters the cached option-6 list by biller ID into a fresh local list.
     */
    public final void loadSixNames() {
        // This fills fieldSixFiltered. It is rebuilt from scratch for the current billerCode.
        fieldSixFiltered = new ArrayList<String>();
        if (BillerFieldCache.fieldSixList != null && BillerFieldCache.fieldSixList.size() > 0) {
            int count = 0;
            for (int n = 0; n < BillerFieldCache.fieldSixList.size(); n++) {
                if (((FieldSixContent) BillerFieldCache.fieldSixList.get(n))
                        .getId().equals(billerCode)) {
                    fieldSixFiltered.add(count,
                            ((FieldSixContent) BillerFieldCache.fieldSixList
                                    .get(n))
                                    .getName());
                    count += 1;
                }
            }
        }
    }

    /**
     * Filters the cached option-7 list by biller ID into a fresh local list.
     */
    public final void loadSevenNames() {
        // This fills billItems from the option-7 cache. It is rebuilt each call.
        billItems = new ArrayList<String>();
        if (BillerFieldCache.fieldSevenList != null && BillerFieldCache.fieldSevenList.size() > 0) {
            int count = 0;
            for (int n = 0; n < BillerFieldCache.fieldSevenList.size(); n++) {
                if (((FieldSevenContent) BillerFieldCache.fieldSevenList.get(n))
                        .getId().equals(billerCode)) {
                    billItems.add(count,
                            ((FieldSevenContent) BillerFieldCache.fieldSevenList
                                    .get(n))
                                    .getName());
                    count += 1;
                }
            }
        }
    }

    /**
     * Filters the cached option-8 list by biller ID into a fresh local list.
     */
    public final void loadEightNames() {
        // This is rebuilt each time the eight dialog opens, so the dialog reflects the billerCode
        // current at that moment.
        eightNames = new ArrayList<String>();
        if (BillerFieldCache.fieldEightList != null && BillerFieldCache.fieldEightList.size() > 0) {
            int count = 0;
            for (int n = 0; n < BillerFieldCache.fieldEightList.size(); n++) {
                if (((FieldEightContent) BillerFieldCache.fieldEightList.get(n))
                        .getId().equals(billerCode)) {
                    eightNames.add(count,
                            ((FieldEightContent) BillerFieldCache.fieldEightList
                                    .get(n))
                                    .getName());
                    count += 1;
                }
            }
        }
    }

    /**
     * Filters the cached option-9 list by biller ID into a fresh local list.
     */
    public final void loadNineNames() {
        // This is rebuilt each time the nine dialog opens, for the billerCode current at that
        // moment.
        nineNames = new ArrayList<String>();
        if (BillerFieldCache.fieldNineList != null && BillerFieldCache.fieldNineList.size() > 0) {
            int count = 0;
            for (int n = 0; n < BillerFieldCache.fieldNineList.size(); n++) {
                if (((FieldNineContent) BillerFieldCache.fieldNineList.get(n))
                        .getId().equals(billerCode)) {
                    nineNames.add(count,
                            ((FieldNineContent) BillerFieldCache.fieldNineList
                                    .get(n))
                                    .getName());
                    count += 1;
                }
            }
        }
    }

    /**
     * Resolves a human-readable file name from a content URI or file URI.
     * Handles both {@code content://} (queried via ContentResolver) and
     * {@code file://} (decoded with URLDecoder) schemes.
     *
     * @param uri URI obtained from an activity result
     * @return display name, or empty string on failure
     */
    public String resolveFileName(Uri uri) {
        try {
            String filePath = uri.toString();
            String fileName = "";
            File file = new File(filePath);

            if (filePath.startsWith("content://")) {
                Cursor cursor = null;
                try {
                    // Only the first row of the query is read, because a single opened document is
                    // expected to give one display-name row.
                    cursor = getContentResolver().query(uri, null, null,
                            null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        int index = cursor
                                .getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        fileName = cursor.getString(index);
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else if (filePath.startsWith("file://")) {
                fileName = file.getName();
                fileName = URLDecoder.decode(fileName, "UTF-8");

            }
            return fileName;
        } catch (final Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().recordException(e);
            return "";
        }
    }

    /**
     * Converts a {@link Bitmap} to a Base64-encoded JPEG string at 80% quality.
     */
    public String encodeBitmapBase64(Bitmap bm) {
        if (bm != null) {
            // A null bitmap and any failure while compressing or encoding both return an empty
            // string, so callers get "" rather than null or an exception.
            try {
                ByteArrayOutputStream bYtE = new ByteArrayOutputStream();
                bm.compress(Bitmap.CompressFormat.JPEG, 80, bYtE);
                byte[] byteArray = bYtE.toByteArray();
                // NO_WRAP leaves out line breaks, so the whole image is one unbroken string that
                // fits in a single request value. The JPEG is written at quality 80.
                String encodedString = Base64.encodeToString(byteArray,
                        Base64.NO_WRAP);
                return encodedString.toString();
            } catch (final Exception e) {
                Log.e("Exception", " == " + e);
                ErrorReporter.getInstance().log(TAG);
                ErrorReporter.getInstance().recordException(e);
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Sends the bill request with the biller, operator, customer number and field values
     * when the network is available; otherwise shows an alert.
     */
    public final void submitBillPayment(String billerCode, String operatorCode,
                                        String field1Value, String field2Value, String field3Value,
                                        String field4Value, String field5Value, String field6Value,
                                        String field7Value, String field8Value, String field9Value,
                                        String field10Value
    ) {
        try {

            // The network is checked first. When it is down, no dialog is created and no request
            // is sent; only an alert is shown.
            if (AlertDialogHelper.Companion
                    .isNetworkAvailable(context)) {

                // The progress dialog is created before the request goes out. The reply arrives
                // through responseCallback.
                loadingDialog = alertDialogHelper
                        .createDialog(context, DialogType.PROGRESS, 0, false);

                Map<String, String> params = new HashMap<String, String>();
                params.put(ApiConstants.apiTokenKey,
                        alertDialogHelper.getToken());
                // The billerCode parameter here shadows the field of the same name. The value sent
                // is the argument passed in.
                params.put(ApiConstants.mnKey, billerCode);
                params.put(ApiConstants.opKey, operatorCode);
                // The customer number is read from confirmInput and trimmed, so leading and
                // trailing spaces never reach the request.
                params.put(ApiConstants.custMnKey, confirmInput.getText().toString()
                        .trim());
                // All ten field values are sent as given, including any nulls or empty strings the
                // caller passes.
                params.put(ApiConstants.fieldKey1, field1Value);
                params.put(ApiConstants.fieldKey2, field2Value);
                params.put(ApiConstants.fieldKey3, field3Value);
                params.put(ApiConstants.fieldKey4, field4Value);
                params.put(ApiConstants.fieldKey5, field5Value);
                params.put(ApiConstants.fieldKey6, field6Value);
                params.put(ApiConstants.fieldKey7, field7Value);
                params.put(ApiConstants.fieldKey8, field8Value);
                params.put(ApiConstants.fieldKey9, field9Value);
                params.put(ApiConstants.fieldKey10, field10Value);
                // This asks the server to reply in JSON.
                params.put(ApiConstants.formatKey, ApiConstants.jsonKey);

                RequestService.getInstance(context)
                        .sendRequest(responseCallback,
                                ApiConstants.viewBillUrl,
                                params);
            } else {

                alertDialogHelper.showAlert(
                        context,
                        DialogType.ALERT,
                        getString(StringRes.noInternetTitle),
                        getString(StringRes.noInternetMessage));
            }

        } catch (final Exception e) {
            Log.e("Exception", " == " + e);
            // The extra suffix on the tag marks failures from this request in the error reports.
            ErrorReporter.getInstance().log(
                    TAG + " GETALOP");
            ErrorReporter.getInstance().recordException(e);
        }
    }

}
