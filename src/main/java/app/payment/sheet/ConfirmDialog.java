package app.payment.sheet;

import android.content.Context;
import android.graphics.Color;

import androidx.appcompat.app.AlertDialog;

import com.cashfree.pg.core.api.CFTheme;

/**
 * Asks whether to leave the payment; Yes runs the given action, No only closes the dialog.
 */
public class ConfirmDialog extends AlertDialog {

    public ConfirmDialog(Context context, CFTheme theme, Runnable onConfirm) {
        super(context);
        setTitle("Exit payment");
        setMessage("Are you sure you want to exit payment?");
        // The action runs on Yes.
        setButton(BUTTON_POSITIVE, "Yes", (dialog, which) -> onConfirm.run());
        setButton(BUTTON_NEGATIVE, "No", (dialog, which) -> dismiss());
        // Buttons exist only once shown, so the theme colour is applied then.
        setOnShowListener(dialog -> {
            // parseColor throws on a theme colour it cannot read, so the navigation bar colour
            // must be a string such as "#6200EE".
            int color = Color.parseColor(theme.getNavigationBarBackgroundColor());
            getButton(BUTTON_POSITIVE).setTextColor(color);
            getButton(BUTTON_NEGATIVE).setTextColor(color);
        });
    }
}
