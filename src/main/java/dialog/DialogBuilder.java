/*
 * Collects dialog settings in public fields through chained setters, most with a short alias, then
 * builds an AlertDialog from them in show(). PROGRESS gets a spinner-and-text view and no buttons.
 * Every other type gets a title, a message, an icon and an OK button, and STANDARD and IOS also
 * get a Cancel button. Handing over a callback shows the dialog at once, so every other setting
 * must come first. The built dialog is kept so that dismiss() can close it later.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import callback.DialogCallback;

import com.renterio.R;

/**
 * Builds and shows the app's dialogs. Setters chain; the dialog appears on show(), or when a
 * callback is handed over, since every screen hands its callback over last.
 */
public class DialogBuilder {

    public Context context;
    public DialogType type = DialogType.ALERT;
    public String title;
    public String message;
    public int iconRes = 0;
    public Drawable icon;
    public int color = 0;
    public boolean cancelable = true;
    public String positiveText;
    public String negativeText;
    /**
     * Starts as a plain DialogCallback, so the listeners in show() have a callback to call even
     * when none was handed over.
     */
    public DialogCallback callback = new DialogCallback();
    /**
     * Null until show() runs. Each show() replaces it, so after two shows dismiss() reaches only
     * the second dialog.
     */
    public AlertDialog dialog;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public static DialogBuilder create(Context context) {
        return new DialogBuilder(context);
    }

    public static DialogBuilder with(Context context) {
        return new DialogBuilder(context);
    }

    public DialogBuilder setType(DialogType type) {
        this.type = type;
        return this;
    }

    public DialogBuilder type(DialogType type) {
        return setType(type);
    }

    public DialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogBuilder title(String title) {
        return setTitle(title);
    }

    public DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public DialogBuilder message(String message) {
        return setMessage(message);
    }

    public DialogBuilder setIcon(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public DialogBuilder icon(int iconRes) {
        return setIcon(iconRes);
    }

    public DialogBuilder icon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    public DialogBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogBuilder cancelable(boolean cancelable) {
        return setCancelable(cancelable);
    }

    public DialogBuilder positiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public DialogBuilder negativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    /**
     * This does not just store the callback. Like callback and showWithCallback, it shows the
     * dialog straight away.
     */
    public DialogBuilder setCallback(DialogCallback callback) {
        return show(callback);
    }

    public DialogBuilder callback(DialogCallback callback) {
        return show(callback);
    }

    public DialogBuilder showWithCallback(DialogCallback callback) {
        return show(callback);
    }

    public DialogBuilder show(DialogCallback callback) {
        this.callback = callback;
        return show();
    }

    public DialogBuilder show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(cancelable);
        // The progress view reads only message and color. The title, icon and button texts are
        // ignored.
        if (type == DialogType.PROGRESS) {
            LinearLayout layout = new LinearLayout(context);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setPadding(48, 48, 48, 48);
            ProgressBar progressBar = new ProgressBar(context);
            // A color of 0 means none was set, so the spinner keeps its default tint.
            if (color != 0) {
                progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
            }
            TextView text = new TextView(context);
            text.setPadding(48, 0, 0, 0);
            text.setText(message != null ? message : context.getString(R.string.please_wait));
            layout.addView(progressBar);
            layout.addView(text);
            builder.setView(layout);
        } else {
            builder.setTitle(title).setMessage(message);
            // A Drawable icon wins over a resource id, and a resource id wins over the SUCCESS or
            // FAILED default. ALERT, STANDARD and IOS dialogs with no icon set show none.
            if (icon != null) {
                builder.setIcon(icon);
            } else if (iconRes != 0) {
                builder.setIcon(iconRes);
            } else if (type == DialogType.SUCCESS) {
                builder.setIcon(R.drawable.ic_dialog_success);
            } else if (type == DialogType.FAILED) {
                builder.setIcon(R.drawable.ic_dialog_failed);
            }
            builder.setPositiveButton(positiveText != null ? positiveText : context.getString(R.string.ok),
                    (d, which) -> callback.onPositive((Dialog) d));
            if (type == DialogType.STANDARD || type == DialogType.IOS) {
                builder.setNegativeButton(negativeText != null ? negativeText : context.getString(R.string.cancel),
                        (d, which) -> callback.onNegative((Dialog) d));
            }
        }
        dialog = builder.create();
        // onShow also fires for progress dialogs.
        dialog.setOnShowListener(d -> callback.onShow((Dialog) d));
        dialog.show();
        return this;
    }

    public void dismiss() {
        // Does nothing before show() or once the dialog is no longer showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
