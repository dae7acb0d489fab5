/*
 * Lists the enabled operators of one type and hands the tapped one on. onCreate reads the extras
 * into title, category, fromMobile and callBack, then calls loadOperators to rebuild the AppData
 * lists from the saved replies. It fills shownOperators and a parallel list of names for the
 * adapter. A tap passes the operator at the same index to selectOperator, which picks one of four
 * hand-offs from fromMobile, callBack and category and then finishes the screen.
 */
package com.renterio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import app.config.ApiConstants;
import app.res.AnimIds;
import app.res.DrawableRes;
import app.res.LayoutRes;
import app.res.ResourceIds;

import base.BaseActivity;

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
import com.renterio.model.GetOperatorBean;
import com.renterio.model.ProviderTypes;

import data.AppData;

import helper.AlertDialogHelper;

import reporting.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the enabled operators of one service type, from the operators reply the home screen
 * saved, and hands the chosen one on: back to the screen that opened the list (the mobile screen
 * through ApiConstants.billSelectionListener, the DTH screen through ApiConstants.sessionHandle,
 * the bill screen through ApiConstants.billSelectionListener.onBillDetailsReceived), or, when the
 * home screen opened it, to the DTH recharge screen or the bill screen with the operator in its
 * extras.
 */
public class OperatorsSelectActivity extends BaseActivity {

    /**
     * Prefix of the ErrorReporter log lines from both catch blocks.
     */
    public static final String TAG = "OperatorsSelectActivity";
    public AlertDialogHelper session;
    public String title = "";
    public String category = "";
    /**
     * The mobile screen sends its type under selectTypeKey and takes back only Prepaid operators.
     */
    public boolean fromMobile = false;
    /**
     * fieldKey1 "1": the screen that opened the list waits for the operator; "": the home screen
     * opened it.
     */
    public boolean callBack = false;
    /**
     * Kept in the same order as the adapter's names, so a tapped position indexes straight into
     * this list.
     */
    public List shownOperators = new ArrayList();

    /**
     * Reads the saved operators reply (a JSON array of operator rows, each with its
     * field1contents to field10contents choices of name and value) and the saved provider types
     * reply (a JSON array of providertype, usemainwallet and pinrequired) into AppData.
     */
    public static void loadOperators(AlertDialogHelper session) {
        // Every AppData list is replaced with a new empty one first, so each call starts clean and
        // repeated opens do not append duplicates. If parsing throws later, the lists keep what
        // was added before the failure.
        AppData.operators = new ArrayList<>();
        AppData.fieldOneContents = new ArrayList<>();
        AppData.fieldTwoContents = new ArrayList<>();
        AppData.providerTypes = new ArrayList();
        AppData.fieldThreeContents = new ArrayList<>();
        AppData.fieldFourContents = new ArrayList<>();
        AppData.fieldFiveContents = new ArrayList<>();
        AppData.fieldSixContents = new ArrayList<>();
        AppData.fieldSevenContents = new ArrayList<>();
        AppData.fieldEightContents = new ArrayList<>();
        AppData.fieldNineContents = new ArrayList<>();
        AppData.fieldTenContents = new ArrayList<>();
        try {
            // A missing operators entry reads as "[]", giving zero operators and an empty list on
            // screen.
            JSONArray rows = new JSONArray(session.getString("operators", "[]"));
            for (int i = 0; i < rows.length(); i++) {
                GetOperatorBean operator = new GetOperatorBean(rows.getJSONObject(i));
                AppData.operators.add(operator);
                String code = operator.getProvidercode();
                // Each operator row is scanned for field1contents to field10contents, and the
                // switch sends field 10 through default. For example, a row with provider code C
                // and field3contents [{name: N, value: V}] adds one FieldThreeContent(C, N, V).
                for (int field = 1; field <= 10; field++) {
                    // optJSONArray gives null when the key is absent or not an array, and the
                    // choices != null test then skips the inner loop.
                    JSONArray choices = rows.getJSONObject(i).optJSONArray("field" + field + "contents");
                    for (int j = 0; choices != null && j < choices.length(); j++) {
                        // optString returns "" for a missing name or value, so such a choice is
                        // still added with empty text.
                        String name = choices.getJSONObject(j).optString("name");
                        String value = choices.getJSONObject(j).optString("value");
                        switch (field) {
                            case 1: AppData.fieldOneContents.add(new FieldOneContent(code, name, value)); break;
                            case 2: AppData.fieldTwoContents.add(new FieldTwoContent(code, name, value)); break;
                            case 3: AppData.fieldThreeContents.add(new FieldThreeContent(code, name, value)); break;
                            case 4: AppData.fieldFourContents.add(new FieldFourContent(code, name, value)); break;
                            case 5: AppData.fieldFiveContents.add(new FieldFiveContent(code, name, value)); break;
                            case 6: AppData.fieldSixContents.add(new FieldSixContent(code, name, value)); break;
                            case 7: AppData.fieldSevenContents.add(new FieldSevenContent(code, name, value)); break;
                            case 8: AppData.fieldEightContents.add(new FieldEightContent(code, name, value)); break;
                            case 9: AppData.fieldNineContents.add(new FieldNineContent(code, name, value)); break;
                            default: AppData.fieldTenContents.add(new FieldTenContent(code, name, value)); break;
                        }
                    }
                }
            }
            // Provider types come from the value getCachedBalance returns and are parsed only when
            // it is longer than one character: "" is skipped, and "[]" parses to no entries.
            if (session.getCachedBalance().length() > 1) {
                JSONArray types = new JSONArray(session.getCachedBalance());
                for (int i = 0; i < types.length(); i++) {
                    JSONObject type = types.getJSONObject(i);
                    AppData.providerTypes.add(new ProviderTypes(type.optString("providertype"),
                            type.optString("usemainwallet"), type.optString("pinrequired")));
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG + "  loadOperators");
            ErrorReporter.getInstance().recordException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activityOperatorsSelect);
        session = new AlertDialogHelper(this);
        session.setupWindow(getWindow(), getWindow().getDecorView());
        Bundle extras = getIntent().getExtras();
        // Without extras every field keeps its default: empty title, empty category, and
        // fromMobile and callBack false, so only operators whose type is "" would be listed.
        if (extras != null) {
            title = extras.getString(ApiConstants.titleKey, "");
            // Any value under selectTypeKey, even an empty one, marks the call as coming from the
            // mobile screen; the category is then forced to Prepaid and opTypeKey is ignored.
            fromMobile = extras.getString(ApiConstants.selectTypeKey) != null;
            category = fromMobile ? "Prepaid" : extras.getString(ApiConstants.opTypeKey, "");
            // Written as "1".equals, so a missing fieldKey1 gives false instead of throwing.
            callBack = "1".equals(extras.getString(ApiConstants.fieldKey1));
        }
        Toolbar toolbar = findViewById(ResourceIds.toolbar);
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(DrawableRes.backArrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        loadOperators(session);
        List names = new ArrayList();
        for (int i = 0; i < AppData.operators.size(); i++) {
            GetOperatorBean operator = AppData.operators.get(i);
            // Both tests are exact, case-sensitive string matches: "prepaid" would not match
            // Prepaid, and isenabled must be the text "true".
            if (operator.getProvidertype().equals(category) && operator.getIsenabled().equals("true")) {
                shownOperators.add(operator);
                names.add(operator.getProvidername());
            }
        }
        ListView list = findViewById(ResourceIds.operatorsList);
        // The empty view takes the list's place when the filter keeps no operator.
        list.setEmptyView(findViewById(ResourceIds.operatorsEmpty));
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                selectOperator((GetOperatorBean) shownOperators.get(position));
            }
        });
    }

    public void selectOperator(GetOperatorBean operator) {
        try {
            String code = operator.getProvidercode();
            String name = operator.getProvidername();
            String icon = operator.getProvidericon();
            // fromMobile is tested first, so the mobile screen gets onOperatorSelected even when
            // fieldKey1 is also "1".
            if (fromMobile) {
                ApiConstants.billSelectionListener.onOperatorSelected(session, null, code, name, icon);
            } else if (callBack && category.equals(ApiConstants.dthCategory)) {
                ApiConstants.sessionHandle.onOperatorSelected(session, null, code, name, icon);
            } else if (callBack) {
                ApiConstants.billSelectionListener.onBillDetailsReceived(session, null, code, name, icon);
            } else {
                Intent intent = new Intent(this, category.equals(ApiConstants.dthCategory)
                        ? DthRechActivity.class : BbpsBillsActivity.class);
                intent.putExtra(ApiConstants.opTypeKey, category);
                intent.putExtra(ApiConstants.opCodeKey, code);
                intent.putExtra(ApiConstants.opIconKey, icon);
                intent.putExtra(ApiConstants.opNameKey, name);
                intent.putExtra(ApiConstants.titleKey, title);
                startActivity(intent);
                overridePendingTransition(AnimIds.enter, AnimIds.exit);
            }
            // The list closes after any hand-off; if a call above throws, the catch logs it and
            // the list stays open for another tap.
            finish();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG + "  selectOperator");
            ErrorReporter.getInstance().recordException(e);
        }
    }
}
