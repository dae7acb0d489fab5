package listener;

import com.renterio.model.RechargeBean;

import helper.AlertDialogHelper;

/**
 * Lets one screen hand an action to another through the stores in ApiConstants. Each screen
 * implements the name it handles; the others do nothing.
 */
public interface EventListener {

    /**
     * Every method does nothing by default, so a screen overrides only the name it handles and
     * other calls pass silently.
     */
    default void onEvent(AlertDialogHelper helper, RechargeBean bean, String action, String param1, String param2) {
    }

    default void onHomeAction(AlertDialogHelper helper, RechargeBean bean, String action, String param1, String param2) {
    }

    default void onOperatorSelected(AlertDialogHelper helper, RechargeBean bean, String code, String name, String icon) {
    }

    default void onBillDetailsReceived(AlertDialogHelper helper, RechargeBean bean, String action, String param1, String param2) {
    }

    default void onSessionUpdated(AlertDialogHelper helper, RechargeBean bean, String action, String param1, String param2) {
    }
}
