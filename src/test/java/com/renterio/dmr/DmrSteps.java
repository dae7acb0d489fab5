package com.renterio.dmr;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import app.res.ResourceIds;

import com.google.android.material.tabs.TabLayout;
import com.renterio.TestSupport;
import com.renterio.activity.MainGateActivity;
import com.renterio.ipaydmr.activity.IPayCreateSenderActivity;
import com.renterio.ipaydmr.activity.IPayTabsActivity;
import com.renterio.ipaydmr.activity.MoneyIPayActivity;
import com.renterio.model.MenuTabBean;

import data.AppData;
import data.FieldCache;
import data.PendingList;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import network.RequestQueueProvider;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The steps the money transfer and KYC tests share, each through the app's own screens.
 */
final class DmrSteps {

    /**
     * The app's requests sent and not yet answered (Volley's one queue serves the whole test run).
     */
    static final Set<Request<?>> pending = ConcurrentHashMap.newKeySet();
    /**
     * The listener is added only once, because the queue it watches serves the whole run.
     */
    static boolean counting;

    private DmrSteps() {
    }

    /**
     * The server at its seed, the app's DMR caches empty, and the app's requests counted.
     */
    static void start() throws Exception {
        TestSupport.startServer();
        // These caches are static and would otherwise carry one test's senders, transactions and
        // fields into the next.
        PendingList.items.clear();
        AppData.ipayTransactions.clear();
        FieldCache.fields.clear();
        // Without this, a request left over from an earlier test would keep answered waiting
        // forever.
        pending.clear();
        if (!counting) {
            counting = true;
            RequestQueueProvider.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue().addRequestEventListener((request, event) -> {
                // Only requests queued after the listener is added are seen. A finished request
                // leaves the set whether it succeeded or failed.
                if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                    pending.add(request);
                } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                    pending.remove(request);
                }
            });
        }
    }

    /**
     * Waits until every request the app has sent is answered and its answer handled.
     */
    static void answered() throws Exception {
        TestSupport.waitFor(pending::isEmpty);
    }

    /**
     * On the home screen: the money transfer tile, then iPay in the providers dialog; returns the
     * intent of the screen that opens.
     */
    static Intent openIpay(MainGateActivity home) throws Exception {
        GridView top = home.findViewById(ResourceIds.top_menu_grid);
        for (int i = 0; i < top.getAdapter().getCount(); i++) {
            // Tile 904 is money transfer. The loop does not stop, so every tile with this id is
            // clicked.
            if (((MenuTabBean) top.getAdapter().getItem(i)).getId() == 904) {
                top.performItemClick(null, i, i);
            }
        }
        // Idling lets the providers dialog show before its grid is read.
        shadowOf(Looper.getMainLooper()).idle();
        GridView providers = ShadowDialog.getLatestDialog().findViewById(ResourceIds.dialog_grid);
        // The first provider in the dialog is iPay.
        providers.performItemClick(null, 0, 0);
        return TestSupport.waitForStarted(home);
    }

    /**
     * Logs in as the seeded retailer (KYC done), opens iPay and looks the sender's mobile up;
     * returns the lookup screen and the intent of the screen it opened.
     */
    static MoneyIPayActivity lookup(String mobile) throws Exception {
        MoneyIPayActivity lookup = TestSupport.open(openIpay(TestSupport.loginToHome("9876543210", "retail@123")));
        return search(lookup, mobile);
    }

    static MoneyIPayActivity search(MoneyIPayActivity lookup, String mobile) {
        ((EditText) lookup.findViewById(ResourceIds.senderMobileInput)).setText(mobile);
        lookup.findViewById(ResourceIds.senderSearchButton).performClick();
        return lookup;
    }

    /**
     * The new-sender form for an unknown mobile, filled with valid values.
     */
    static IPayCreateSenderActivity senderForm(String mobile) throws Exception {
        // An unknown mobile opens the new-sender form.
        IPayCreateSenderActivity form = TestSupport.open(TestSupport.waitForStarted(lookup(mobile)));
        type(form, ResourceIds.input_field1, "Kiran");
        type(form, ResourceIds.input_field2, "Rao");
        type(form, ResourceIds.input_field3, "560001");
        return form;
    }

    static IPayTabsActivity tabs(String mobile) throws Exception {
        IPayTabsActivity tabs = TestSupport.open(TestSupport.waitForStarted(lookup(mobile)));
        // Waits for the requests the tabs screen sends as it opens, so its lists are filled.
        answered();
        return tabs;
    }

    /**
     * Unlike the bill tests' helper, this one does not idle the main looper.
     */
    static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String screen(android.app.Activity screen) {
        return TestSupport.screenText(screen.getWindow().getDecorView());
    }

    /**
     * Waits for a showing alert with this message and returns it.
     */
    static AlertDialog alert(String message) throws Exception {
        AlertDialog[] dialog = new AlertDialog[1];
        // The one-slot array lets the condition keep the dialog it checked. The message must match
        // exactly.
        TestSupport.waitFor(() -> (dialog[0] = ShadowAlertDialog.getLatestAlertDialog()) != null && dialog[0].isShowing()
                && message.equals(String.valueOf(shadowOf(dialog[0]).getMessage())));
        return dialog[0];
    }

    static void confirm(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Selects a tab as the user taps it.
     */
    static void select(IPayTabsActivity tabs, int index) {
        ((TabLayout) tabs.findViewById(ResourceIds.tabs)).getTabAt(index).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Selects a list tab and returns the rows its list shows.
     */
    static String rows(IPayTabsActivity tabs, int index, Class<? extends Fragment> type) {
        select(tabs, index);
        StringBuilder rows = new StringBuilder();
        for (Fragment fragment : tabs.getSupportFragmentManager().getFragments()) {
            // Only the visible fragment of the type is read, so rows come from the selected tab
            // alone.
            if (type.isInstance(fragment) && fragment.isVisible()) {
                ListAdapter adapter = ((ListView) fragment.getView().findViewById(ResourceIds.ipayList)).getAdapter();
                for (int i = 0; i < adapter.getCount(); i++) {
                    // Each row is the adapter item's toString, one per line.
                    rows.append(adapter.getItem(i)).append('\n');
                }
            }
        }
        return rows.toString();
    }
}
