/*
 * Shows commission rates, grouped by provider type, in an animated expandable list.
 * loadCommissions sends a request carrying the API token through the CommissionRequest singleton.
 * On a "COMM" response, setupExpandList calls buildGroups, which turns AppData.commissionList into
 * ProviderGroup objects holding ProviderChild rows, each with a display value and optional slab
 * lines. The inner CommissionAdapter reads those groups and uses the activity's helper and context
 * to pick group icons, load provider images and fill a slab spinner. The four running index fields
 * hold state across loop iterations inside buildGroups.
 */
package com.renterio.activity;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import api.CommissionRequest;

import app.config.ApiConstants;

import data.AppData;

import app.res.DrawableRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;

import dialog.DialogBuilder;
import dialog.DialogType;

import helper.AlertDialogHelper;

import listener.ResponseListener;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.renterio.utilities.AnimatedExpandList;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommListViewActivity extends AppCompatActivity implements ResponseListener {

    public static final String TAG = "CommListViewActivity";

    public AlertDialogHelper helper;
    public DialogBuilder progressDialog;

    public Context context;
    public ResponseListener callback;
    public AnimatedExpandList expandList;
    public CommListViewActivity.CommissionAdapter adapter;

    /**
     * Running end of the provider range, added up across all groups. Group i reads its children
     * from positions previousProviderEnd up to, but not including, providerEnd of its own
     * getData() list.
     */
    public int providerEnd = 0;
    public int previousProviderEnd = 0;
    /**
     * Running end of the slab range. It carries over from child to child and is reset only when
     * the child index j is zero.
     */
    public int slabEnd = 0;
    public int previousSlabEnd = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.commissionList);

        // A throwaway helper bound to the activity does the window setup. The stored helper uses
        // the application context, so dialog calls pass the activity context explicitly.
        new AlertDialogHelper(this).setupWindow(getWindow(), getWindow().getDecorView());

        context = this;
        callback = this;
        helper = new AlertDialogHelper(getApplicationContext());

        /**
         * Adding Toolbar to the activity
         */
        Toolbar toolbar = (Toolbar) findViewById(ResourceIds.toolbar);
        toolbar.setTitle(getString(StringRes.commissionDetails));

        toolbar.setNavigationIcon(DrawableRes.backArrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        try{

            // Only the request is sent here. The list is built later, in onResponse, once the data
            // has arrived.
            loadCommissions();

        }
        catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception"," == "+e);
        }

    }

    /**
     * In the shown code this is called only from a "COMM" response, after AppData.commissionList
     * has been filled.
     */
    private void setupExpandList() {

        try{
            List<ProviderGroup> groups = new ArrayList<ProviderGroup>();
            // buildGroups adds to the list passed in and returns that same list.
            groups = buildGroups(groups);

            // An inner, non-static class, so the adapter can reach the activity's helper and
            // context when binding rows.
            adapter = new CommissionAdapter(this);
            adapter.setGroups(groups);
            expandList = (AnimatedExpandList) findViewById(ResourceIds.commissionList);
            expandList.setAdapter(adapter);
            // Returning true consumes the click, so the default instant expand or collapse does
            // not also run. Only the animated versions take effect.
            expandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                    if (expandList.isGroupExpanded(groupPosition)) {
                        expandList.collapseGroupWithAnimation(groupPosition);
                    } else {
                        expandList.expandGroupWithAnimation(groupPosition);
                    }

                    return true;
                }
            });
            expandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
                                            long id) {

                    // Returning false leaves child clicks to the default handling.
                    return false;
                }
            });

            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();

            display.getSize(size);

            int width = size.x;

            // Converts 50 dp to pixels. On a 1080-pixel-wide screen at density 3 this gives 150,
            // so the group indicator sits between pixels 930 and 1080 at the end of each row.
            int widthInDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,50,
                    getResources().getDisplayMetrics());
            expandList.setIndicatorBoundsRelative(width - widthInDp, width);
        }
        catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception"," == "+e);
        }
    }

    /*
     * Preparing the list data
     */
    public final List<ProviderGroup> buildGroups(List<ProviderGroup> groups) {

        try{
            // With an empty commission list the loop is skipped and groups is returned unchanged.
            if (AppData.commissionList.size() > 0) {
                for (int i = 0; i < AppData.commissionList.size(); i++) {


                    // The first group's range starts at zero, and each later group starts where
                    // the previous one ended. With provider counts 3 and 2, group 0 reads
                    // positions 0 to 2 and group 1 reads positions 3 to 4, each from its own
                    // getData() list.
                    if(i == 0){
                        previousProviderEnd = 0;
                        providerEnd = AppData.commissionList.get(i).getProviderscount();
                    }
                    else{
                        previousProviderEnd = providerEnd;
                        providerEnd =  providerEnd + AppData.commissionList.get(i).getProviderscount();
                    }

                    ProviderGroup operator = new ProviderGroup();
                    operator.type = AppData.commissionList.get(i).getProvidertype();
                    operator.icon = AppData.commissionList.get(i).getIcon();

                    // Debug logging runs only when ApiConstants.debugEnabled is set.
                    if(ApiConstants.debugEnabled){
                        Log.e(TAG,"Commission  :: "+AppData.commissionList.get(i).getProvidertype());
                    }
                    if(ApiConstants.debugEnabled){
                        Log.e(TAG,"size  :: "+AppData.commissionList.get(i).getIcon());
                    }
                    if(ApiConstants.debugEnabled){
                        Log.e(TAG,"old  :: "+previousProviderEnd);
                    }
                    if(ApiConstants.debugEnabled){
                        Log.e(TAG,"new  :: "+providerEnd);
                    }


                    for(int j = previousProviderEnd; j < providerEnd; j++) {
                        ProviderChild child =  new ProviderChild();
                        child.name =  AppData.commissionList.get(i).getData().get(j).getProvidername();

                        // The symbol goes before the number: a percent entry of 2 shows " % 2",
                        // and a flat entry shows the rupee sign followed by the amount.
                        if(AppData.commissionList.get(i).getData().get(j).ispercent()) {
                            child.value =  " % "+AppData.commissionList.get(i).getData().get(j).getCommission();
                        }
                        else {
                            child.value =  " ₹ "+AppData.commissionList.get(i).getData().get(j).getCommission();
                        }

                        // Only slab children get a non-empty slabs list. The adapter uses that
                        // size to decide whether to show the spinner.
                        if(AppData.commissionList.get(i).getData().get(j).isslab()){

                            child.slabs = new ArrayList<String>();


                            // Slab ranges follow the same running scheme, keyed on j. For slab
                            // counts 2 then 3 on consecutive slab children, the first reads slabs
                            // 0 to 1 and the next reads 2 to 4. Children without slabs leave
                            // slabEnd unchanged.
                            if(j == 0){
                                previousSlabEnd = 0;
                                slabEnd = AppData.commissionList.get(i).getData().get(j).getSlabcount();
                            }
                            else {
                                previousSlabEnd = slabEnd;
                                slabEnd =  slabEnd + AppData.commissionList.get(i).getData().get(j).getSlabcount();
                            }

                            // Index 0 holds the literal "slab" entry, which the spinner shows
                            // first. Real slab lines start at position 1, using cnt.
                            child.slabs.add(0,"slab");

                            for(int k= previousSlabEnd,cnt=1; k < slabEnd; k++,cnt++) {

                                String value = AppData.commissionList.get(i).getData().get(j).getSlab().get(k).getIspercent() ? " % " :" ₹ ";

                                // Each line reads "min to max = symbol commission". For example,
                                // min 100, max 500 and percent 1.5 give "100 to 500 =  % 1.5".
                                child.slabs.add(cnt,
                                        AppData.commissionList.get(i).getData().get(j).getSlab().get(k).getMin()
                                                + " to "
                                                + AppData.commissionList.get(i).getData().get(j).getSlab().get(k).getMax()
                                                + " = "
                                                + value
                                                + AppData.commissionList.get(i).getData().get(j).getSlab().get(k).getCommission()
                                );
                            }
                        }

                        // Every child is added whether or not it has slabs.
                        operator.children.add(child);
                    }

                    groups.add(operator);
                }//for loop
            }
        }
        catch (Exception e){
            // An exception stops the build. Groups added before the failure are still returned,
            // but the group being built at that moment is dropped.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception"," == "+e);
        }

        return groups;
    }

    public final void loadCommissions(){
        try{

            // Without a network only an alert is shown. No dialog is opened and no request is
            // sent.
            if(AlertDialogHelper.Companion.isNetworkAvailable(getApplicationContext())) {
                //process the request
                progressDialog = helper.showDialog(context, DialogType.PROGRESS,0,false);

                Map<String, String> params = new HashMap<String, String>();
                params.put(ApiConstants.apiTokenKey,helper.getApiToken());
                params.put(ApiConstants.formatKey,ApiConstants.jsonKey);

                CommissionRequest.getInstance(getApplicationContext()).sendRequest(callback,ApiConstants.commissionUrl, params);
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
        try {
            // The dialog is dismissed first, whatever the result code.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            if(result.equals("COMM")){

                setupExpandList();
            }
            else if(result.equals("ELSE")){
                // "ELSE" and "ERROR" both show the server message under the localized alert title.
                // Any other code becomes the alert title itself.
                helper.showMessage(context,
                        DialogType.ALERT,
                        getString(StringRes.alertTitle),
                        message);
            }
            else if(result.equals("ERROR")){
                helper.showMessage(context,
                        DialogType.ALERT,
                        getString(StringRes.alertTitle),
                        message);
            }
            else{
                helper.showMessage(context,
                        DialogType.ALERT,
                        result,
                        message);
            }


        }
        catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception"," == "+e);
        }
    }


    /**
     * Serves items from an untyped groups list and casts on every read. setGroups must be called
     * before the adapter is attached, because the count methods read groups directly.
     */
    public class CommissionAdapter extends AnimatedExpandList.AnimatedExpandableListAdapter implements View.OnClickListener {

        public List groups;

        public LayoutInflater inflater;


        public CommissionAdapter(Context context){
            inflater = LayoutInflater.from(context);
        }

        @Override
        public void onClick(View v) {

        }

        @Override
        public boolean isChildSelectable(int arg0, int arg1)
        {
            return true;
        }

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public int getRealChildrenCount(int groupPosition)
        {
            // Each group's child count is simply the size of its children list, as filled by
            // buildGroups.
            return ((ProviderGroup)groups.get(groupPosition)).children.size();
        }

        @Override
        public ProviderGroup getGroup(int groupPosition) {
            return (ProviderGroup) groups.get(groupPosition);
        }

        @Override
        public ProviderChild getChild(int groupPosition, int childPosition)
        {
            return (ProviderChild) ((ProviderGroup)groups.get(groupPosition)).children.get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions. Because hasStableIds returns true, the list treats whatever
            // sits at a position as the same item across refreshes.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition)
        {
            // The child id is the child position alone, so children at the same position in
            // different groups share an id.
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
        {

            CommListViewActivity.GroupViewHolder holder;

            ProviderGroup group = (ProviderGroup) getGroup(groupPosition);

            // A new row inflates its layout and caches its views in a holder stored as the tag. A
            // recycled row reuses that holder, so every field is set again on each bind.
            if (convertView == null) {

                holder = new CommListViewActivity.GroupViewHolder();

                convertView = inflater.inflate(LayoutRes.commissionGroupItem, parent, false);

                holder.title = (TextView) convertView.findViewById(ResourceIds.providerTypeText);
                holder.icon = (AppCompatImageView) convertView.findViewById(ResourceIds.providerIcon);

                convertView.setTag(holder);
            }
            else {
                holder = (CommListViewActivity.GroupViewHolder) convertView.getTag();
            }

            holder.title.setText(group.type);
            // The icon comes from the helper, looked up by the type string. The group's stored
            // icon field is not used here.
            holder.icon.setImageResource(helper.getProviderIcon(group.type));

            return convertView;
        }

        @Override
        public View getRealChildView(int groupPosition, final int childPosition,
                                 final boolean isLastChild, View convertView, ViewGroup parent)
        {

            CommListViewActivity.ChildViewHolder holder;
            final CommListViewActivity.ProviderChild child = (CommListViewActivity.ProviderChild) getChild(groupPosition,
                    childPosition);
            ProviderGroup group = (ProviderGroup) getGroup(groupPosition);


            if (convertView == null) {
                holder = new CommListViewActivity.ChildViewHolder();
                convertView = inflater.inflate(LayoutRes.commissionChildItem, parent, false);
                holder.container = (LinearLayout)convertView.findViewById(ResourceIds.providerLayout);
                holder.icon = (AppCompatImageView) convertView.findViewById(ResourceIds.providerIcon);
                holder.nameText = (TextView) convertView.findViewById(ResourceIds.providerName);
                holder.valueText = (TextView) convertView.findViewById(ResourceIds.commissionValue);

                holder.slabSpinner = (Spinner) convertView.findViewById(ResourceIds.slabSpinner);

                convertView.setTag(holder);
            }
            else {
                holder = (CommListViewActivity.ChildViewHolder) convertView.getTag();
            }

            // The image address is the base URL, then the provider image path, then the child's
            // name, then the png extension. Picasso loads it into the recycled icon view.
            String remoteImage = helper.getBaseUrl()+helper.getProviderImagePath()+child.name+ApiConstants.pngExtension;
            Picasso picasso = Picasso.get();
            picasso.load(remoteImage).into(holder.icon);

            holder.nameText.setText(child.name);
            holder.valueText.setText(child.value);

            // The spinner appears only for slab children. INVISIBLE keeps its space in the row, so
            // rows with and without slabs keep the same layout.
            if(child.slabs.size() > 0) {
                holder.slabSpinner.setVisibility(View.VISIBLE);

                //fill data in spinner
                ArrayAdapter adapter =
                        new ArrayAdapter(context, android.R.layout.simple_list_item_1, child.slabs);
                adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
                holder.slabSpinner.setAdapter(adapter);
            }
            else {
                holder.slabSpinner.setVisibility(View.INVISIBLE);
            }


            return convertView;
        }

        /**
         * Stores the reference as given. buildGroups' result is passed in directly.
         */
        public void setGroups(List groups) {
            this.groups = groups;
        }
    }

    /**
     * Cached views for a group row, stored as the row view's tag.
     */
    public static class GroupViewHolder {
        public AppCompatImageView icon;
        public TextView title;
    }

    /**
     * Cached views for a child row, stored as the row view's tag.
     */
    public static class ChildViewHolder {
        public LinearLayout container;
        public AppCompatImageView icon;
        public TextView nameText;
        public TextView valueText;
        public Spinner slabSpinner;
    }

    /*
     * Product Provider Item
     */
    public static class ProviderGroup {

        public String type;
        public String icon;
        /**
         * Raw list of ProviderChild objects, filled by buildGroups.
         */
        public List children = new ArrayList();
    }
    public static class ProviderChild {
        public String name;
        public String value;
        /**
         * Empty by default. Replaced with a list headed by "slab" only for children marked as
         * slab.
         */
        public ArrayList slabs  = new ArrayList();
    }


}
