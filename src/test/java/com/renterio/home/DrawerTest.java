/*
 * Robolectric tests log a user in through TestSupport and drive the home screen: they open the
 * drawer, tap entries by their labels through HomeScreen, change the test server's data, and check
 * the started intents, the dialogs, the toasts and the stored session. Several tests edit the
 * server's user or settings and then tap refresh, which makes the screen reload and show the
 * change. settledLogin registers a queue listener before logging in, so that tests which end the
 * session can first wait for every request the home screen sent on opening.
 */
package com.renterio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.config.ApiConstants;
import app.res.ResourceIds;
import app.res.StringRes;

import com.renterio.TestSupport;
import com.renterio.activity.AllReportsActivity;
import com.renterio.activity.AppPolicyActivity;
import com.renterio.activity.LoginPageActivity;
import com.renterio.activity.MainGateActivity;
import com.renterio.activity.UserProfileActivity;
import com.renterio.activity.UsersListActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.InstallErrorCode;

import helper.AlertDialogHelper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import network.RequestQueueProvider;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The home screen's drawer and what MainGateActivity does around it: the header, the menu grid and
 * its screens, the greeting and notice dialogs, the home data load, logout and the update check.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    static final String MOBILE = "9876543210";

    @Before
    public void setUp() throws Exception {
        // Starts the test server before each test, so the edits to users, tokens and settings in
        // one test are set up afresh for the next.
        TestSupport.startServer();
    }

    private static MainGateActivity login() throws Exception {
        // Every test logs in as the same retail user.
        return TestSupport.loginToHome(MOBILE, "retail@123");
    }

    /**
     * Logs in and waits until every request the home screen sent on opening is answered, so that
     * none of them reaches the server after the session has ended.
     */
    private static MainGateActivity settledLogin() throws Exception {
        // Holds the requests that are queued but not yet finished.
        Set<Request<?>> pending = ConcurrentHashMap.newKeySet();
        // The listener is added before login so that the requests sent while the home screen opens
        // are counted too.
        RequestQueueProvider.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                pending.add(request);
            } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                pending.remove(request);
            }
        });
        MainGateActivity home = login();
        // Returns only once every tracked request has finished.
        TestSupport.waitFor(pending::isEmpty);
        return home;
    }

    private static JSONObject serverUser() throws Exception {
        return TestSupport.server.user(MOBILE);
    }

    @Test
    public void menuButtonOpensTheDrawerWithTheUsersHeader() throws Exception {
        MainGateActivity home = login();
        home.findViewById(ResourceIds.menu_button).performClick();

        // Lets the drawer's animation finish before its state is read.
        HomeScreen.settle(home.drawerLayout);
        assertTrue(home.drawerLayout.isDrawerOpen(Gravity.START));
        assertEquals("Ravi Kumar", ((TextView) home.findViewById(ResourceIds.Xa)).getText().toString());
        assertEquals("1500.00", ((TextView) home.findViewById(ResourceIds.Ba)).getText().toString());
        assertEquals("App Version : 1.5", ((TextView) home.findViewById(ResourceIds.ch)).getText().toString());
    }

    @Test
    public void drawerEntriesFollowTheRoleAndOpenTheirScreens() throws Exception {
        MainGateActivity home = login();
        // Before the role change, the create-user entry is absent from the grid.
        assertFalse(HomeScreen.labels(home.gridView).contains(home.getString(StringRes.main_gate_create_user)));
        HomeScreen.tap(home.gridView, home.getString(StringRes.main_gate_reports));
        assertEquals(AllReportsActivity.class.getName(), TestSupport.waitForStarted(home).getComponent().getClassName());

        // The server makes the user a dealer who may create retailers; a refresh rebuilds the menu.
        serverUser().put("role", "Dealer").put("allowcreatevendor", true);
        // Refresh lives in the recharge grid; it reloads the user, whose new role and create
        // permission rebuild the menu.
        HomeScreen.tap(home.findViewById(ResourceIds.recharge_grid), home.getString(StringRes.title_refresh));
        TestSupport.waitFor(() -> HomeScreen.labels(home.gridView).contains(home.getString(StringRes.main_gate_create_user)));
        HomeScreen.tap(home.gridView, home.getString(StringRes.main_gate_retailers));
        Intent users = TestSupport.waitForStarted(home);
        assertEquals(UsersListActivity.class.getName(), users.getComponent().getClassName());
        // The retailers list is opened for the role "Vendor", the value this role is stored under.
        assertEquals("Vendor", users.getStringExtra(ApiConstants.roleKey));
    }

    @Test
    public void headerRowsOpenTheProfileAndThePolicies() throws Exception {
        MainGateActivity home = login();
        home.findViewById(ResourceIds.menu_button).performClick();
        HomeScreen.settle(home.drawerLayout);
        assertTrue(home.drawerLayout.isDrawerOpen(Gravity.START));
        home.findViewById(ResourceIds.P0).performClick();
        HomeScreen.settle(home.drawerLayout);
        // The drawer closes before the profile screen is checked through its toolbar title.
        assertFalse(home.drawerLayout.isDrawerOpen(Gravity.START));
        UserProfileActivity profile = TestSupport.open(TestSupport.waitForStarted(home));
        assertEquals(home.getString(StringRes.plainUserProfile), ((Toolbar) profile.findViewById(ResourceIds.plainToolbar)).getTitle().toString());

        home.findViewById(ResourceIds.m1).performClick();
        Intent terms = TestSupport.waitForStarted(home);
        assertEquals(AppPolicyActivity.class.getName(), terms.getComponent().getClassName());
        // The terms page is passed as the base URL plus a fixed path, in the typeKey extra.
        assertEquals(ApiConstants.baseUrl + "/terms-conditions", terms.getStringExtra(ApiConstants.typeKey));

        // The grid's refund policy and delete-my-account pages are served by the server.
        for (int label : new int[]{StringRes.main_gate_refund, StringRes.main_gate_delete_my_account}) {
            HomeScreen.tap(home.gridView, home.getString(label));
            Intent page = TestSupport.waitForStarted(home);
            assertEquals(AppPolicyActivity.class.getName(), page.getComponent().getClassName());
            // The page URL is fetched over HTTP, which shows that the server serves it and the app
            // does not hold the page.
            HttpURLConnection connection = (HttpURLConnection) new URL(page.getStringExtra(ApiConstants.typeKey)).openConnection();
            assertEquals(200, connection.getResponseCode());
            try (Scanner body = new Scanner(connection.getInputStream(), "UTF-8")) {
                // The \A delimiter matches only at the start of input, so next() returns the whole
                // body.
                assertTrue(body.useDelimiter("\\A").next().contains("<h1>" + home.getString(label) + "</h1>"));
            }
        }
    }

    @Test
    public void greetingShowsOncePerPartOfTheDay() throws Exception {
        login();
        assertEquals(1, greetings());

        // A second home screen built in the same test adds no greeting, so the count stays at 1.
        Robolectric.buildActivity(MainGateActivity.class).setup();
        assertEquals(1, greetings());
    }

    private static int greetings() {
        int count = 0;
        // ShadowDialog lists every dialog shown during the test, including those that have since
        // closed, so the count covers the whole test.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.findViewById(ResourceIds.E5);
            count += text != null && text.getText().toString().equals("Dear, Ravi Kumar") ? 1 : 0;
        }
        return count;
    }

    @Test
    public void htmlNoticeShowsWhenTheSettingsAskForIt() throws Exception {
        // The flag is set as the string "true" before login, so the settings the home screen reads
        // ask for the notice.
        TestSupport.server.data.getJSONObject("settings").put("htmlflag", "true");
        login();

        boolean shown = false;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView title = dialog.findViewById(ResourceIds.jg);
            shown |= title != null && title.getText().toString().equals("Notice") && dialog.findViewById(ResourceIds.s2) != null;
        }
        assertTrue(shown);
    }

    @Test
    public void homeDataLoadsOnOpenAndRefreshShowsTheServersProfile() throws Exception {
        MainGateActivity home = login();
        // A second helper reads the same stored session that the home screen writes to.
        AlertDialogHelper session = new AlertDialogHelper(home);
        // The loads answer at different times, so the test waits until every cache and the parents
        // entry have been filled.
        TestSupport.waitFor(() -> !session.getCachedUserInfo().isEmpty() && !session.getCachedBalance().isEmpty()
                && !session.getCachedReports().isEmpty() && !session.getCachedAccountDetails().isEmpty()
                && !session.getCachedMessages().isEmpty() && !session.getString("parents", "").isEmpty());
        // The parents entry is a name followed by one space.
        assertEquals("Meena Shah ", session.getString("parents", ""));

        // Changing the name and balance on the server and tapping refresh shows that both the
        // drawer header and the home name are redrawn from the new profile.
        serverUser().put("username", "Ravi K").put("balance", "990.00");
        HomeScreen.tap(home.findViewById(ResourceIds.recharge_grid), home.getString(StringRes.title_refresh));
        TestSupport.waitFor(() -> ((TextView) home.findViewById(ResourceIds.Xa)).getText().toString().equals("Ravi K"));
        assertEquals("990.00", ((TextView) home.findViewById(ResourceIds.Ba)).getText().toString());
        assertEquals("Ravi K", ((TextView) home.findViewById(ResourceIds.name_text)).getText().toString());
    }

    @Test
    public void logoutReturnsToLoginAndEndsTheSession() throws Exception {
        // settledLogin makes sure that no opening request reaches the server after logout.
        MainGateActivity home = settledLogin();
        // The logout entry's label is the logout string with the device manufacturer appended, so
        // it is tapped by that same joined text.
        HomeScreen.tap(home.gridView, home.getString(StringRes.main_gate_logout) + Build.MANUFACTURER);

        assertEquals(LoginPageActivity.class.getName(), TestSupport.waitForStarted(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
        // Logout clears the stored token and removes every token from the server.
        assertEquals("", new AlertDialogHelper(home).getApiToken());
        assertTrue(TestSupport.server.tokens.isEmpty());
        assertEquals("You have been logged out.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutFromAllDevicesEndsEverySession() throws Exception {
        // A second token issued before login gives the user two sessions, so clearing both shows
        // that all sessions end.
        TestSupport.server.newToken(MOBILE);
        MainGateActivity home = login();
        assertEquals(2, TestSupport.server.tokens.size());
        HomeScreen.tap(home.gridView, home.getString(StringRes.main_gate_logout_all));

        assertEquals(LoginPageActivity.class.getName(), TestSupport.waitForStarted(home).getComponent().getClassName());
        assertTrue(TestSupport.server.tokens.isEmpty());
    }

    @Test
    public void deleteAccountAsksFirstThenDeletesAndReturnsToLogin() throws Exception {
        MainGateActivity home = settledLogin();
        HomeScreen.tap(home.gridView, home.getString(StringRes.main_gate_delete_account));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(StringRes.main_gate_delete_account_message), shadowOf(confirm).getMessage().toString());
        // Cancelling the confirmation leaves the user on the server.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(serverUser() != null);

        HomeScreen.tap(home.gridView, home.getString(StringRes.main_gate_delete_account));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginPageActivity.class.getName(), TestSupport.waitForStarted(home).getComponent().getClassName());
        assertEquals(null, serverUser());
        assertEquals("Your account has been deleted.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredSessionOnRefreshReturnsToLogin() throws Exception {
        MainGateActivity home = login();
        // Clearing the server's tokens turns the next refresh into a rejected session, which
        // clears the stored token and goes back to login.
        TestSupport.server.tokens.clear();
        HomeScreen.tap(home.findViewById(ResourceIds.recharge_grid), home.getString(StringRes.title_refresh));

        assertEquals(LoginPageActivity.class.getName(), TestSupport.waitForStarted(home).getComponent().getClassName());
        assertEquals("", new AlertDialogHelper(home).getApiToken());
        assertEquals("LOGIN FAILED", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateCheckReportsWhatPlaySays() throws Exception {
        // The settings ask for a check on start; this host has no Play Store.
        TestSupport.server.data.getJSONObject("settings").put("checkupdate", true);
        MainGateActivity home = login();
        // The expected toast starts with this prefix and the Play error code for a missing store.
        String noPlayStore = "InAppUpdateError : " + InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND;
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith(noPlayStore));

        // Resets the recorded toasts, so the next wait sees the toast from the menu tap and not
        // the one left over from the start.
        ShadowToast.reset();
        HomeScreen.tap(home.gridView, home.getString(StringRes.main_gate_check_update));
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith(noPlayStore));

        // With Play answering that no update is out, the check the cancelled flow restarts says so.
        home.updateManager.manager = new FakeAppUpdateManager(home);
        // onActivityResult is called directly with a cancelled result, which restarts the check
        // against the fake manager.
        home.onActivityResult(1100, Activity.RESULT_CANCELED, null);
        TestSupport.waitFor(() -> "Application is up to date.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
