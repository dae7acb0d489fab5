/*
 * Checks the order in which UpiAppsBottomSheetDialog lists UPI apps and what happens on a tap.
 * Three apps are installed, one is passed as the quick app and another was saved from an earlier
 * UPI intent payment. The sheet is expected to list the quick app first, then the saved one, then
 * the rest. It should show the amount with a rupee sign, report the tapped app's package as the
 * payment id, and then close.
 */
package app.upi.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.ViewIds;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.hidden.network.response.models.config.MerchantInfo;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.QuickUPIApps;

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
public class UpiAppsBottomSheetDialogTest {

    @Test
    public void quickAppsComeFirstThenSavedOnesAndTheTappedAppIsReported() {
        CFUPIApp phonePe = new CFUPIApp("com.phonepe.app", "", "PhonePe");
        CFUPIApp paytm = new CFUPIApp("net.one97.paytm", "", "Paytm");
        CFUPIApp bhim = new CFUPIApp("in.org.npci.upiapp", "", "BHIM");
        // The saved methods live in a shared singleton, so they are cleared first and only this
        // test's entry is present.
        SdkInstance.getInstance().savedMethods.clear();
        PaymentMethodList saved = new PaymentMethodList();
        PaymentMethodList.PaymentMethodEntry paidWithPaytm = new PaymentMethodList.PaymentMethodEntry();
        paidWithPaytm.setPaymentMode(PaymentMode.UPI_INTENT);
        // The saved entry's id is the package of the second app, which links it to that app.
        paidWithPaytm.setId("net.one97.paytm");
        saved.addMethod(paidWithPaytm);
        SdkInstance.getInstance().storeSavedMethods(saved, CFSession.Environment.PRODUCTION);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<PaymentInitiationData> chosen = new ArrayList<>();

        UpiAppsBottomSheetDialog sheet = new UpiAppsBottomSheetDialog(activity, new ArrayList<>(Arrays.asList(phonePe, paytm, bhim)),
                new QuickUPIApps(Collections.singletonList(bhim)), new OrderDetails("order_1", "500.00", "INR"),
                new MerchantInfo("Renterio"), new CFTheme.CFThemeBuilder().build(), chosen::add);
        // Runs the main looper's queued work after show so the sheet's views are filled in before
        // they are read.
        sheet.show();
        shadowOf(Looper.getMainLooper()).idle();
        // Cleared again so the entry does not leak into other tests. The order checked below must
        // therefore already have been worked out while the sheet was shown.
        SdkInstance.getInstance().savedMethods.clear();

        // The order's "500.00" in INR is expected to read as "₹ 500.00".
        assertEquals("₹ 500.00", sheet.amountView.getText().toString());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < sheet.appListView.getChildCount(); i++) {
            shown.add(((TextView) sheet.appListView.getChildAt(i).findViewById(ViewIds.itemName)).getText().toString());
        }
        // Trace: the quick app comes first, the saved app second, and the app that is neither
        // comes last.
        assertEquals(Arrays.asList("BHIM", "Paytm", "PhonePe"), shown);

        // Child 2 is the third listed app, so its package "com.phonepe.app" is the id expected in
        // the callback.
        sheet.appListView.getChildAt(2).findViewById(ViewIds.upiAppContainer).performClick();
        assertEquals("com.phonepe.app", chosen.get(0).getId());
        // The sheet is expected to dismiss itself once an app has been picked.
        assertFalse(sheet.isShowing());
    }
}
