/*
 * Opens drawer entry 3 as the seeded retailer and checks the commission chart in an expandable
 * list. There are two provider type groups, expanding a group shows its providers with their
 * commission, and a provider with slabs gets a visible slab spinner. A separate test empties the
 * server's chart and expects the "No Record Found!" dialog.
 */
package com.renterio.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.res.ResourceIds;

import com.renterio.TestSupport;
import com.renterio.activity.CommListViewActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The commission chart from the drawer: provider types that open onto their providers, each with
 * its commission, and a slab picker for a provider paid by slabs.
 */
@RunWith(RobolectricTestRunner.class)
public class CommissionTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /**
     * The row the list shows at a flat position, as the adapter draws it.
     */
    private static View row(ExpandableListView list, int position) {
        // Positions are flat, so group rows and the rows of expanded children are counted
        // together. A new parent is passed so the row is inflated apart from whatever the list has
        // drawn.
        return list.getAdapter().getView(position, null, new FrameLayout(list.getContext()));
    }

    @Test
    public void theChartOpensEachProviderTypeOntoItsProvidersAndSlabs() throws Exception {
        CommListViewActivity screen = AccountSupport.openFromDrawer(TestSupport.loginToHome("9876543210", "retail@123"), 3);
        // The screen assigns expandList only after the chart reply, so waiting for a non-null
        // value waits for the data.
        TestSupport.waitFor(() -> screen.expandList != null);
        ExpandableListView list = screen.expandList;
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Prepaid", ((TextView) row(list, 0).findViewById(ResourceIds.providerTypeText)).getText().toString());

        // Clicking group 1 expands it. Group 0 is still collapsed, so flat position 2 is group 1's
        // first child.
        list.performItemClick(row(list, 1), 1, 1);
        assertTrue(list.isGroupExpanded(1));
        View tataPlay = row(list, 2);
        assertEquals("Tata Play", ((TextView) tataPlay.findViewById(ResourceIds.providerName)).getText().toString());
        assertEquals(" ₹ 5", ((TextView) tataPlay.findViewById(ResourceIds.commissionValue)).getText().toString());
        Spinner slabs = tataPlay.findViewById(ResourceIds.slabSpinner);
        assertEquals(View.VISIBLE, slabs.getVisibility());
        assertEquals(3, slabs.getAdapter().getCount());
        // Items 1 and 2 show a fixed rupee amount and a percentage for the two ranges; item 0 is
        // not checked.
        assertEquals("100 to 499 =  ₹ 5", slabs.getAdapter().getItem(1));
        assertEquals("500 to 10000 =  % 1.50", slabs.getAdapter().getItem(2));

        // Expanding group 0 as well inserts its children right after it. Flat position 2 then
        // shows one of group 0's providers, which has no slabs and keeps its spinner invisible
        // rather than gone.
        list.performItemClick(row(list, 0), 0, 0);
        View jio = row(list, 2);
        assertEquals("Jio", ((TextView) jio.findViewById(ResourceIds.providerName)).getText().toString());
        assertEquals(" % 3.00", ((TextView) jio.findViewById(ResourceIds.commissionValue)).getText().toString());
        assertEquals(View.INVISIBLE, jio.findViewById(ResourceIds.slabSpinner).getVisibility());
    }

    @Test
    public void anEmptyChartSaysThereIsNoRecord() throws Exception {
        TestSupport.server.data.put("commission", new JSONArray());
        AccountSupport.openFromDrawer(TestSupport.loginToHome("9876543210", "retail@123"), 3);
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "No Record Found!".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    }
}
