/*
 * Logs in as the seeded retailer, opens notifications from the home screen's bell and checks the
 * list, marking read, pull to refresh and clear all. The first test wraps the server's
 * notifications endpoint to count list requests. It also listens on the app's shared Volley queue
 * to count finished unread-count requests, because the home badge depends on the order in which
 * both kinds of reply arrive. Both hooks are removed in a finally block so they do not outlive the
 * test.
 */
package com.renterio.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import apiserver.ApiServer;

import app.res.ResourceIds;

import com.android.volley.RequestQueue;

import com.renterio.TestSupport;
import com.renterio.activity.MainGateActivity;
import com.renterio.activity.NotificationActivity;

import java.util.concurrent.atomic.AtomicInteger;

import network.RequestQueueProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Notifications from the home bell: the list, marking them read (the home badge hides), pulling
 * to refresh, and clearing them all (the empty-state image).
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Taps the bell, opens the started screen and waits until the adapter is set and both seeded
     * notifications are bound.
     */
    private NotificationActivity openFromBell(MainGateActivity home) throws Exception {
        home.findViewById(ResourceIds.notification_button).performClick();
        NotificationActivity screen = TestSupport.open(TestSupport.waitForStarted(home));
        RecyclerView list = screen.findViewById(ResourceIds.recycler_view);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        return screen;
    }

    @Test
    public void theBellListsTheNotificationsMarksThemReadAndPullRefreshes() throws Exception {
        // Counts the list requests: one on opening, one after marking read, one per pull.
        ApiServer.Endpoint listEndpoint = TestSupport.server.endpoints.get("notifications");
        AtomicInteger listed = new AtomicInteger();
        // Delegates to the saved endpoint and counts only once it has produced its reply.
        TestSupport.server.add("notifications", params -> {
            String reply = listEndpoint.handle(params);
            listed.incrementAndGet();
            return reply;
        });
        // The home screen asks for the unread count on opening and again each time its data load
        // rebuilds it (three times here); a count reply delivered after the bell would show the
        // badge again, so the test waits until the app's queue has handed over all four.
        RequestQueue queue = RequestQueueProvider.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue();
        AtomicInteger counted = new AtomicInteger();
        // Runs for every event on the queue, but counts only finished requests whose URL ends with
        // the count path.
        RequestQueue.RequestEventListener countReplies = (request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED && request.getUrl().endsWith("/api/notifications_count")) {
                counted.incrementAndGet();
            }
        };
        queue.addRequestEventListener(countReplies);
        try {
            MainGateActivity home = TestSupport.loginToHome("9876543210", "retail@123");
            View badge = home.findViewById(ResourceIds.notification_badge);
            // Four finished count requests plus a visible badge mean no count reply is still on
            // its way to show the badge again after it hides.
            TestSupport.waitFor(() -> counted.get() == 4 && badge.getVisibility() == View.VISIBLE);
            NotificationActivity screen = openFromBell(home);
            String text = TestSupport.screenText(screen.findViewById(ResourceIds.recycler_view));
            assertTrue(text, text.contains("Commission credited") && text.contains("DTH recharges are back to normal."));

            // Opening the list marks the notifications read, which hides the badge and triggers a
            // second list request. The server's rows then carry read true.
            TestSupport.waitFor(() -> badge.getVisibility() != View.VISIBLE && listed.get() == 2);
            JSONArray rows = TestSupport.server.data.getJSONArray("notifications");
            assertTrue(rows.getJSONObject(0).getBoolean("read") && rows.getJSONObject(1).getBoolean("read"));

            // This third unread row is added on the server, so it appears only after the pull,
            // taking the request count and the list's children to 3.
            rows.put(new JSONObject().put("mobile", "9876543210").put("id", "9").put("title", "Cashback offer")
                    .put("message", "Get 1% back on DTH.").put("timestamp", "2024-01-06 10:00:00").put("read", false).put("cleared", false));
            SwipeRefreshLayout swipe = screen.findViewById(ResourceIds.swipe_refresh);
            AccountSupport.pullToRefresh(swipe);
            RecyclerView list = screen.findViewById(ResourceIds.recycler_view);
            // Also requires the spinner to have stopped, so the refresh has finished and not just
            // started.
            TestSupport.waitFor(() -> listed.get() == 3 && !swipe.isRefreshing() && list.getChildCount() == 3);
            assertTrue(TestSupport.screenText(list).contains("Cashback offer"));
        } finally {
            // Puts back the saved endpoint and drops the listener so neither carries into the next
            // test.
            TestSupport.server.add("notifications", listEndpoint);
            queue.removeRequestEventListener(countReplies);
        }
    }

    @Test
    public void clearAllEmptiesTheListAndShowsTheEmptyImage() throws Exception {
        NotificationActivity screen = openFromBell(TestSupport.loginToHome("9876543210", "retail@123"));
        screen.findViewById(ResourceIds.clear_all).performClick();
        View empty = screen.findViewById(ResourceIds.empty_image);
        TestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // Clearing hides the list view itself, not just its rows.
        assertEquals(View.GONE, screen.findViewById(ResourceIds.recycler_view).getVisibility());
        JSONArray rows = TestSupport.server.data.getJSONArray("notifications");
        assertTrue(rows.getJSONObject(0).getBoolean("cleared") && rows.getJSONObject(1).getBoolean("cleared"));
        // Only the first two rows are expected to be marked cleared; the third keeps cleared
        // false.
        assertFalse(rows.getJSONObject(2).getBoolean("cleared"));
    }
}
