/*
 * Fetches the checkout configuration and saved cards through the payment SDK, then trims and
 * tidies the config before handing it on. fetchConfig reads the enabled modes from the shared
 * SdkInstance payment and sends them with the config request. On success it drops modes whose
 * option list is empty and rewrites net banking and pay later option names, changing the response
 * in place. Failures of the config fetch, saved-card fetch and saved-card delete are recorded as
 * analytics events through sendEventWithError before the caller's callback hears of them.
 */
package app.checkout;

import utils.BankNameMap;
import utils.PaymentModeSets;

import com.cashfree.pg.core.api.CFCorePaymentGatewayService;
import com.cashfree.pg.core.api.card.vault.DeleteSavedCardResponse;
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.ICheckoutConfigResponseListener;
import com.cashfree.pg.core.hidden.network.IConfigResponseListener;
import com.cashfree.pg.core.hidden.network.ISavedCardDeleteResponseListener;
import com.cashfree.pg.core.hidden.network.ISavedCardsResponseListener;
import com.cashfree.pg.core.hidden.network.response.models.CheckoutConfigResponse;
import com.cashfree.pg.core.hidden.network.response.models.ConfigResponse;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentModes;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.core.hidden.repo.CheckoutConfigRepo;
import com.cashfree.pg.core.hidden.repo.ConfigRepo;
import com.cashfree.pg.core.hidden.repo.ReconRepo;
import com.cashfree.pg.core.hidden.utils.CFPaymentModes;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import persistence.SdkInstance;

public class PaymentConfigManager {
    public final ConfigRepo configRepo;
    public final ReconRepo reconRepo;
    public final CheckoutConfigRepo checkoutConfigRepo;

    public PaymentConfigManager(ExecutorService executor, com.cashfree.pg.network.h_2 cfsdkUtil) {
        configRepo = new ConfigRepo(executor, cfsdkUtil);
        reconRepo = new ReconRepo(executor, cfsdkUtil);
        checkoutConfigRepo = new CheckoutConfigRepo(executor, cfsdkUtil);
    }

    public void cancel() {
        configRepo.cancel();
        reconRepo.cancel();
    }

    // ---------- Callback Interfaces ----------

    public interface ConfigCallback {
        /**
         * onSuccess receives the response after empty modes are removed and names sanitized, along
         * with the surviving enabled modes in their original order.
         */
        void onSuccess(ConfigResponse configResponse, List<CFPaymentModes> enabledModes);
        void onFailure(CFErrorResponse errorResponse);
    }

    public interface SavedCardsCallback {
        void onSuccess(SavedCardsResponse savedCardsResponse);
        void onFailure(CFErrorResponse errorResponse);
    }

    public interface SavedCardDeleteCallback {
        void onSuccess(DeleteSavedCardResponse deleteSavedCardResponse);
        void onFailure(CFErrorResponse errorResponse);
    }

    public interface CheckoutConfigCallback {
        void onSuccess(CheckoutConfigResponse checkoutConfigResponse);
        void onFailure(CFErrorResponse errorResponse);
    }

    // ---------- Saved Cards ----------

    public void fetchSavedCards2(CFDropCheckoutPayment cfDropCheckoutPayment, SavedCardsCallback callback) {
        // Wraps the caller's callback so that a failed fetch is first recorded as a saved-card
        // fetch error event; success passes through unchanged.
        ISavedCardsResponseListener listener = new ISavedCardsResponseListener() {
            @Override
            public void onSuccess(SavedCardsResponse cardsResponse) {
                callback.onSuccess(cardsResponse);
            }

            @Override
            public void onFailure(CFErrorResponse errorResponse) {
                sendEventWithError(UserEvents.cfevent_saved_card_fetch_error, errorResponse);
                callback.onFailure(errorResponse);
            }
        };
        // The request goes through the core gateway singleton, using the session held by the given
        // payment, not through this class's repositories.
        CFCorePaymentGatewayService.getInstance().fetchSavedCards(cfDropCheckoutPayment.getCfSession(), listener);
    }

    public void deleteSavedCard2(CFDropCheckoutPayment cfDropCheckoutPayment, String savedCardToken, SavedCardDeleteCallback callback) {
        ISavedCardDeleteResponseListener listener = new ISavedCardDeleteResponseListener() {
            @Override
            public void onSuccess(DeleteSavedCardResponse deleteSavedCardResponse) {
                callback.onSuccess(deleteSavedCardResponse);
            }

            @Override
            public void onFailure(CFErrorResponse errorResponse) {
                // Same pattern as the fetch: the delete error event is logged, then the error is
                // forwarded.
                sendEventWithError(UserEvents.cfevent_saved_card_delete_error, errorResponse);
                callback.onFailure(errorResponse);
            }
        };
        CFCorePaymentGatewayService.getInstance().deleteSavedCard(cfDropCheckoutPayment.getCfSession(), savedCardToken, listener);
    }

    // ---------- Checkout Config ----------

    public void fetchCheckoutConfig(CFDropCheckoutPayment cfDropCheckoutPayment, CheckoutConfigCallback callback) {
        // Unlike the other fetches, failures here send no analytics event, and a null callback is
        // allowed; both outcomes are then simply dropped.
        ICheckoutConfigResponseListener listener = new ICheckoutConfigResponseListener() {
            @Override
            public void onSuccess(CheckoutConfigResponse checkoutConfigResponse) {
                if (callback != null) {
                    callback.onSuccess(checkoutConfigResponse);
                }
            }

            @Override
            public void onFailure(CFErrorResponse errorResponse) {
                if (callback != null) {
                    callback.onFailure(errorResponse);
                }
            }
        };
        checkoutConfigRepo.getCheckoutConfigData(cfDropCheckoutPayment, listener);
    }

    // ---------- Config Fetch with filtering ----------

    public void fetchConfig(CFDropCheckoutPayment cfDropCheckoutPayment, ConfigCallback callback) {
        // The modes come from the payment stored in SdkInstance, not from the
        // cfDropCheckoutPayment argument. The listener captures this set and shrinks it in place
        // on success, and LinkedHashSet keeps the configured order.
        LinkedHashSet<CFPaymentModes> enabledModes = PaymentModeSets.toModeSet(SdkInstance.getInstance().getCheckoutPayment().getCfuiPaymentModes().getEnabledPaymentModes());

        IConfigResponseListener listener = new IConfigResponseListener() {
            @Override
            public void onSuccess(ConfigResponse configResponse) {
                // A response with no payment modes is routed into this listener's own onFailure,
                // so it is logged and reported like a network failure.
                if(configResponse.getPaymentModes() == null) {
                    onFailure(CFUtil.getResponseFromError(CFUtil.getFailedResponse("no payment_modes are enabled.")));
                    return;
                }

                // Pruning runs before sanitizing, so names are only rewritten for modes that are
                // still enabled. The callback gets a copy of the set, so changes to that list do
                // not touch the captured set.
                removeEmptyPaymentModes(configResponse, enabledModes);
                sanitizeOptionNames(configResponse, enabledModes);
                callback.onSuccess(configResponse, new ArrayList<>(enabledModes));
            }

            @Override
            public void onFailure(CFErrorResponse errorResponse) {
                sendEventWithError(UserEvents.cfevent_payment_initiation_error, errorResponse);
                callback.onFailure(errorResponse);
            }
        };

        configRepo.setPaymentModes(PaymentModeSets.toRequestModes(enabledModes));
        configRepo.getConfigData(cfDropCheckoutPayment, listener);
    }

    // ---------- Internal Filtering Logic ----------

    public final void removeEmptyPaymentModes(ConfigResponse configResponse, LinkedHashSet<CFPaymentModes> enabledPaymentModes) {
        // Removes each of the seven checked modes from the set when it is enabled but the response
        // lists no options for it. For example, enabled {UPI, NB, CARD} with an empty net banking
        // list becomes {UPI, CARD}. The option lists of enabled modes are dereferenced, so they
        // must not be null; modes that are not enabled are never looked at.
        PaymentModes paymentModes = configResponse.getPaymentModes();
        if (enabledPaymentModes.contains(CFPaymentModes.CARD) && paymentModes.getCard().isEmpty()) {
            enabledPaymentModes.remove(CFPaymentModes.CARD);
        }
        if (enabledPaymentModes.contains(CFPaymentModes.NB) && paymentModes.getNetBanking().isEmpty()) {
            enabledPaymentModes.remove(CFPaymentModes.NB);
        }
        if (enabledPaymentModes.contains(CFPaymentModes.WALLET) && paymentModes.getWallet().isEmpty()) {
            enabledPaymentModes.remove(CFPaymentModes.WALLET);
        }
        if (enabledPaymentModes.contains(CFPaymentModes.PAY_LATER) && paymentModes.getPayLater().isEmpty()) {
            enabledPaymentModes.remove(CFPaymentModes.PAY_LATER);
        }
        if (enabledPaymentModes.contains(CFPaymentModes.UPI) && paymentModes.getUpi().isEmpty()) {
            enabledPaymentModes.remove(CFPaymentModes.UPI);
        }
        if (enabledPaymentModes.contains(CFPaymentModes.EMI) && paymentModes.getEMI().isEmpty()) {
            enabledPaymentModes.remove(CFPaymentModes.EMI);
        }
        if (enabledPaymentModes.contains(CFPaymentModes.PAYPAL) && paymentModes.getPaypal().isEmpty()) {
            enabledPaymentModes.remove(CFPaymentModes.PAYPAL);
        }
    }

    /**
     * A null error still sends the event, just with an empty property map.
     */
    public final void sendEventWithError(UserEvents event, CFErrorResponse errorResponse) {
        HashMap<String, String> map = new HashMap<>();
        if (errorResponse != null) {
            map.put("error_code", errorResponse.getCode());
            map.put("error_message", errorResponse.getMessage());
        }
        AnalyticsUtil.addEvent(event, map);
    }

    /**
     * Only net banking and pay later names are rewritten, and only when that mode survived
     * pruning; every other mode keeps its display names.
     */
    public void sanitizeOptionNames(ConfigResponse configResponse, Set<CFPaymentModes> enabledPaymentModes) {
        if (enabledPaymentModes.contains(CFPaymentModes.NB)) {
            sanitizeNetBankingNames(configResponse);
        }
        if (enabledPaymentModes.contains(CFPaymentModes.PAY_LATER)) {
            sanitizePayLaterNames(configResponse);
        }
    }

    public final void sanitizePayLaterNames(ConfigResponse configResponse) {
        List<PaymentOption> payLaterOptions = configResponse.getPaymentModes().getPayLater();
        // Removals go to a copy while the original list is iterated, which avoids a
        // ConcurrentModificationException. The copy then replaces the list contents in place, so
        // configResponse sees the result.
        List<PaymentOption> tempOptions = new ArrayList<>(payLaterOptions);
        for (PaymentOption paymentOption : payLaterOptions) {
            // Options with this nick are dropped entirely rather than renamed.
            if (paymentOption.getNick().equals("epaylater")) {
                tempOptions.remove(paymentOption);
                continue;
            }
            // Display names are split on single spaces, and a trailing word "paylater" in any case
            // is removed, so "Foo PayLater" becomes "Foo". The len > 1 check keeps a one-word name
            // such as "PayLater" from becoming empty.
            String[] splitStr = paymentOption.getDisplay().split(" ");
            int len = splitStr.length;
            if (len > 1 && splitStr[len - 1].equalsIgnoreCase("paylater")) {
                StringBuilder sanitizedTxt = new StringBuilder();
                for (int i = 0; i < len - 1; i++) {
                    if (i != 0) sanitizedTxt.append(" ");
                    sanitizedTxt.append(splitStr[i]);
                }
                paymentOption.setSanitizedName(sanitizedTxt.toString());
                continue;
            }
            // The two-word suffix is handled the same way: "Foo Bar Pay Later" becomes "Foo Bar",
            // and len > 2 again keeps at least one word.
            if (len > 2 && splitStr[len - 2].equalsIgnoreCase("pay") && splitStr[len - 1].equalsIgnoreCase("later")) {
                StringBuilder sanitizedTxt = new StringBuilder();
                for (int i = 0; i < len - 2; i++) {
                    if (i != 0) sanitizedTxt.append(" ");
                    sanitizedTxt.append(splitStr[i]);
                }
                paymentOption.setSanitizedName(sanitizedTxt.toString());
                continue;
            }
            // Names that match neither suffix keep their display text as the sanitized name.
            paymentOption.setSanitizedName(paymentOption.getDisplay());
        }
        payLaterOptions.clear();
        payLaterOptions.addAll(tempOptions);
    }

    public final void sanitizeNetBankingNames(ConfigResponse configResponse) {
        List<PaymentOption> netBankingOptions = configResponse.getPaymentModes().getNetBanking();
        // Banks whose nick is in BankNameMap take their mapped name and move to a preferred list,
        // which keeps the original response order; all other options stay in tempOptions.
        List<PaymentOption> tempOptions = new ArrayList<>(netBankingOptions);
        Map<String, String> BanksWithNames = BankNameMap.BanksWithNames;
        List<PaymentOption> preferredOptions = new ArrayList<>();
        for (PaymentOption paymentOption : netBankingOptions) {
            if (BanksWithNames.containsKey(paymentOption.getNick())) {
                paymentOption.setSanitizedName(BanksWithNames.get(paymentOption.getNick()));
                preferredOptions.add(paymentOption);
                tempOptions.remove(paymentOption);
                continue;
            }
            String[] splitStr = paymentOption.getDisplay().split(" ");
            // A single word, or a name whose last word is not "bank" in any case, is kept as
            // shown. Otherwise the last word is dropped, so "Foo Bar Bank" becomes "Foo Bar".
            if (splitStr.length == 1 || !splitStr[splitStr.length - 1].equalsIgnoreCase("bank")) {
                paymentOption.setSanitizedName(paymentOption.getDisplay());
                continue;
            }
            StringBuilder sanitizedTxt = new StringBuilder();
            for (int i = 0; i < splitStr.length - 1; i++) {
                if (i != 0) sanitizedTxt.append(" ");
                sanitizedTxt.append(splitStr[i]);
            }
            paymentOption.setSanitizedName(sanitizedTxt.toString());
        }
        // Only the non-preferred options are sorted, by sanitized name in case-sensitive String
        // order. The final list holds the preferred banks first and then these, written back into
        // the response list.
        Collections.sort(tempOptions, (paymentOption, t1) -> paymentOption.getSanitizedName().compareTo(t1.getSanitizedName()));
        preferredOptions.addAll(tempOptions);
        netBankingOptions.clear();
        netBankingOptions.addAll(preferredOptions);
    }

    /**
     * Returns the same SdkInstance payment whose enabled modes fetchConfig reads.
     */
    public CFDropCheckoutPayment getCurrentPayment() {
        return SdkInstance.getInstance().getCheckoutPayment();
    }
}
