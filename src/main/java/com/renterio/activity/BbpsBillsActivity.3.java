package com.renterio.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import base.BaseActivity;
import callbacks.DialogCallback;
import com.renterio.model.RechargeBean;
import config.AppConstants;
import dialogs.DialogBuilder;
import dialogs.DialogType;
import helpers.AlertDialogHelper;
import java.util.ArrayList;
import listeners.EventListener;
import listeners.OnDialogActionListener;
import listeners.ResponseListener;
import reporting.ErrorReporter;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;
import selection.BillSelectionListener;

/**
 * Bill payment screen. Up to ten operator-defined fields are shown, and some of them offer a
 * searchable picker filled from the AppConstants option lists.
 */
@SuppressLint("SetTextI18n")
public class BbpsBillsActivity extends BaseActivity implements View.OnClickListener, OnDialogActionListener, ResponseListener, BillSelectionListener, EventListener {

    /**
     * Tag passed to ErrorReporter before each caught exception is reported, so reports can be
     * traced back to this screen.
     */
    public static final String TAG;
    public EditText fieldOneInput;
    public ListView fieldThreeListView;
    public CheckBox confirmCheckBox;
    public String operatorCode;
    public ArrayAdapter fieldThreeAdapter;
    public ArrayList fieldOneNames;
    public ListView fieldOneListView;
    public ArrayAdapter fieldOneAdapter;
    public EditText fieldTenInput;
    public TextView fieldTenLabel;
    public ArrayList fieldTenNames;
    public LinearLayout fieldTenLayout;
    public ListView fieldTenListView;
    public EditText fieldNineInput;
    public ArrayAdapter fieldTenAdapter;
    public ImageView logoImage;
    public Context context;
    public DialogBuilder loadingDialog;
    public AlertDialogHelper alertHelper;
    public LinearLayout fieldTwoLayout;
    public EditText fieldSevenInput;
    public EditText fieldTwoInput;
    public TextView fieldSixLabel;
    public LinearLayout fieldFourLayout;
    public EditText fieldEightInput;
    public ListView operatorListView;
    public ArrayAdapter operatorAdapter;
    public LinearLayout fieldEightLayout;
    public TextView fieldEightLabel;
    public EditText numberInput;
    public ArrayList fieldTwoNames;
    public ListView fieldTwoListView;
    public ArrayAdapter fieldTwoAdapter;
    public EditText amountInput;
    public EditText fieldSixInput;
    public TextView valueText;
    public AlertDialog.Builder dialogBuilder;
    public EditText searchInput;
    public LinearLayout fieldSixLayout;
    public TextView dialogTitle;
    public EditText fieldFiveInput;
    public TextView fieldFiveLabel;
    public LinearLayout fieldFiveLayout;
    public TextView titleText;
    public TextView fieldOneLabel;
    public LinearLayout fieldThreeLayout;
    public TextView fieldTwoLabel;
    public EditText fieldThreeInput;
    public TextView fieldThreeLabel;
    public TextView fieldFourLabel;
    public EditText fieldFourInput;
    public String selectedValue;
    public LinearLayout fieldOneLayout;
    public ArrayList fieldThreeNames;
    /**
     * Hints and flags start empty or false. They stay that way until an operator's form is bound,
     * so nothing is shown or required before then.
     */
    public String fieldOneHint = "";
    public boolean fieldOneRequired = false;
    /**
     * Prefix for validation messages about a field, as in "invalid " followed by the field's
     * label.
     */
    public String invalidPrefix = "invalid ";
    public String fieldTwoHint = "";
    public boolean hasFieldOne = false;
    public boolean hasFieldTwo = false;
    public boolean hasFieldThree = false;
    public boolean hasFieldFour = false;
    public String fieldThreeHint = "";
    public boolean fieldOneListMode = false;
    public boolean fieldTenListMode = false;
    public boolean fieldTwoListMode = false;
    public boolean fieldThreeListMode = false;
    /**
     * The billFetched and isPaying flags start false for each new activity instance.
     */
    public boolean billFetched = false;
    public boolean isPaying = false;
    public String fieldTenHint = "";

    // Shows a searchable picker for the first bill field's options.
    public void showFirstOptionDialog(final Context context) {
        try {
            final View en = View.inflate(context, LayoutRes.searchListDialog, null);
            // The names must be loaded before the adapter is built. The adapter wraps
            // fieldOneNames as it stands at this moment.
            loadOneNames();
            dialogTitle = en.findViewById(ResourceIds.heading);
            fieldOneListView = en.findViewById(ResourceIds.listdata);
            fieldOneAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, fieldOneNames);
            searchInput = en.findViewById(ResourceIds.search);
            searchInput.setHint(fieldOneHint);
            searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    // An empty query restores the full option list. The filter is reset and a
                    // fresh adapter is set on the full list.
                    if (s.length() == 0) {
                        resetFieldOneFilter(BbpsBillsActivity.this);
                        getFieldOneList(BbpsBillsActivity.this).setAdapter(new ArrayAdapter<String>(BbpsBillsActivity.this.context, android.R.layout.simple_list_item_1, getFieldOneNames(BbpsBillsActivity.this)));

                    } else {
                        // The reset comes first so that each query filters the full list, not the
                        // result of the previous query. Deleting a character therefore widens the
                        // matches again. Without the reset, a shorter query could never bring back
                        // names that an earlier, longer query removed.
                        resetFieldOneFilter(BbpsBillsActivity.this);
                        ArrayList f = new ArrayList(getFieldOneNames(BbpsBillsActivity.this).size());

                        for (int i = 0; i < getFieldOneNames(BbpsBillsActivity.this).size(); i++) {
                            String val = (String) getFieldOneNames(BbpsBillsActivity.this).get(i);
                            // The match is a case-insensitive substring test. For example, the
                            // query "bc" keeps "ABC Zone" and "xbcx" but drops "Alpha". A query
                            // that matches nothing leaves the list empty.
                            if (val.toLowerCase().contains(s.toString().toLowerCase())) {
                                f.add(val);
                            }
                        }
                        // The backing list is cleared and replaced with the filtered names. The
                        // list view then shows only the matches, and item positions refer to this
                        // filtered list.
                        getFieldOneNames(BbpsBillsActivity.this).clear();
                        setFieldOneNames(BbpsBillsActivity.this, f);
                        getFieldOneList(BbpsBillsActivity.this).setAdapter(new ArrayAdapter<String>(BbpsBillsActivity.this.context, android.R.layout.simple_list_item_1, getFieldOneNames(BbpsBillsActivity.this)));

                    }
                    getFieldOneAdapter(BbpsBillsActivity.this).notifyDataSetChanged();    // data set change
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            fieldOneListView.setAdapter(fieldOneAdapter);
            // A click maps a list position back to its option by comparing names, because the
            // position belongs to the filtered list, not to fieldOneContents. If two options share
            // a name, the first one in fieldOneContents always wins. Nothing happens when the
            // option list is null or empty, or when no name matches.
            fieldOneListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    if (AppConstants.fieldOneContents != null && AppConstants.fieldOneContents.size() > 0) {
                        for (int i = 0; i < AppConstants.fieldOneContents.size(); i++) {
                            if (AppConstants.fieldOneContents.get(i).getName().equals(getFieldOneNames(BbpsBillsActivity.this).get(position))) {

                                getFieldOneInput(BbpsBillsActivity.this).setText(AppConstants.fieldOneContents.get(i).getName());
                                // The displayed name goes into the input, and the option's value
                                // is stored separately and shown in the value view. Which one a
                                // caller reads decides what is sent.
                                setFieldOneValue(BbpsBillsActivity.this, AppConstants.fieldOneContents.get(i).getValue());
                                getFieldValueView(BbpsBillsActivity.this).setText(AppConstants.fieldOneContents.get(i).getValue());
                                return;
                            }
                        }
                    }
                }


            });


            // Both buttons have empty handlers. Selection already happens on item click, and the
            // buttons only close the dialog, which AlertDialog does by default.
            dialogBuilder = new AlertDialog.Builder(context)
                    .setView(en)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })

                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            dialogBuilder.create().show();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);

            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().report(e);
        }
    }


    // Shows a searchable picker for the tenth bill field's options.
    public void showSecondOptionDialog(final Context context) {
        try {
            final View en = View.inflate(context, LayoutRes.searchListDialog, null);
            loadTenNames();
            dialogTitle = en.findViewById(ResourceIds.heading);
            fieldTenListView = en.findViewById(ResourceIds.listdata);
            fieldTenAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, fieldTenNames);
            searchInput = en.findViewById(ResourceIds.search);
            searchInput.setHint(fieldTenHint);
            searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    if (s.length() == 0) {
                        resetFieldTenFilter(BbpsBillsActivity.this);
                        getFieldTenList(BbpsBillsActivity.this).setAdapter(new ArrayAdapter<String>(BbpsBillsActivity.this.context, android.R.layout.simple_list_item_1, getFieldTenNames(BbpsBillsActivity.this)));

                    } else {
                        // Resetting before filtering keeps each query working on the full
                        // tenth-field list. For example, after "ab" narrows the list, typing "a"
                        // matches against every name again.
                        resetFieldTenFilter(BbpsBillsActivity.this);
                        ArrayList f = new ArrayList(getFieldTenNames(BbpsBillsActivity.this).size());

                        for (int i = 0; i < getFieldTenNames(BbpsBillsActivity.this).size(); i++) {
                            String val = (String) getFieldTenNames(BbpsBillsActivity.this).get(i);
                            if (val.toLowerCase().contains(s.toString().toLowerCase())) {
                                f.add(val);
                            }
                        }
                        getFieldTenNames(BbpsBillsActivity.this).clear();
                        setFieldTenNames(BbpsBillsActivity.this, f);
                        getFieldTenList(BbpsBillsActivity.this).setAdapter(new ArrayAdapter<String>(BbpsBillsActivity.this.context, android.R.layout.simple_list_item_1, getFieldTenNames(BbpsBillsActivity.this)));

                    }
                    getFieldTenAdapter(BbpsBillsActivity.this).notifyDataSetChanged();    // data set change
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            fieldTenListView.setAdapter(fieldTenAdapter);
            // Positions are matched to fieldTenContents by name, with the first equal name
            // winning. A null or empty option list makes a click do nothing.
            fieldTenListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    if (AppConstants.fieldTenContents != null && AppConstants.fieldTenContents.size() > 0) {
                        for (int i = 0; i < AppConstants.fieldTenContents.size(); i++) {
                            if (AppConstants.fieldTenContents.get(i).getName().equals(getFieldTenNames(BbpsBillsActivity.this).get(position))) {

                                getFieldTenInput(BbpsBillsActivity.this).setText(AppConstants.fieldTenContents.get(i).getName());
                                setFieldTenValue(BbpsBillsActivity.this, AppConstants.fieldTenContents.get(i).getValue());
                                getFieldValueView(BbpsBillsActivity.this).setText(AppConstants.fieldTenContents.get(i).getValue());
                                return;
                            }
                        }
                    }
                }


            });


            dialogBuilder = new AlertDialog.Builder(context)
                    .setView(en)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })

                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            dialogBuilder.create().show();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);

            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().report(e);
        }
    }


    // Shows a searchable picker for the second bill field's options.
    public void showThirdOptionDialog(final Context context) {
        try {
            final View en = View.inflate(context, LayoutRes.searchListDialog, null);
            loadTwoNames();
            dialogTitle = en.findViewById(ResourceIds.heading);
            fieldTwoListView = en.findViewById(ResourceIds.listdata);
            fieldTwoAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, fieldTwoNames);
            searchInput = en.findViewById(ResourceIds.search);
            searchInput.setHint(fieldTwoHint);
            searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    if (s.length() == 0) {
                        resetFieldTwoFilter(BbpsBillsActivity.this);
                        getFieldTwoList(BbpsBillsActivity.this).setAdapter(new ArrayAdapter<String>(BbpsBillsActivity.this.context, android.R.layout.simple_list_item_1, getFieldTwoNames(BbpsBillsActivity.this)));

                    } else {
                        // The filter is rebuilt from the full second-field list each time, so
                        // shortening the query brings back earlier matches.
                        resetFieldTwoFilter(BbpsBillsActivity.this);
                        ArrayList f = new ArrayList(getFieldTwoNames(BbpsBillsActivity.this).size());

                        for (int i = 0; i < getFieldTwoNames(BbpsBillsActivity.this).size(); i++) {
                            String val = (String) getFieldTwoNames(BbpsBillsActivity.this).get(i);
                            if (val.toLowerCase().contains(s.toString().toLowerCase())) {
                                f.add(val);
                            }
                        }
                        getFieldTwoNames(BbpsBillsActivity.this).clear();
                        setFieldTwoNames(BbpsBillsActivity.this, f);
                        getFieldTwoList(BbpsBillsActivity.this).setAdapter(new ArrayAdapter<String>(BbpsBillsActivity.this.context, android.R.layout.simple_list_item_1, getFieldTwoNames(BbpsBillsActivity.this)));

                    }
                    getFieldTwoAdapter(BbpsBillsActivity.this).notifyDataSetChanged();    // data set change
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            fieldTwoListView.setAdapter(fieldTwoAdapter);
            // The match is by name, not index, because the shown list may be filtered. Duplicate
            // names resolve to the earliest entry in fieldTwoContents.
            fieldTwoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    if (AppConstants.fieldTwoContents != null && AppConstants.fieldTwoContents.size() > 0) {
                        for (int i = 0; i < AppConstants.fieldTwoContents.size(); i++) {
                            if (AppConstants.fieldTwoContents.get(i).getName().equals(getFieldTwoNames(BbpsBillsActivity.this).get(position))) {

                                getFieldTwoInput(BbpsBillsActivity.this).setText(AppConstants.fieldTwoContents.get(i).getName());
                                setFieldTwoValue(BbpsBillsActivity.this, AppConstants.fieldTwoContents.get(i).getValue());
                                getFieldValueView(BbpsBillsActivity.this).setText(AppConstants.fieldTwoContents.get(i).getValue());
                                return;
                            }
                        }
                    }
                }


            });


            dialogBuilder = new AlertDialog.Builder(context)
                    .setView(en)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })

                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            dialogBuilder.create().show();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);

            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().report(e);
        }
    }



    // Shows a searchable picker for the third bill field's options.
    public void showFourthOptionDialog(final Context context) {
        try {
            final View en = View.inflate(context, LayoutRes.searchListDialog, null);
            loadThreeNames();
            dialogTitle = en.findViewById(ResourceIds.heading);
            fieldThreeListView = en.findViewById(ResourceIds.listdata);
            fieldThreeAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, fieldThreeNames);
            searchInput = en.findViewById(ResourceIds.search);
            searchInput.setHint(fieldThreeHint);
            searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    if (s.length() == 0) {
                        resetFieldThreeFilter(BbpsBillsActivity.this);
                        getFieldThreeList(BbpsBillsActivity.this).setAdapter(new ArrayAdapter<String>(BbpsBillsActivity.this.context, android.R.layout.simple_list_item_1, getFieldThreeNames(BbpsBillsActivity.this)));

                    } else {
                        // Resetting first means every query filters the complete third-field list
                        // rather than the previous result.
                        resetFieldThreeFilter(BbpsBillsActivity.this);
                        ArrayList f = new ArrayList(getFieldThreeNames(BbpsBillsActivity.this).size());

                        for (int i = 0; i < getFieldThreeNames(BbpsBillsActivity.this).size(); i++) {
                            String val = (String) getFieldThreeNames(BbpsBillsActivity.this).get(i);
                            if (val.toLowerCase().contains(s.toString().toLowerCase())) {
                                f.add(val);
                            }
                        }
                        getFieldThreeNames(BbpsBillsActivity.this).clear();
                        setFieldThreeNames(BbpsBillsActivity.this, f);
                        getFieldThreeList(BbpsBillsActivity.this).setAdapter(new ArrayAdapter<String>(BbpsBillsActivity.this.context, android.R.layout.simple_list_item_1, getFieldThreeNames(BbpsBillsActivity.this)));

                    }
                    getFieldThreeAdapter(BbpsBillsActivity.this).notifyDataSetChanged();    // data set change
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            fieldThreeListView.setAdapter(fieldThreeAdapter);
            // Name lookup in fieldThreeContents maps the filtered position to its option. The
            // first matching name wins, and an empty or null list is ignored.
            fieldThreeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    if (AppConstants.fieldThreeContents != null && AppConstants.fieldThreeContents.size() > 0) {
                        for (int i = 0; i < AppConstants.fieldThreeContents.size(); i++) {
                            if (AppConstants.fieldThreeContents.get(i).getName().equals(getFieldThreeNames(BbpsBillsActivity.this).get(position))) {

                                getFieldThreeInput(BbpsBillsActivity.this).setText(AppConstants.fieldThreeContents.get(i).getName());
                                setFieldThreeValue(BbpsBillsActivity.this, AppConstants.fieldThreeContents.get(i).getValue());
                                getFieldValueView(BbpsBillsActivity.this).setText(AppConstants.fieldThreeContents.get(i).getValue());
                                return;
                            }
                        }
                    }
                }


            });


            dialogBuilder = new AlertDialog.Builder(context)
                    .setView(en)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })

                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            dialogBuilder.create().show();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);

            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().report(e);
        }
    }



    // Closes the loading dialog and shows the outcome of a recharge or an error.
    @Override
    public void onRechargeResult(String operationType, String operationMsg, RechargeBean recharge) {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // Only a RECHARGE response that carries a bean counts as a recharge outcome. A
            // RECHARGE type with a null bean falls through to the generic branch, which uses the
            // type itself as the dialog title.
            if (operationType.equals("RECHARGE") && recharge != null) {

                // The status string picks the dialog style. SUCCESS and PENDING both use the
                // success style, FAILED uses the failure style, and any other status uses an
                // alert. In every case the status is the title and the remark is the message.
                if (recharge.getStatus().equals("SUCCESS")) {
                    // The dialogs are not cancelable, so the user has to tap the button to dismiss
                    // the result.
                    DialogBuilder.with(this).setType(DialogType.SUCCESS).setTitle(recharge.getStatus()).setMessage(recharge.getRemark()).setCancelable(false).show(new DialogCallback() {
                        @Override
                        public void onClick(Dialog dialog) {
                            super.onClick(dialog);
                        }
                    });
                } else if (recharge.getStatus().equals("PENDING")) {
                    DialogBuilder.with(this).setType(DialogType.SUCCESS).setTitle(recharge.getStatus()).setMessage(recharge.getRemark()).setCancelable(false).show(new DialogCallback() {
                        @Override
                        public void onClick(Dialog dialog) {
                            super.onClick(dialog);
                        }
                    });
                } else if (recharge.getStatus().equals("FAILED")) {
                    DialogBuilder.with(this).setType(DialogType.FAILED).setTitle(recharge.getStatus()).setMessage(recharge.getRemark()).setCancelable(false).show(new DialogCallback() {
                        @Override
                        public void onClick(Dialog dialog) {
                            super.onClick(dialog);
                        }
                    });
                } else {
                    DialogBuilder.with(this).setType(DialogType.ALERT).setTitle(recharge.getStatus()).setMessage(recharge.getRemark()).setCancelable(false).show(new DialogCallback() {
                        @Override
                        public void onClick(Dialog dialog) {
                            super.onClick(dialog);
                        }
                    });
                }
                // After any recharge outcome, including failure, the number and amount are cleared
                // and the operator form is rebound, so the next payment starts from a fresh form.
                numberInput.setText("");
                amountInput.setText("");
                bindOperatorForm();
            } else if (operationType.equals("ERROR")) {
                DialogBuilder.with(this).setType(DialogType.ALERT).setTitle(getString(StringRes.errorTitle)).setMessage(operationMsg).setCancelable(false).show(new DialogCallback() {
                    @Override
                    public void onClick(Dialog dialog) {
                        super.onClick(dialog);
                    }
                });
            } else {
                // Any other type is shown as is, with the type as the title and the message as the
                // body, and the form is left unchanged.
                DialogBuilder.with(this).setType(DialogType.ALERT).setTitle(operationType).setMessage(operationMsg).setCancelable(false).show(new DialogCallback() {
                    @Override
                    public void onClick(Dialog dialog) {
                        super.onClick(dialog);
                    }
                });
            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG + "  oR");
            ErrorReporter.getInstance().report(e);
        }
    }

}
