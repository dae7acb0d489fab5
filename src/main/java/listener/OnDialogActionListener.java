package listener;

import com.renterio.model.RechargeBean;

import helper.AlertDialogHelper;

import java.util.Map;

/**
 * Receives the outcome of a recharge or bill payment: RequestSender hands the result to
 * onRechargeResponse and onRechargeResult, and TransactionPinActivity, once it has sent a payment
 * and shown its result, asks the form that opened it to refresh through onEvent (mobile),
 * onRefresh (DTH) or onRechargeComplete (bills). Each screen implements the names it handles; the
 * others do nothing.
 */
public interface OnDialogActionListener {

    /**
     * These defaults do nothing, so a screen without an override ignores that outcome without any
     * error.
     */
    default void onRechargeResponse(String type, String message, RechargeBean bean) {
    }

    /**
     * RequestSender calls both of these, so a screen overrides whichever one it wants the result
     * through.
     */
    default void onRechargeResult(String type, String message, RechargeBean bean) {
    }

    default void onEvent(AlertDialogHelper helper, String type, String message, Map<String, String> params) {
    }

    default void onRefresh(AlertDialogHelper helper, String type, String message, Map<String, String> params) {
    }

    default void onRechargeComplete(AlertDialogHelper helper, String type, String message, Map<String, String> params) {
    }
}
