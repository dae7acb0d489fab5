/*
 * Checks that PaymentMethodStore saves a net-banking method only when the persisted transaction
 * status is SUCCESS. It also checks that resolveAndDeliver hands that method back when the enabled
 * modes include NB and the config still offers its code, and delivers an empty list otherwise.
 */
package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentModes;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.core.hidden.utils.CFPaymentModes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import models.PaymentMethodList;
import persistence.SdkInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentMethodStoreTest {

    @Test
    public void aMethodSavedAfterSuccessComesBackWhileTheConfigStillOffersIt() throws Exception {
        // The saved methods live in a shared singleton, so they are cleared first to keep other
        // tests' entries out of this one.
        SdkInstance.getInstance().savedMethods.clear();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        PaymentMethodStore store = new PaymentMethodStore(executor);
        PaymentInitiationData paid = new PaymentInitiationData(PaymentMode.NET_BANKING);
        // The code 3021 matches the id of the option offered below. The saved data has no name, so
        // the expected name and hdfc.png logo must come from that offered option.
        paid.setCode(3021);
        paid.setSaveMethod(true);

        // With status FAILED the save is expected to store nothing, as the assertion that follows
        // checks.
        CFPersistence.getInstance().setStatus(TxnState.FAILED);
        store.saveMethod(paid, CFSession.Environment.SANDBOX);
        assertTrue(SdkInstance.getInstance().getSavedMethods(CFSession.Environment.SANDBOX).getMethods().isEmpty());
        CFPersistence.getInstance().setStatus(TxnState.SUCCESS);
        store.saveMethod(paid, CFSession.Environment.SANDBOX);

        PaymentModes offered = new PaymentModes();
        offered.netBanking.add(new PaymentOption(3021, "hdfc", "HDFC Bank"));
        List<PaymentMethodList> delivered = new ArrayList<>();
        // The first call enables NB and the second only UPI, so the second is expected to deliver
        // an empty method list.
        store.resolveAndDeliver(Collections.singletonList(CFPaymentModes.NB), offered, null, new ArrayList<>(),
                (methods, order, apps) -> delivered.add(methods), CFSession.Environment.SANDBOX);
        store.resolveAndDeliver(Collections.singletonList(CFPaymentModes.UPI), offered, null, new ArrayList<>(),
                (methods, order, apps) -> delivered.add(methods), CFSession.Environment.SANDBOX);
        // Waits up to five seconds for the single-thread executor to finish its queued work, so
        // any delivery made there has landed in delivered before it is read.
        executor.shutdown();
        executor.awaitTermination(5, TimeUnit.SECONDS);

        PaymentMethodList.PaymentMethodEntry entry = delivered.get(0).getMethods().get(0);
        assertEquals("HDFC Bank", entry.getName());
        assertTrue(entry.getImageUrl().endsWith("hdfc.png"));
        assertTrue(delivered.get(1).getMethods().isEmpty());
    }
}
