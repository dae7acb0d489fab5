/*
 * Robolectric tests drive the checkout bottom sheets on a real activity. Each builds a sheet with
 * the shared order and theme and a callback that adds to the chosen list, shows it, lets the main
 * looper run, clicks rows and the pay button, then checks the reported PaymentInitiationData and
 * that the sheet has closed. The last test puts a sandbox session on the shared SdkInstance, opens
 * the verification dialog, waits until the dialog closes, and then checks the listener's calls and
 * the persisted transaction status.
 */
package app.payment.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewIds;
import app.upi.NetBankingMethodsView;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.ui.dialog.PVBottomSheetDialog;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import models.PaymentMethodList;
import persistence.SdkInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckoutSheetsTest {
    /**
     * A theme built with the builder's defaults, shared by every sheet under test.
     */
    private final CFTheme theme = new CFTheme.CFThemeBuilder().build();
    /**
     * Order id, amount and currency given to every sheet; the verification test's session uses the
     * same order id.
     */
    private final OrderDetails order = new OrderDetails("order_1", "500.00", "INR");

    /**
     * JUnit makes a new test-class instance for each test method, so each test gets its own set-up
     * activity and an empty chosen list.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final List<PaymentInitiationData> chosen = new ArrayList<>();

    /**
     * Advances the main looper by 100 ms, which runs posted work and delayed tasks due in that
     * window, so shows, layouts and clicks take effect before the assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * The id is the lower-cased name, so "SBI" gets the id "sbi".
     */
    private static PaymentMethodList.PaymentMethodEntry entry(PaymentMode mode, String name, int code, String phoneNo) {
        PaymentMethodList.PaymentMethodEntry entry = new PaymentMethodList.PaymentMethodEntry();
        entry.setPaymentMode(mode);
        entry.setName(name);
        entry.setCode(code);
        entry.setId(name.toLowerCase());
        entry.setPhoneNo(phoneNo);
        return entry;
    }

    @Test
    public void paymentModeSheetListsTheMethodsAndReportsTheChosenOne() {
        PaymentMethodList methods = new PaymentMethodList();
        // The four rows cover a UPI collect id, a bank, and two wallets whose phone numbers differ
        // in length so that the detail masking can be checked.
        methods.addMethod(entry(PaymentMode.UPI_COLLECT, "name@okbank", 0, null));
        methods.addMethod(entry(PaymentMode.NET_BANKING, "SBI", 3044, null));
        methods.addMethod(entry(PaymentMode.WALLET, "Paytm", 4001, "9876543210"));
        methods.addMethod(entry(PaymentMode.WALLET, "Mobikwik", 4002, "98765"));
        // chosen::add is the selection callback, so each pay click leaves exactly one entry in the
        // list.
        PaymentModeSheet sheet = new PaymentModeSheet(activity, methods, order, theme, chosen::add);
        sheet.show();
        idle();

        assertEquals(4, sheet.recyclerView.getChildCount());
        PaymentModeSheet.PaymentModeViewHolder bank = (PaymentModeSheet.PaymentModeViewHolder) sheet.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals("SBI", bank.titleText.getText().toString());
        // A ten-digit number shows its first two and last three digits with five X between them,
        // while the five-digit one at position 3 is shown unchanged.
        assertEquals("98XXXXX210", ((PaymentModeSheet.PaymentModeViewHolder) sheet.recyclerView.findViewHolderForAdapterPosition(2)).detailText.getText().toString());
        assertEquals("98765", ((PaymentModeSheet.PaymentModeViewHolder) sheet.recyclerView.findViewHolderForAdapterPosition(3)).detailText.getText().toString());
        // Selects the bank row at adapter position 1.
        bank.container.performClick();
        // Rebinding rows, as scrolling does, keeps the chosen one and checks no other.
        sheet.recyclerView.getAdapter().notifyItemChanged(0);
        idle();
        PaymentModeSheet.PaymentModeViewHolder first = (PaymentModeSheet.PaymentModeViewHolder) sheet.recyclerView.findViewHolderForAdapterPosition(0);
        assertFalse(first.radioButton.isChecked());
        // Binding the selected row's holder to position 2 clears its radio, and binding the first
        // holder to position 1 checks it, so the checked state follows the adapter position rather
        // than the view holder.
        sheet.recyclerView.getAdapter().bindViewHolder(bank, 2);
        assertFalse(bank.radioButton.isChecked());
        sheet.recyclerView.getAdapter().bindViewHolder(first, 1);
        assertTrue(first.radioButton.isChecked());
        // Pay reports the row chosen earlier and dismisses the sheet.
        sheet.payButton.performClick();

        assertEquals(1, chosen.size());
        assertEquals(PaymentMode.NET_BANKING, chosen.get(0).getPaymentMode());
        assertEquals(3044, chosen.get(0).getCode());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void netBankingSheetSearchesTheBanksAndReportsTheChosenOne() {
        // Three banks, each with a code, a short id and a display name; the search and the
        // reported name and code come from these.
        List<PaymentOption> banks = Arrays.asList(new PaymentOption(3044, "sbi", "State Bank of India"),
                new PaymentOption(3021, "hdfc", "HDFC Bank"), new PaymentOption(3022, "icici", "ICICI Bank"));
        NetBankingSheet sheet = new NetBankingSheet(activity, banks, order, theme, new NetBankingMethodsView.NetBankingCallback() {
            public void onNetBankingPayment(PaymentInitiationData data) {
                chosen.add(data);
            }

            // The sorting and section callbacks are not exercised here, so they are left empty.
            public void onBanksSorted(List sortedBanks, OrderDetails orderDetails) {
            }

            public void onSectionExpanded(PaymentMode paymentMode) {
            }

            public void onSectionCollapsed(PaymentMode paymentMode) {
            }
        });
        sheet.show();
        idle();
        assertEquals(3, sheet.bankList.getChildCount());

        // Typing a search term filters the list down to the one matching bank.
        sheet.searchInput.setText("hdfc");
        idle();
        assertEquals(1, sheet.bankList.getChildCount());
        // Pay stays disabled until a bank has been picked.
        assertFalse(sheet.payButton.isEnabled());
        ((NetBankingSheet.BankViewHolder) sheet.bankList.findViewHolderForAdapterPosition(0)).container.performClick();
        sheet.payButton.performClick();

        assertEquals(PaymentMode.NET_BANKING, chosen.get(0).getPaymentMode());
        assertEquals("HDFC Bank", chosen.get(0).getName());
        assertEquals(3021, chosen.get(0).getCode());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void upiAppSheetReportsTheChosenApp() {
        ArrayList<CFUPIApp> apps = new ArrayList<>(Arrays.asList(new CFUPIApp("com.phonepe.app", "", "PhonePe"),
                new CFUPIApp("net.one97.paytm", "", "Paytm")));
        UpiAppSheet sheet = new UpiAppSheet(activity, apps, order, theme, chosen::add);
        sheet.show();
        idle();
        // The list has no field on the sheet, so it is found by its view id.
        RecyclerView list = sheet.findViewById(ViewIds.upiAppList);
        assertEquals(2, list.getChildCount());
        assertFalse(sheet.payButton.isEnabled());

        // Clicking the second row's container picks the second app.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(ViewIds.upiAppContainer).performClick();
        sheet.payButton.performClick();

        assertEquals(PaymentMode.UPI_INTENT, chosen.get(0).getPaymentMode());
        // The reported id is the chosen app's package name.
        assertEquals("net.one97.paytm", chosen.get(0).getId());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void verificationPollingEndsInTheFailureTheStandInAnswers() throws Exception {
        CFSession session = new CFSession.CFSessionBuilder().setEnvironment(CFSession.Environment.SANDBOX)
                .setPaymentSessionID("session_1").setOrderId("order_1").build();
        // The checkout payment, built from a sandbox session for order_1, is set on the shared
        // SdkInstance before the dialog is shown.
        SdkInstance.getInstance().checkoutPayment = new CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder().setSession(session).build();
        List<String> results = new ArrayList<>();
        // Each listener call is recorded as a string, so the final list shows both which calls
        // arrived and their order.
        PaymentVerificationDialog dialog = new PaymentVerificationDialog(activity, "", theme, new PVBottomSheetDialog.PaymentVerificationListener() {
            public void onPVVerified(String orderId) {
                results.add("verified " + orderId);
            }

            public void onPVFailed() {
                results.add("failed");
            }

            public void onPVCancelled() {
                results.add("cancelled");
            }
        });
        dialog.show();
        // At most 100 rounds of a 20 ms real sleep plus a looper idle: the sleep lets work off the
        // main thread advance, the idle delivers its results, and the loop stops early once the
        // dialog closes.
        for (int i = 0; i < 100 && dialog.isShowing(); i++) {
            Thread.sleep(20);
            idle();
        }

        // The listener is expected to have been called once, as verified with the session's order
        // id.
        assertEquals(Collections.singletonList("verified order_1"), results);
        // The status persisted by CFPersistence is expected to be FAILED.
        assertEquals(TxnState.FAILED, CFPersistence.getInstance().getStatus());
        assertFalse(dialog.isShowing());
    }
}
