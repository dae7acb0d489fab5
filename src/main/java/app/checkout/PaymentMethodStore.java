/*
 * Keeps saved payment methods for each SDK environment and prepares them for display.
 * resolveAndDeliver loads the saved list on the executor and drops entries whose mode is not
 * enabled. It then fills in names and icons from the current config options or the given UPI apps,
 * dropping any entry with no match. saveMethod appends a method to the stored list after a
 * successful transaction, when the request asked for that.
 */
package app.checkout;

import utils.ImageUrlResolver;
import utils.BankLogoResolver;
import utils.PayLaterIcons;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentModes;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.core.hidden.utils.CFPaymentModes;

import java.util.List;
import java.util.concurrent.ExecutorService;

import models.PaymentMethodList;

import persistence.SdkInstance;

public class PaymentMethodStore {
    /**
     * Runs the load, filter and deliver work of resolveAndDeliver.
     */
    public final ExecutorService executor;

    public PaymentMethodStore(ExecutorService executor) {
        this.executor = executor;
    }

    public interface PaymentMethodsCallback {
        void onMethodsReady(
            PaymentMethodList methodList,
            OrderDetails orderDetails,
            List<CFUPIApp> upiApps
        );
    }

    public void resolveAndDeliver(List<CFPaymentModes> enabledPaymentModes,
                                  PaymentModes paymentModes,
                                  OrderDetails orderDetails,
                                  List<CFUPIApp> upiApps,
                                  PaymentMethodsCallback callback,
                                  CFSession.Environment env) {

        // The callback is invoked on the executor thread, not on the caller's thread; orderDetails
        // and upiApps are handed back unchanged alongside the filtered list.
        executor.execute(() -> {
            PaymentMethodList methodList = SdkInstance.getInstance().getSavedMethods(env);
            PaymentMethodList filtered = filterMethods(methodList, enabledPaymentModes, paymentModes, upiApps);
            callback.onMethodsReady(filtered, orderDetails, upiApps);
        });
    }

    /**
     * Builds a new list from the entries that filterMethod keeps, in stored order. The stored list
     * itself is not pruned, but kept entries are the same objects and are edited by the enrich
     * methods.
     */
    public PaymentMethodList filterMethods(
        PaymentMethodList methodList,
        List<CFPaymentModes> enabledPaymentModes,
        PaymentModes validModes,
        List<CFUPIApp> upiApps) {

        PaymentMethodList result = new PaymentMethodList();
        for (PaymentMethodList.PaymentMethodEntry methodEntry : methodList.getMethods()) {
            PaymentMethodList.PaymentMethodEntry enriched = filterMethod(methodEntry, enabledPaymentModes, validModes, upiApps);
            if(enriched != null) {
                result.getMethods().add(enriched);
            }
        }
        return result;
    }

    public final PaymentMethodList.PaymentMethodEntry filterMethod(
        PaymentMethodList.PaymentMethodEntry entry,
        List<CFPaymentModes> enabledPaymentModes,
        PaymentModes validModes,
        List<CFUPIApp> upiApps) {

        // Modes with no mapping yield null here, which the enabled list does not match unless it
        // holds null, so those entries are dropped. A saved UPI_COLLECT entry, for example, maps
        // to UPI and is kept only if UPI is enabled.
        if(!enabledPaymentModes.contains(mapToCfPaymentMode(entry.getPaymentMode()))) {
            return null;
        }

        PaymentMethodList.PaymentMethodEntry enriched = enrichMethod(entry, validModes, upiApps);

        return enriched;
    }

    /**
     * Only UPI intent, net banking, wallet and pay later entries are matched here and can be
     * dropped; other modes such as CARD or QR_CODE pass through untouched.
     */
    public final PaymentMethodList.PaymentMethodEntry enrichMethod(PaymentMethodList.PaymentMethodEntry entry, PaymentModes validModes, List<CFUPIApp> upiApps) {
        PaymentMethodList.PaymentMethodEntry enrichedEntry = entry;
        switch (entry.getPaymentMode()) {
            case UPI_INTENT:
                enrichedEntry = enrichUpiMethod(entry, upiApps);
                break;
            case NET_BANKING:
                enrichedEntry = enrichNetBankingMethod(entry, validModes.getNetBanking());
                break;
            case WALLET:
                enrichedEntry = enrichWalletMethod(entry, validModes.getWallet());
                break;
            case PAY_LATER:
                enrichedEntry = enrichPayLaterMethod(entry, validModes.getPayLater());
                break;
            default:
                break;
        }
        return enrichedEntry;
    }

    /**
     * Takes the first option whose code equals the entry's and copies that option's icon and
     * sanitized name onto the entry; with no match the entry is left out of the result. If the
     * options went through sanitizePayLaterNames, saved entries for the options it removed find no
     * match.
     */
    public final PaymentMethodList.PaymentMethodEntry enrichPayLaterMethod(PaymentMethodList.PaymentMethodEntry entry,
                                                                      List<PaymentOption> payLaterModes) {
        for (PaymentOption payLaterMode : payLaterModes) {
            if(payLaterMode.getCode() == entry.getCode()) {
                entry.setImageUrl(PayLaterIcons.getIconUrl(payLaterMode.getNick()));
                entry.setName(payLaterMode.getSanitizedName());
                return entry;
            }
        }
        return null; // Not found in valid modes, filter out
    }

    /**
     * Matches the same way as pay later, but the name is the option's display text rather than its
     * sanitized name, and the logo is resolved by nick with a "32/" argument.
     */
    public final PaymentMethodList.PaymentMethodEntry enrichNetBankingMethod(PaymentMethodList.PaymentMethodEntry entry,
                                                                        List<PaymentOption> netBankingModes) {
        for (PaymentOption netBankingMode : netBankingModes) {
            if(netBankingMode.getCode() == entry.getCode()) {
                entry.setImageUrl(BankLogoResolver.getLogoUrl(netBankingMode.getNick(), "32/"));
                entry.setName(netBankingMode.getDisplay());
                return entry;
            }
        }
        return null; // Not found in valid modes, filter out
    }

    /**
     * Wallets match on code the same way and also take the display text; the icon comes from
     * ImageUrlResolver by nick.
     */
    public final PaymentMethodList.PaymentMethodEntry enrichWalletMethod(PaymentMethodList.PaymentMethodEntry entry,
                                                                    List<PaymentOption> walletModes) {
        for (PaymentOption walletMethod : walletModes) {
            if(walletMethod.getCode() == entry.getCode()) {
                entry.setImageUrl(ImageUrlResolver.getImageUrl(walletMethod.getNick()));
                entry.setName(walletMethod.getDisplay());
                return entry;
            }
        }
        return null; // Not found in valid modes, filter out
    }

    /**
     * UPI intent entries match when the app id equals the entry id, so a saved app that is not in
     * upiApps is dropped. A match only gains the app's base64 icon.
     */
    public final PaymentMethodList.PaymentMethodEntry enrichUpiMethod(PaymentMethodList.PaymentMethodEntry entry,
                                                                 List<CFUPIApp> upiApps) {
        for (CFUPIApp upiApp : upiApps) {
            if(upiApp.getAppId().equals(entry.getId())) {
                entry.setBase64Icon(upiApp.getBase64Icon());
                return entry;
            }
        }
        return null; // Not found in valid modes, filter out
    }

    /**
     * Maps a saved mode to the config mode that enables it; for example, EMI_CARD maps to CARD and
     * QR_CODE maps to UPI, and any other mode returns null.
     */
    public final CFPaymentModes mapToCfPaymentMode(PaymentMode mode) {
        switch (mode) {
            case NET_BANKING:
                return CFPaymentModes.NB;
            case WALLET:
                return CFPaymentModes.WALLET;
            case PAY_LATER:
                return CFPaymentModes.PAY_LATER;
            case UPI_INTENT:
            case UPI_COLLECT:
            case QR_CODE:
                return CFPaymentModes.UPI;
            case CARD:
            case EMI_CARD:
                return CFPaymentModes.CARD;
            default:
                return null;
        }
    }

    /**
     * Saves only when three things hold: the request opted in, the persisted transaction status is
     * SUCCESS, and the mode is one of the five listed. Card, EMI card and QR code payments are
     * never saved.
     */
    public void saveMethod(PaymentInitiationData request, CFSession.Environment env) {
        if(!request.isSaveMethod()) return;

        if (CFPersistence.getInstance().getStatus() != TxnState.SUCCESS) return;

        if(request.getPaymentMode() == PaymentMode.UPI_INTENT ||
            request.getPaymentMode() == PaymentMode.UPI_COLLECT ||
            request.getPaymentMode() == PaymentMode.NET_BANKING ||
            request.getPaymentMode() == PaymentMode.WALLET ||
            request.getPaymentMode() == PaymentMode.PAY_LATER) {

            PaymentMethodList.PaymentMethodEntry entry = new PaymentMethodList.PaymentMethodEntry();
            entry.setPaymentMode(request.getPaymentMode());
            entry.setImageUrl(request.getImageURL());
            entry.setCode(request.getCode());
            entry.setId(request.getId());
            entry.setPhoneNo(request.getPhoneNo());
            entry.setName(request.getName());

            // The stored list for this environment is read, extended and written back as a whole.
            PaymentMethodList methods = SdkInstance.getInstance().getSavedMethods(env);
            methods.addMethod(entry);
            SdkInstance.getInstance().storeSavedMethods(methods, env);
        }
    }


}
