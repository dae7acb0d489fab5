/*
 * Checks the home fragment against the test server. Each test logs in as the seeded retailer and
 * changes the server's data or the user's profile flags. It then taps a control and waits until
 * the screen, a dialog or the app's stored settings show the server's answer. setUp clears the
 * static lists the fragment fills, the last-ten transactions and both banner lists, since they
 * live on between tests run in the same process. Profile flags are set before login, so the home
 * screen is built from them. Data that a tap fetches, such as a new balance, is changed after
 * login. Answers arrive asynchronously, so most checks go through TestSupport.waitFor.
 */
package com.renterio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.ApiConstants;
import app.home.HomeFragment;
import app.res.ResourceIds;
import app.res.StringRes;
import app.util.HomeCache;

import com.renterio.R;
import com.renterio.TestSupport;
import com.renterio.activity.LoginPageActivity;
import com.renterio.activity.MainGateActivity;
import com.renterio.activity.MobileRechActivity;
import com.renterio.activity.NotificationActivity;
import com.renterio.activity.OperatorsSelectActivity;
import com.renterio.ipaykyc.KYCIPayActivity;
import com.renterio.usingupi.activity.CashFreePgActivity;

import helper.AlertDialogHelper;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ss.com.bannerslider.banners.RemoteBanner;
import ss.com.bannerslider.views.BannerSlider;

/**
 * HomeFragment's jobs: the balance refresh, the last ten strip, the notification badge, the
 * banners, the menu grids, the add money and money transfer dialogs, and the replies that end the
 * session or ask for the KYC OTP.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * The seeded retailer's mobile, which also keys the server's user record and its OTPs.
     */
    static final String MOBILE = "9876543210";

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // These static lists would otherwise keep rows from an earlier test, so each test starts
        // them empty.
        util.SessionData.lastTen = new ArrayList();
        HomeCache.bannerList = new ArrayList();
        HomeCache.banner2List = new ArrayList();
    }

    private static MainGateActivity login() throws Exception {
        return TestSupport.loginToHome(MOBILE, "retail@123");
    }

    /**
     * The server's live record for this user. The tests change it in place, so the change shows up
     * in whatever the server answers next.
     */
    private static JSONObject serverUser() throws Exception {
        return TestSupport.server.user(MOBILE);
    }

    private static HomeFragment fragment(MainGateActivity home) {
        // The home fragment sits in the container whose id is kc.
        return (HomeFragment) home.getSupportFragmentManager().findFragmentById(ResourceIds.kc);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void refreshShowsTheServersNewBalance() throws Exception {
        MainGateActivity home = login();
        // The balance is changed after login, so only the refresh tap can bring the new value to
        // the screen.
        serverUser().put("balance", "2750.50");
        home.findViewById(ResourceIds.refresh_balance).performClick();

        TestSupport.waitFor(() -> text(home.getWindow().getDecorView(), ResourceIds.balance_text).equals("2750.50"));
        // A successful refresh also shows the success alert.
        assertEquals(home.getString(R.string.home_success_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void lastTenStripListsTheServersTransactionsColouredByStatus() throws Exception {
        MainGateActivity home = login();
        // The user's four newest transactions on the server, one of each status, newest first.
        JSONObject template = TestSupport.server.data.getJSONArray("transactions").getJSONObject(0);
        String[] providers = {"Vi", "Airtel", "Jio", "Tata Play"};
        String[] statuses = {"REFUND", "SUCCESS", "PENDING", "FAILED"};
        JSONArray transactions = new JSONArray();
        // Each row copies the first seeded transaction and changes only the provider and the
        // status, so every other field keeps a value the app accepts.
        for (int i = 0; i < 4; i++) {
            transactions.put(new JSONObject(template.toString()).put("providername", providers[i]).put("status", statuses[i]));
        }
        TestSupport.server.data.put("transactions", transactions);
        home.findViewById(ResourceIds.last_ten_refresh).performClick();

        RecyclerView strip = home.findViewById(ResourceIds.recent_list);
        // Waits until the strip holds the four rows that the refresh fetched.
        TestSupport.waitFor(() -> strip.getAdapter().getItemCount() == 4);
        // Expected colours in the same order as the statuses: refund, success, pending, failed.
        String[] colours = {ApiConstants.colorPurple, ApiConstants.colorGreen, ApiConstants.colorBlue, ApiConstants.colorRed};
        for (int i = 0; i < 4; i++) {
            // Rows are created and bound straight from the adapter, so every row can be checked
            // however many would fit on screen.
            RecyclerView.ViewHolder row = strip.getAdapter().createViewHolder(strip, 0);
            strip.getAdapter().bindViewHolder(row, i);
            assertEquals(providers[i], text(row.itemView, ResourceIds.provider_name));
            assertEquals(Color.parseColor(colours[i]), ((TextView) row.itemView.findViewById(ResourceIds.status_text)).getCurrentTextColor());
            // Only the pending row, index 2, shows its progress indicator.
            assertEquals(i == 2, row.itemView.findViewById(ResourceIds.status_progress).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void badgeCountsTheUnreadNotificationsAndOpensThem() throws Exception {
        // Two notifications are unread and belong to this user. One is already read and one
        // belongs to another mobile, so the badge has to count 2.
        TestSupport.server.data.put("notifications", new JSONArray()
                .put(new JSONObject().put("id", "1").put("mobile", MOBILE).put("title", "Offer").put("message", "Cashback").put("timestamp", "2024-01-05 10:00:00"))
                .put(new JSONObject().put("id", "2").put("mobile", MOBILE).put("title", "Alert").put("message", "Downtime").put("timestamp", "2024-01-05 11:00:00"))
                .put(new JSONObject().put("id", "3").put("mobile", MOBILE).put("title", "Old").put("message", "Read").put("timestamp", "2024-01-01 11:00:00").put("read", true))
                .put(new JSONObject().put("id", "4").put("mobile", "9123456789").put("title", "Other").put("message", "Not mine").put("timestamp", "2024-01-05 11:00:00")));
        MainGateActivity home = login();
        HomeFragment fragment = fragment(home);
        // The badge becomes visible once the notifications request has been answered.
        TestSupport.waitFor(() -> fragment.notificationBadge.getVisibility() == View.VISIBLE);
        assertEquals("2", fragment.notificationBadge.getTextView().getText().toString());

        home.findViewById(ResourceIds.notification_button).performClick();
        assertEquals(NotificationActivity.class.getName(), TestSupport.waitForStarted(home).getComponent().getClassName());
    }

    @Test
    public void bannersShowTheServersImages() throws Exception {
        MainGateActivity home = login();
        TestSupport.waitFor(() -> HomeCache.bannerList.size() == 2 && HomeCache.banner2List.size() == 1);
        // The refresh tile is tapped only after both cached banner lists are filled; the sliders
        // are then checked against what was cached.
        HomeScreen.tap(home.findViewById(ResourceIds.recharge_grid), home.getString(StringRes.title_refresh));

        BannerSlider top = home.findViewById(ResourceIds.top_banner_slider);
        TestSupport.waitFor(() -> top.banners.size() == 2 && top.banners.get(0) instanceof RemoteBanner);
        // The space in the banner's file name arrives percent-encoded in the URL.
        assertEquals("http://localhost/banners/festive%20offer.png", ((RemoteBanner) top.banners.get(0)).url);
        BannerSlider bottom = home.findViewById(ResourceIds.bottom_banner_slider);
        assertEquals("http://localhost/banners/refer%20and%20earn.png", ((RemoteBanner) bottom.banners.get(0)).url);
    }

    @Test
    public void menuGridsFollowTheProfileAndOpenTheirTargets() throws Exception {
        // Set before login, so the home screen builds its grids from this profile.
        serverUser().put("enablelpggas", true).put("enablegoogleplayrecharge", false);
        MainGateActivity home = login();
        GridView recharge = home.findViewById(ResourceIds.recharge_grid);
        assertEquals(Arrays.asList("Mobile", "DTH", "Refresh"), HomeScreen.labels(recharge));
        HomeScreen.tap(recharge, "Mobile");
        assertEquals(MobileRechActivity.class.getName(), TestSupport.waitForStarted(home).getComponent().getClassName());
        HomeScreen.tap(recharge, "DTH");
        Intent dth = TestSupport.waitForStarted(home);
        assertEquals(OperatorsSelectActivity.class.getName(), dth.getComponent().getClassName());
        // The DTH tile opens the same operator picker as the other category tiles and differs only
        // in the category extra.
        assertEquals(ApiConstants.dthCategory, dth.getStringExtra(ApiConstants.opTypeKey));

        HomeScreen.tap(home.findViewById(ResourceIds.operator_grid), home.getString(StringRes.title_electricity));
        assertEquals(ApiConstants.electricityCategory, TestSupport.waitForStarted(home).getStringExtra(ApiConstants.opTypeKey));
        HomeScreen.tap(home.findViewById(ResourceIds.bill_grid), home.getString(StringRes.title_lpg));
        assertEquals(ApiConstants.lpgCategory, TestSupport.waitForStarted(home).getStringExtra(ApiConstants.opTypeKey));
        HomeScreen.tap(home.findViewById(ResourceIds.link_grid), home.getString(StringRes.title_telegram));
        Intent telegram = TestSupport.waitForStarted(home);
        // The link tile opens its URL with a view intent rather than an app screen.
        assertEquals(Intent.ACTION_VIEW, telegram.getAction());
        assertEquals(ApiConstants.telegramUrl, telegram.getDataString());
        assertEquals(View.GONE, home.findViewById(ResourceIds.extra_menu_layout).getVisibility());
    }

    @Test
    public void addMoneyListsTheGatewaysTheProfileAllows() throws Exception {
        // Set before login, so the profile the home screen loads already has this gateway off.
        serverUser().put("enablepg", false);
        MainGateActivity home = login();
        GridView top = home.findViewById(ResourceIds.top_menu_grid);
        // The first tap asks the server for its gateways; the dialog shows those it knew before.
        HomeScreen.tap(top, home.getString(StringRes.title_add_money));
        AlertDialogHelper session = new AlertDialogHelper(home);
        // Waits until the gateway answer is stored, then closes the first dialog so that the
        // second tap builds a new one from the stored list.
        TestSupport.waitFor(() -> session.isGatewayEnabled("cashfreepg"));
        ShadowDialog.getLatestDialog().dismiss();

        HomeScreen.tap(top, home.getString(StringRes.title_add_money));
        Dialog picker = ShadowDialog.getLatestDialog();
        GridView gateways = picker.findViewById(ResourceIds.dialog_grid);
        // Airpay needs the add money flag, which this user lacks; Zaakpay is switched off.
        assertEquals(Arrays.asList("Add Balance UPI", "PhonePe", "Cashfree"), HomeScreen.labels(gateways));
        HomeScreen.tap(gateways, "Cashfree");
        Intent cashfree = TestSupport.waitForStarted(home);
        assertEquals(CashFreePgActivity.class.getName(), cashfree.getComponent().getClassName());
        // The payment screen is started with intent as its type extra.
        assertEquals("intent", cashfree.getStringExtra(ApiConstants.typeKey));
        // Picking a gateway also dismisses the picker.
        assertFalse(picker.isShowing());
    }

    @Test
    public void moneyTransferOpensTheProvidersScreen() throws Exception {
        // Both transfer providers are enabled, and the first one requires a KYC that this user has
        // not had approved.
        serverUser().put("enableinstantpaydmr", true).put("ipaydmrkycmandatory", true).put("isipaykycapproved", false)
                .put("enableekoimps", true);
        MainGateActivity home = login();
        AlertDialogHelper session = new AlertDialogHelper(home);
        // Holds the tap until the home screen has cached a balance from its first answers.
        TestSupport.waitFor(() -> !session.getCachedBalance().isEmpty());
        HomeScreen.tap(home.findViewById(ResourceIds.top_menu_grid), home.getString(StringRes.title_money_transfer));

        GridView providers = ShadowDialog.getLatestDialog().findViewById(ResourceIds.dialog_grid);
        assertEquals(Arrays.asList("Instant Pay", "Eko"), HomeScreen.labels(providers));
        // Instant Pay asks for KYC first, and this user has none approved yet.
        HomeScreen.tap(providers, "Instant Pay");
        assertEquals(KYCIPayActivity.class.getName(), TestSupport.waitForStarted(home).getComponent().getClassName());
        // The provider that was picked is kept in settings under provider.
        assertEquals(ApiConstants.ipayProvider, session.getString("provider", ""));
    }

    @Test
    public void expiredSessionOnHomeReturnsToLogin() throws Exception {
        MainGateActivity home = login();
        // Clearing the server's tokens invalidates the stored session, so the refresh request is
        // refused.
        TestSupport.server.tokens.clear();
        home.findViewById(ResourceIds.refresh_balance).performClick();

        assertEquals(LoginPageActivity.class.getName(), TestSupport.waitForStarted(home).getComponent().getClassName());
        // The stored API token is emptied on the way back to login.
        assertEquals("", new AlertDialogHelper(home).getApiToken());
        assertEquals("LOGIN FAILED", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverErrorOnRefreshShowsAnAlert() throws Exception {
        MainGateActivity home = login();
        // Without a balance field, the refresh reply is handled as a server error.
        serverUser().remove("balance");
        home.findViewById(ResourceIds.refresh_balance).performClick();

        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ApiConstants.serverErrorMessage.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // The balance shown before the refresh stays on screen after the failure.
        assertEquals("1500.00", text(home.getWindow().getDecorView(), ResourceIds.balance_text));
    }

    @Test
    public void pendingKycAsksForTheOtpUntilItIsRight() throws Exception {
        // The pending flag makes the home screen ask for the KYC OTP after login. The returned
        // record is kept so the test can watch for the approval flag.
        JSONObject user = serverUser().put("ekokycpending", true);
        MainGateActivity home = login();
        String asked = "Enter the OTP sent to your mobile number to complete your KYC.";
        TestSupport.waitFor(() -> otpDialog(asked) != null);
        Dialog ask = otpDialog(asked);
        ((EditText) ask.findViewById(ResourceIds.dialog_input_text)).setText("000000".equals(TestSupport.server.otps.get(MOBILE)) ? "111111" : "000000");
        ask.findViewById(ResourceIds.btn_confirm).performClick();

        String invalid = "Invalid OTP. Please enter the OTP again.";
        // A wrong OTP brings the dialog back with the retry message.
        TestSupport.waitFor(() -> otpDialog(invalid) != null);
        Dialog again = otpDialog(invalid);
        ((EditText) again.findViewById(ResourceIds.dialog_input_text)).setText(TestSupport.server.otps.get(MOBILE));
        again.findViewById(ResourceIds.btn_confirm).performClick();

        // The right OTP makes the server set the approval flag on this same user record.
        TestSupport.waitFor(() -> user.optBoolean("ekoekycapproved"));
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && home.getString(R.string.home_success_message).equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    }

    /**
     * The OTP input dialog on screen with this message, if any.
     */
    private static Dialog otpDialog(String message) {
        // Checks every dialog shown so far and returns the first one that is still showing with
        // this message. Dialogs without a message view are skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.findViewById(ResourceIds.dialog_message);
            if (dialog.isShowing() && text != null && text.getText().toString().equals(message)) {
                return dialog;
            }
        }
        // Returning null when nothing matches lets callers use this as a waitFor condition.
        return null;
    }
}
