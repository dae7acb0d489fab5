package com.renterio.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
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
import callbacks.BillSelectionListener;
import com.renterio.model.FieldFiveContent;
import com.renterio.model.FieldFourContent;
import com.renterio.model.FieldSevenContent;
import com.renterio.model.FieldSixContent;
import config.AppData;
import helpers.AlertDialogHelper;
import java.util.ArrayList;
import java.util.List;
import listeners.EventListener;
import listeners.OnDialogActionListener;
import listeners.ResponseListener;
import reporting.ErrorReporter;
import app.res.LayoutRes;
import app.res.ResourceIds;

/**
 * Hosts the searchable pickers for the bill form. Each picker fills its list from its own load
 * step, filters it as the user types and copies the chosen entry's name and value into the form.
 */
@SuppressLint("SetTextI18n")
public class BbpsBillsActivity extends BaseActivity implements
        View.OnClickListener,
        OnDialogActionListener,
        ResponseListener,BillSelectionListener , EventListener {

    public Context context;
    public static final String logTag = BbpsBillsActivity.class.getSimpleName();
    public AlertDialogHelper alertDialogHelper;

    public ArrayAdapter fieldFiveAdapter;
    public EditText searchInput;
    public AlertDialog.Builder dialogBuilder;
    public String fieldFourValue;
    public String fieldFiveValue;
    public String fieldSixValue;
    public String field3Label = "";
    public String field4Label = "";
    public String field5Label = "";

    public TextView field2TextLabel;
    public LinearLayout field4TextContainer;
    public LinearLayout field3TextContainer;
    public LinearLayout field2MultilineContainer;
    public LinearLayout field3DropdownContainer,
            field3FileContainer,
            field6DropdownContainer,
            field5DropdownContainer,
            amountInputRow,
            field1FileContainer;
    public EditText cityInputB,cityInputC, field3DropdownInput, field6DropdownInput;
    public TextView  field6MultilineLabel, field2MultilineLabel, amountText;
    public TextView field3FileLabel;
    public ImageView field3FileIcon,field6FileIcon;
    public TextView field5MultilineLabel;
    public EditText field2MultilineInput, field4TextInput;
    public boolean field3IsDropdown = false;
    public boolean field3IsFile = false;
    public boolean field4IsFile = false;
    public String errorTextC = "invalid ";
    public String errorTextB = "invalid ";
    public boolean fieldSixSelected = false;
    public TextView errorText;


    public ArrayList fieldFourNames;
    public ListView fieldFourSearchList;
    public ListView fieldFourList;
    public ArrayAdapter fieldFourAdapter;
    public TextView dialogTitle;
    public ArrayAdapter fieldFourListAdapter;
    public ArrayList fieldFourFiltered;

    public ArrayAdapter fieldSixAdapter;
    public ArrayList fieldSixFiltered;

    public ArrayAdapter billDetailsAdapter;
    public ArrayList fieldFiveFiltered;

    public ArrayAdapter billListAdapter;
    public ArrayList billItems;
    public ListView billInfoListView;

    public ListView fieldSixList;
    public ListView billDetailsListView;

    public TextView hiddenInfoView1;
    public TextView billDueDateView;
    public TextView detailView;
    public TextView hintView;

    public String fieldSixHint="";
    public String fieldSevenHint="";

    public String amountValueE = null;

    public boolean codeGroupA = false;
    public boolean billDisplayedFlag = false;
    public boolean amountRequiredA = false;
    public boolean cityFieldC = false;


    // Shows a searchable list dialog; picking an entry copies its name and value into the form.
    public void showFieldFourDialog(final Context activity) {
        try {
            View view = View.inflate(activity, LayoutRes.dialog_search_list, null);

            // This must run before the adapter below is created. Otherwise the adapter is built
            // from whatever fieldFourFiltered held before this call.
            loadFourNames();

            dialogTitle = view.findViewById(ResourceIds.dialog_title);
            fieldFourList = view.findViewById(ResourceIds.dialog_list);

            // The dialog views are looked up in the freshly inflated layout. The fields are
            // overwritten on every call, so they always point at the most recently opened dialog.
            fieldFourListAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,fieldFourFiltered);
            searchInput = view.findViewById(ResourceIds.search_input);
            searchInput.setHint(field4Label);


            // Each keystroke rebuilds the visible list from scratch rather than narrowing the
            // previous result. Deleting characters therefore brings entries back.
            searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // An empty query resets the filter and shows the whole list again.
                    if (s.length() == 0) {
                        resetFourFilter(BbpsBillsActivity.this);
                        getFourListView(BbpsBillsActivity.this).setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, getFourNames(BbpsBillsActivity.this)));
                    } else {
                        // The filter is reset before matching, so each query is checked against
                        // the complete set and not the previous filtered result.
                        resetFourFilter(BbpsBillsActivity.this);
                        // The match ignores case and can occur anywhere in the name. For example,
                        // "ele" matches "Electricity" and "Telecom". Original order is kept.
                        ArrayList list = new ArrayList(getFourNames(BbpsBillsActivity.this).size());
                        for (int a = 0; a < getFourNames(BbpsBillsActivity.this).size(); a++) {
                            String str = (String) getFourNames(BbpsBillsActivity.this).get(a);
                            if (str.toLowerCase().contains(s.toString().toLowerCase())) {
                                list.add(str);
                            }
                        }
                        // The names list is cleared and then replaced with the matches. The item
                        // click handler below reads names by position, so the position a user taps
                        // refers to this filtered list.
                        getFourNames(BbpsBillsActivity.this).clear();
                        setFourFiltered( BbpsBillsActivity.this,list);
                        getFourListView(BbpsBillsActivity.this).setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, getFourNames(BbpsBillsActivity.this)));

                    }
                    // A new adapter is set each time. This call only notifies the adapter returned
                    // by getFourAdapter.
                    getFourAdapter(BbpsBillsActivity.this).notifyDataSetChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            fieldFourList.setAdapter(fieldFourListAdapter);
            // Selection maps the tapped name back to its entry by exact, case-sensitive name
            // equality. If two entries share a name, the first one wins. If nothing matches, or
            // the content list is null or empty, the form is left unchanged.
            fieldFourList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    if (AppData.fieldFourContents != null && AppData.fieldFourContents.size() > 0) {
                        for (int s = 0; s < AppData.fieldFourContents.size(); s++) {
                            if (((FieldFourContent) AppData.fieldFourContents.get(s)).getName().equals(getFourNames(BbpsBillsActivity.this).get(position))) {
                                // The name goes to one view and the value goes both to the stored
                                // field value and to the value view, so both always reflect the
                                // same entry.
                                getFieldFourNameView(BbpsBillsActivity.this).setText(((FieldFourContent) AppData.fieldFourContents.get(s)).getName());
                                setFieldFourValue( BbpsBillsActivity.this,((FieldFourContent) AppData.fieldFourContents.get(s)).getValue());
                                getValueView(BbpsBillsActivity.this).setText(((FieldFourContent) AppData.fieldFourContents.get(s)).getValue());

                                break;
                            }
                        }

                    }
                }
            });


            // Both buttons have empty handlers. The standard AlertDialog behaviour dismisses the
            // dialog on either press. The selection has already been applied by the item click, so
            // Cancel does not undo it.
            dialogBuilder = new AlertDialog.Builder(activity)
                    .setView(view)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

            dialogBuilder.create().show();

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(logTag);
            ErrorReporter.getInstance().recordException(e);
        }
    }

    /**
     * This is the same flow as the field four picker, applied to the field five lists. Names come
     * from loadFiveNames and selections are matched against AppData.fieldFiveContents.
     */
    public void showFieldFiveDialog(final Context activity) {
        try {
            View view = View.inflate(activity, LayoutRes.dialog_search_list, null);

            // This must run before billDetailsAdapter is built from fieldFiveFiltered.
            loadFiveNames();
            dialogTitle = view.findViewById(ResourceIds.dialog_title);
            billDetailsListView = view.findViewById(ResourceIds.dialog_list);

            billDetailsAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, fieldFiveFiltered);
            searchInput = view.findViewById(ResourceIds.search_input);
            searchInput.setHint(field5Label);

            searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 0) {
                        resetFiveFilter(BbpsBillsActivity.this);
                        getFiveListView(BbpsBillsActivity.this).setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, getFiveNames(BbpsBillsActivity.this)));

                    } else {
                        // The filter is reset first, so matching always starts from the full set.
                        // Case is ignored and substrings match.
                        resetFiveFilter(BbpsBillsActivity.this);
                        ArrayList list = new ArrayList(getFiveNames(BbpsBillsActivity.this).size());
                        for (int a=0; a<getFiveNames(BbpsBillsActivity.this).size();a++){
                            String str = (String) getFiveNames(BbpsBillsActivity.this).get(a);
                            if (str.toLowerCase().contains(s.toString().toLowerCase())) {
                                list.add(str);
                            }
                        }
                        // The names are replaced by the matches, and tap positions below index
                        // into this filtered list.
                        getFiveNames(BbpsBillsActivity.this).clear();
                        setFiveFiltered( BbpsBillsActivity.this,list);
                        getFiveListView(BbpsBillsActivity.this).setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, getFiveNames(BbpsBillsActivity.this)));

                    }
                    getFiveAdapter(BbpsBillsActivity.this).notifyDataSetChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            billDetailsListView.setAdapter(billDetailsAdapter);
            billDetailsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // The first entry whose name exactly equals the tapped name is applied. With
                    // no match, or with a null or empty list, nothing changes.
                    if (AppData.fieldFiveContents != null && AppData.fieldFiveContents.size() > 0) {
                        for (int s = 0; s < AppData.fieldFiveContents.size(); s++) {
                            if (((FieldFiveContent) AppData.fieldFiveContents.get(s)).getName().equals(getFiveNames(BbpsBillsActivity.this).get(position))) {
                                getFieldFiveNameView(BbpsBillsActivity.this).setText(((FieldFiveContent) AppData.fieldFiveContents.get(s)).getName());
                                setFieldFiveValue( BbpsBillsActivity.this,((FieldFiveContent) AppData.fieldFiveContents.get(s)).getValue());
                                getValueView(BbpsBillsActivity.this).setText(((FieldFiveContent) AppData.fieldFiveContents.get(s)).getValue());

                                break;
                            }
                        }

                    }
                }
            });


            // The buttons carry no logic of their own. The selection was already applied when the
            // item was tapped.
            dialogBuilder = new AlertDialog.Builder(activity)
                    .setView(view)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

            dialogBuilder.create().show();

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(logTag);
            ErrorReporter.getInstance().recordException(e);
        }
    }

    /**
     * This is the same flow as the other pickers, for field six. The search hint comes from
     * fieldSixHint rather than a label field.
     */
    public void showFieldSixDialog(final Context activity) {
        try {
            View view = View.inflate(activity, LayoutRes.dialog_search_list, null);

            // This must run before fieldSixAdapter is built from fieldSixFiltered.
            loadSixNames();
            dialogTitle = view.findViewById(ResourceIds.dialog_title);
            fieldSixList = view.findViewById(ResourceIds.dialog_list);

            fieldSixAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,fieldSixFiltered);
            searchInput = view.findViewById(ResourceIds.search_input);
            searchInput.setHint(fieldSixHint);


            searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 0) {
                        resetSixFilter(BbpsBillsActivity.this);
                        getSixListView(BbpsBillsActivity.this).setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, getSixNames(BbpsBillsActivity.this)));

                    } else {
                        // The filter is reset before each match. For example, with names "Alpha"
                        // and "Beta", the query "A" matches both, because case is ignored and the
                        // letter can appear anywhere.
                        resetSixFilter(BbpsBillsActivity.this);
                        ArrayList list = new ArrayList(getSixNames(BbpsBillsActivity.this).size());
                        for (int a = 0; a < getSixNames(BbpsBillsActivity.this).size(); a++) {
                            String str = (String) getSixNames(BbpsBillsActivity.this).get(a);
                            if (str.toLowerCase().contains(s.toString().toLowerCase())) {
                                list.add(str);
                            }
                        }
                        // After this, list positions refer to the filtered names, and the click
                        // handler depends on that.
                        getSixNames(BbpsBillsActivity.this).clear();
                        setSixFiltered( BbpsBillsActivity.this,list);
                        getSixListView(BbpsBillsActivity.this).setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, getSixNames(BbpsBillsActivity.this)));

                    }
                    getSixAdapter(BbpsBillsActivity.this).notifyDataSetChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }

            });

            fieldSixList.setAdapter(fieldSixAdapter);
            fieldSixList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // Entries are matched by exact name, and the first match is applied. A null or
                    // empty content list leaves the form untouched.
                    if (AppData.fieldSixContents != null && AppData.fieldSixContents.size() > 0) {
                        for (int s = 0; s < AppData.fieldSixContents.size(); s++) {
                            if (((FieldSixContent) AppData.fieldSixContents.get(s)).getName().equals(getSixNames(BbpsBillsActivity.this).get(position))) {
                                getFieldSixNameView(BbpsBillsActivity.this).setText(((FieldSixContent) AppData.fieldSixContents.get(s)).getName());
                                setFieldSixValue( BbpsBillsActivity.this,((FieldSixContent) AppData.fieldSixContents.get(s)).getValue());
                                getValueView(BbpsBillsActivity.this).setText(((FieldSixContent) AppData.fieldSixContents.get(s)).getValue());

                                break;
                            }
                        }

                    }
                }
            });


            // Dismissal comes from the default dialog behaviour. Neither button changes any form
            // state.
            dialogBuilder = new AlertDialog.Builder(activity)
                    .setView(view)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

            dialogBuilder.create().show();

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(logTag);
            ErrorReporter.getInstance().recordException(e);
        }
    }

    /**
     * This is the same flow as the other pickers, for field seven. Its adapter is backed by
     * billItems and its hint comes from fieldSevenHint.
     */
    public void showFieldSevenDialog(final Context activity) {
        try {
            View view = View.inflate(activity, LayoutRes.dialog_search_list, null);
            // This must run before billListAdapter is built from billItems.
            loadSevenNames();

            dialogTitle = view.findViewById(ResourceIds.dialog_title);
            billInfoListView = view.findViewById(ResourceIds.dialog_list);

            billListAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, billItems);
            searchInput = view.findViewById(ResourceIds.search_input);
            searchInput.setHint(fieldSevenHint);

            searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 0) {
                        resetSevenFilter(BbpsBillsActivity.this);
                        getSevenListView(BbpsBillsActivity.this).setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, getSevenNames(BbpsBillsActivity.this)));
                    } else {
                        // The filter is reset first, then names are matched case-insensitively as
                        // substrings.
                        resetSevenFilter(BbpsBillsActivity.this);
                        ArrayList list = new ArrayList(getSevenNames(BbpsBillsActivity.this).size());
                        for (int a =0; a<getSevenNames(BbpsBillsActivity.this).size(); a++){
                            String str = (String) getSevenNames(BbpsBillsActivity.this).get(a);
                            if (str.toLowerCase().contains(s.toString().toLowerCase())) {
                                list.add(str);
                            }
                        }
                        // The names are replaced by the matches, and tapped positions index into
                        // them.
                        getSevenNames(BbpsBillsActivity.this).clear();
                        setSevenFiltered(BbpsBillsActivity.this,list);
                        getSevenListView(BbpsBillsActivity.this).setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, getSevenNames(BbpsBillsActivity.this)));
                    }
                    getSevenAdapter(BbpsBillsActivity.this).notifyDataSetChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            billInfoListView.setAdapter(billListAdapter);
            billInfoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // The first exact name match in AppData.fieldSevenContents is applied.
                    // Otherwise nothing changes.
                    if (AppData.fieldSevenContents != null && AppData.fieldSevenContents.size() > 0) {
                        for (int s = 0; s < AppData.fieldSevenContents.size(); s++) {
                            if (((FieldSevenContent) AppData.fieldSevenContents.get(s)).getName().equals(getSevenNames(BbpsBillsActivity.this).get(position))) {
                                getFieldSevenNameView(BbpsBillsActivity.this).setText(((FieldSevenContent) AppData.fieldSevenContents.get(s)).getName());
                                setFieldSevenValue( BbpsBillsActivity.this,((FieldSevenContent) AppData.fieldSevenContents.get(s)).getValue());
                                getValueView(BbpsBillsActivity.this).setText(((FieldSevenContent) AppData.fieldSevenContents.get(s)).getValue());

                                break;
                            }
                        }

                    }
                }
            });

            // Neither button acts. The selection takes effect on the item tap.
            dialogBuilder = new AlertDialog.Builder(activity)
                    .setView(view)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

            dialogBuilder.create().show();

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(logTag);
            ErrorReporter.getInstance().recordException(e);
        }
    }
}
