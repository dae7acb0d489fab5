package dialog;

/**
 * The kinds of dialog DialogBuilder draws: a spinner, a one-button notice, a success or failure
 * result, and the two-button confirm dialogs (STANDARD and IOS differ only in name).
 */
public enum DialogType {
    /**
     * Only STANDARD and IOS get a negative button, and only PROGRESS draws a spinner.
     */
    PROGRESS, ALERT, SUCCESS, FAILED, STANDARD, IOS
}
