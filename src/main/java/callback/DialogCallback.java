package callback;

import android.app.Dialog;

/**
 * Receives the buttons of a DialogBuilder dialog. Screens override the name they use for the
 * positive or negative button; the default onPositive and onNegative hand on to those names.
 */
public class DialogCallback {

    public void onShow(Dialog dialog) {
    }

    /**
     * All eight hooks are called in this order, so a screen that overrides several gets each one
     * on a single tap. Overriding onPositive itself skips them all.
     */
    public void onPositive(Dialog dialog) {
        onConfirm(dialog);
        onOk(dialog);
        onClose(dialog);
        onClick(dialog);
        onPositiveClick(dialog);
        onPositiveClicked(dialog);
        onDismiss(dialog);
        onDismissed(dialog);
    }

    /**
     * onCancel runs before onNegativeClicked.
     */
    public void onNegative(Dialog dialog) {
        onCancel(dialog);
        onNegativeClicked(dialog);
    }

    public void onConfirm(Dialog dialog) {
    }

    public void onOk(Dialog dialog) {
    }

    public void onClose(Dialog dialog) {
    }

    public void onClick(Dialog dialog) {
    }

    public void onPositiveClick(Dialog dialog) {
    }

    public void onDismiss(Dialog dialog) {
    }

    public void onDismissed(Dialog dialog) {
    }

    public void onCancel(Dialog dialog) {
    }

    public void onNegativeClicked(Dialog dialog) {
    }

    public void onPositiveClicked(Dialog dialog) {
    }
}
