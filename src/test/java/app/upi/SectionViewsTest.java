/*
 * Drives the UPI, net-banking and wallet section views inside a FrameLayout on a Robolectric
 * activity. One Recorder stands in for all three callback interfaces. Every payment request goes
 * into started and every sorted bank list into sorted. Each test builds one view on the container
 * and clicks through it by view id, then checks what the Recorder captured.
 */
package app.upi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.gridlayout.widget.GridLayout;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.hidden.network.response.models.config.Customer;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import res.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SectionViewsTest {
    private final CFTheme theme = new CFTheme.CFThemeBuilder().build();
    private final OrderDetails order = new OrderDetails("order_1", "500.00", "INR");
    private final List<PaymentInitiationData> started = new ArrayList<>();
    private final List<List> sorted = new ArrayList<>();
    private final FrameLayout container;

    /**
     * JUnit creates a new instance for each test method, so each test gets its own activity,
     * container and empty lists.
     */
    public SectionViewsTest() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    /**
     * Records the three payment-start callbacks and the sorted bank list, and ignores the
     * more-apps and expand/collapse calls.
     */
    private class Recorder implements UpiMethodsView.PaymentListener, NetBankingMethodsView.NetBankingCallback, WalletMethodsView.WalletCallback {
        public void startPayment(@NonNull PaymentInitiationData data) {
            started.add(data);
        }

        public void showMoreApps(@NonNull ArrayList<CFUPIApp> upiApps, @NonNull OrderDetails orderDetails) {
        }

        public void onNetBankingPayment(PaymentInitiationData data) {
            started.add(data);
        }

        public void onBanksSorted(List sortedBanks, OrderDetails orderDetails) {
            sorted.add(sortedBanks);
        }

        public void onPaymentRequested(PaymentInitiationData data) {
            started.add(data);
        }

        public void onSectionExpanded(PaymentMode paymentMode) {
        }

        public void onSectionCollapsed(PaymentMode paymentMode) {
        }
    }

    @Test
    public void aVpaThatFailsTheCheckIsRefused() {
        UpiMethodsView upi = new UpiMethodsView(container, order, true, false, theme, new ArrayList<>(), new Recorder());
        // Runs whatever is queued on the main looper before the header is clicked and text is
        // typed.
        shadowOf(Looper.getMainLooper()).idle();
        upi.upiHeader.performClick();

        // "renterio@" has nothing after the "@". The test expects the button disabled, an error
        // shown on IME done, and no payment started.
        upi.vpaInput.setText("renterio@");
        assertFalse(upi.vpaButton.isEnabled());
        upi.vpaInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Please enter a valid upi id.", upi.vpaLayout.getError().toString());
        assertTrue(started.isEmpty());

        // With text after the "@", a click is expected to start a UPI_COLLECT payment whose id is
        // the typed VPA.
        upi.vpaInput.setText("renterio@okbank");
        upi.vpaButton.performClick();
        assertEquals(PaymentMode.UPI_COLLECT, started.get(0).getPaymentMode());
        assertEquals("renterio@okbank", started.get(0).getId());
    }

    @Test
    public void netBankingShowsSixBanksAndReportsTheChosenOne() {
        // Seven banks with ids 1 to 7, each nick being the lower-case display name.
        List<PaymentOption> banks = new ArrayList<>();
        for (String name : Arrays.asList("Yes", "Axis", "HDFC", "SBI", "ICICI", "Kotak", "Canara")) {
            banks.add(new PaymentOption(banks.size() + 1, name.toLowerCase(), name));
        }
        new NetBankingMethodsView(container, banks, order, theme, new Recorder());
        GridLayout grid = container.findViewById(ViewIds.net_banking_grid);
        // Only six of the seven banks are expected to get a grid cell.
        assertEquals(6, grid.getChildCount());

        container.findViewById(ViewIds.net_banking_show_more).performClick();
        // The list passed to onBanksSorted is expected to begin with Axis and then Canara.
        assertEquals("Axis", ((PaymentOption) sorted.get(0).get(0)).getDisplay());
        assertEquals("Canara", ((PaymentOption) sorted.get(0).get(1)).getDisplay());

        // The fourth grid cell is expected to be the fourth input bank, which is the name the
        // payment must then carry.
        grid.getChildAt(3).performClick();
        container.findViewById(ViewIds.net_banking_pay_button).performClick();
        assertEquals(PaymentMode.NET_BANKING, started.get(0).getPaymentMode());
        assertEquals("SBI", started.get(0).getName());
    }

    @Test
    public void aWalletNeedsTenDigitsAndClosingTheSectionClearsThePick() {
        List<PaymentOption> wallets = Arrays.asList(new PaymentOption(4001, "paytm", "Paytm"), new PaymentOption(4002, "mobikwik", "MobiKwik"));
        // The customer is built with an empty string, and the pay button is checked before and
        // after a number is typed.
        new WalletMethodsView(container, wallets, order, new Customer(""), theme, new Recorder());
        container.findViewById(ViewIds.wallet_toggle_row).performClick();
        GridLayout grid = container.findViewById(ViewIds.wallet_grid);
        // The method card inside the second grid cell belongs to the second wallet, whose id
        // "mobikwik" the payment is expected to carry.
        MaterialCardView mobikwik = grid.getChildAt(1).findViewById(ViewIds.method_card);
        mobikwik.performClick();
        // Picking a wallet with no phone number typed is expected to leave the pay button
        // disabled.
        assertFalse(container.findViewById(ViewIds.wallet_pay_button).isEnabled());

        ((TextInputEditText) container.findViewById(ViewIds.wallet_phone_input)).setText("+919876543210");
        // The typed "+919876543210" has 13 characters, and the test expects the phone number
        // "9876543210", which is its last ten digits.
        container.findViewById(ViewIds.wallet_pay_button).performClick();
        assertEquals(PaymentMode.WALLET, started.get(0).getPaymentMode());
        assertEquals("mobikwik", started.get(0).getId());
        assertEquals("9876543210", started.get(0).getPhoneNo());

        // Clicking the toggle row again closes the section. The test expects the card's stroke to
        // turn transparent and the pay button to be disabled again.
        container.findViewById(ViewIds.wallet_toggle_row).performClick();
        assertEquals(Color.TRANSPARENT, mobikwik.getStrokeColor());
        assertFalse(container.findViewById(ViewIds.wallet_pay_button).isEnabled());
    }
}
