/*
 * Bottom-sheet dialog that lists payment methods with radio buttons and hands the chosen one to a
 * listener. onCreate inflates the layout and finds the views. It then wires a PaymentModeAdapter
 * whose selection callback stores a PaymentInitiationData in the pay button's tag and enables the
 * button, and finally styles the views and sets click handlers. Pressing pay passes that tag to
 * the PaymentSelectionListener and dismisses the sheet. The adapter keeps the selected position
 * and the holders it has bound so that a click can uncheck other rows, and each
 * PaymentModeViewHolder renders one entry with a masked phone or VPA, a mode label and an icon.
 */
package app.payment.sheet;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import androidx.core.graphics.drawable.DrawableCompat;
import models.PaymentMethodList;
import models.PaymentMethodList.PaymentMethodEntry;
import androidx.core.content.res.ResourcesCompat;
import resources.DrawableIds;
import resources.LayoutIds;
import resources.StringIds;
import resources.ViewIds;
import persistence.SdkInstance;
import ui.ButtonStyler;
import v4.PhoneValidator;
import androidx.core.widget.CompoundButtonCompat;

public class PaymentModeSheet extends BottomSheetDialog {

    /**
     * The adapter reads this object's getMethods() list once, when it is built in onCreate.
     */
    public final PaymentMethodList options;
    public final OrderDetails orderDetails;
    public final CFTheme theme;
    /**
     * These view fields stay null until onCreate finds them, so setTheme and setListeners must run
     * after that lookup.
     */
    public RecyclerView recyclerView;
    public TextView closeButton;
    public TextView headerText;
    public TextView footerText;
    public MaterialButton payButton;
    public final PaymentSelectionListener listener;

    public interface PaymentSelectionListener {
        void onPaymentSelected(PaymentInitiationData paymentInfo);
    }

    public PaymentModeSheet(Context context,
                            PaymentMethodList options,
                            OrderDetails orderDetails,
                            CFTheme theme,
                            PaymentSelectionListener paymentSelectionListener) {
        // No views exist yet; they are created only when onCreate calls setContentView.
        super(context, R.style.CFBottomSheetDialog);

        this.options = options;
        this.orderDetails = orderDetails;
        this.theme = theme;
        this.listener = paymentSelectionListener;
    }

    private void setListeners() {
        closeButton.setOnClickListener(view -> dismiss());
        payButton.setOnClickListener(view -> {
            // The adapter's selection callback sets this tag just before it enables the button,
            // and the button starts disabled, so a press always carries a selection.
            listener.onPaymentSelected((PaymentInitiationData) payButton.getTag());
            dismiss();
        });
    }

    private void setTheme() {
        ButtonStyler.applyTheme(payButton, orderDetails, theme);
        // Color.parseColor throws IllegalArgumentException if the theme string is not a colour it
        // can parse.
        int buttonColorValid = Color.parseColor(theme.getPrimaryTextColor());
        int buttonColorInvalid = Color.GRAY;
        int[] colors = new int[]{buttonColorValid, buttonColorInvalid};

        // A ColorStateList uses the first state set that matches. Enabled views get the theme
        // colour and disabled ones gray, and the negated id means "not enabled".
        int[] states = new int[]{
                android.R.attr.state_enabled, // Enabled
                -android.R.attr.state_enabled, // Disabled
        };

        ColorStateList colorStateList = new ColorStateList(
                new int[][]{{states[0]}, {states[1]}},
                colors
        );
        // The close text uses the navigation bar background colour rather than the primary text
        // colour.
        int buttonTextColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
        int[] textColors = new int[]{buttonTextColor, buttonColorInvalid};
        ColorStateList buttonTextColorList = new ColorStateList(new int[][]{{states[0]}, {states[1]}}, textColors);

        closeButton.setTextColor(buttonTextColorList);
        headerText.setTextColor(colorStateList);
        footerText.setTextColor(colorStateList);

        Drawable dividerDrawable = ResourcesCompat.getDrawable(
                this.getContext().getResources(),
                DrawableIds.divider,
                this.getContext().getTheme());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                this.getContext(), LinearLayoutManager.VERTICAL);
        // If the drawable is missing, the decoration keeps its default divider.
        if (dividerDrawable != null)
            itemDecoration.setDrawable(dividerDrawable);

        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SdkInstance.getInstance().setActive(true);
        setContentView(LayoutIds.paymentModeSheet);

        recyclerView = findViewById(ViewIds.recyclerView);
        closeButton = findViewById(ViewIds.closeButton);
        payButton = findViewById(ViewIds.payButton);
        headerText = findViewById(ViewIds.headerText);
        footerText = findViewById(ViewIds.footerText);

        // The button stays disabled until the adapter reports a selection. The auto-select below
        // does this on the first bind of row 0, so with an empty list the button never becomes
        // enabled.
        payButton.setEnabled(false);
        PaymentModeAdapter paymentModeAdapter = new PaymentModeAdapter(
                theme,
                options,
                data -> {
                    payButton.setTag(data);
                    payButton.setEnabled(true);
                });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        recyclerView.setAdapter(paymentModeAdapter);

        // This is set after setAdapter but before any row is bound, because rows are bound in the
        // RecyclerView's layout pass.
        paymentModeAdapter.enableAutoSelect();
        // This must follow the findViewById calls above, since it styles those views.
        setTheme();
        setListeners();
    }



    /**
     * Binds the options to rows and tracks a single selection through selectedPosition, with
     * boundHolders letting a click uncheck the other rows.
     */
    public static class PaymentModeAdapter extends RecyclerView.Adapter<PaymentModeViewHolder> {

        /**
         * Holds each holder that has been bound; as a HashSet it keeps one entry per holder
         * however often that holder is rebound.
         */
        public final HashSet<Deselectable> boundHolders = new HashSet<>();
        public final CFTheme theme;
        public final List<PaymentMethodEntry> options;
        public final ItemSelectionListener listener;
        /**
         * One-shot flag, cleared on the first bind of position 0.
         */
        public boolean autoSelect = false;
        /**
         * -1 means nothing is selected, so no row is checked until a click or the auto-select sets
         * a position.
         */
        public int selectedPosition = -1;

        public interface ItemSelectionListener {
            void onItemSelected(PaymentInitiationData paymentInfo);
        }

        public PaymentModeAdapter(CFTheme theme, PaymentMethodList options, ItemSelectionListener itemSelectionListener) {
            this.theme = theme;
            // Read once here; getItemCount and each bind index into this list.
            this.options = options.getMethods();
            this.listener = itemSelectionListener;
        }

        /**
         * Builds a new PaymentInitiationData on each call, copying the mode, name, code, phone and
         * id from the entry.
         */
        public final PaymentInitiationData toPaymentInitiationData(PaymentMethodEntry paymentMethodEntry) {
            PaymentInitiationData data = new PaymentInitiationData(paymentMethodEntry.getPaymentMode());
            data.setName(paymentMethodEntry.getName());
            data.setCode(paymentMethodEntry.getCode());
            data.setPhoneNo(paymentMethodEntry.getPhoneNo());
            data.setId(paymentMethodEntry.getId());

            return data;
        }

        @Override
        public PaymentModeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the row is attached later by the RecyclerView.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.paymentModeItem, null);
            return new PaymentModeViewHolder(itemView, theme);
        }

        /**
         * Hook for binding items to viewHolder
         *
         * @param paymentModeViewHolder viewholder of the item
         * @param position              position in the recycler view
         */
        public void bindItem(PaymentModeViewHolder paymentModeViewHolder, int position) {
            paymentModeViewHolder.bind(
                    options.get(position)
            );

            // Runs on the first bind of position 0 only, so a rebind after scrolling keeps the row
            // the user picked.
            if (autoSelect && position == 0) {
                autoSelect = false;
                selectedPosition = position;
                paymentModeViewHolder.selectRadio();
                listener.onItemSelected(toPaymentInitiationData(options.get(position)));
            }
            // A recycled holder may still show the check of the row it held before.
            paymentModeViewHolder.radioButton.setChecked(position == selectedPosition);

            // The click lambda captures this bind's position. Each rebind replaces it, so a
            // recycled holder reports the row it currently shows.
            paymentModeViewHolder.getContainer().setOnClickListener(view -> {
                selectedPosition = position;
                paymentModeViewHolder.selectRadio();
                // Unchecks the other holders in boundHolders. Rows that are not bound now take
                // their checked state from selectedPosition at their next bind.
                deselectOthers(paymentModeViewHolder);
                listener.onItemSelected(toPaymentInitiationData(options.get(position)));
            });
            boundHolders.add(paymentModeViewHolder);
        }

        /**
         * Hook for unbinding the item from viewHolder
         *
         * @param paymentModeViewHolder view holder to unbind
         */
        public void unbindItem(PaymentModeViewHolder paymentModeViewHolder) {
            paymentModeViewHolder.release();
            super.onViewRecycled(paymentModeViewHolder);
        }

        /**
         * If set, the adapter auto-selects the first item in the list
         */
        public void enableAutoSelect() {
            autoSelect = true;
        }

        public final void deselectOthers(Deselectable x) {
            // Identity comparison skips only the clicked holder; for example, with three holders
            // bound and one clicked, the other two get deselect().
            for (Deselectable view : boundHolders) {
                if (view != x)
                    view.deselect();
            }
        }

        @Override
        public void onBindViewHolder(PaymentModeViewHolder holder, int position) {
            bindItem(holder, position);
        }

        @Override
        public void onViewRecycled(PaymentModeViewHolder holder) {
            unbindItem(holder);
        }

        @Override
        public int getItemCount() {
            return options.size();
        }
    }

    /**
     * Holds one row's views. They are themed once in the constructor because those colours do not
     * depend on the entry bound later.
     */
    public static class PaymentModeViewHolder extends RecyclerView.ViewHolder implements Deselectable {
        public final RelativeLayout container;
        public final CFNetworkImageView logo;
        public final TextView titleText;
        public final TextView detailText;
        public final TextView labelText;
        public final AppCompatRadioButton radioButton;
        public final CFTheme theme;
        /**
         * bind sets this to false and release sets it back to true.
         */
        public boolean isBinding = true;

        public RelativeLayout getContainer() {
            return container;
        }


        public PaymentModeViewHolder(View itemView, CFTheme theme) {
            super(itemView);

            container = itemView.findViewById(ViewIds.container);
            logo = itemView.findViewById(ViewIds.logo);
            titleText = itemView.findViewById(ViewIds.title);
            detailText = itemView.findViewById(ViewIds.detail);
            labelText = itemView.findViewById(ViewIds.label);
            radioButton = itemView.findViewById(ViewIds.radioButton);
            this.theme = theme;

            applyTheme();
        }

        public final String maskPhone(String phoneNo) {
            // Numbers of at least 10 characters are masked. Example: "9876543210" becomes
            // "98XXXXX210"; a shorter one is shown as it is.
            if (phoneNo.length() < 10)
                return phoneNo;
            // Characters after the tenth are dropped, so a 12-character number still shows only
            // ten characters.
            return phoneNo.substring(0, 2) + "XXXXX" + phoneNo.substring(7, 10);
        }

        public final String maskVpa(String vpa) {
            // split drops trailing empty parts: "abc@" gives one part and the '@' is not restored,
            // and a string made only of '@' gives none.
            String[] vpaParts = vpa.split("@");
            if (vpaParts.length == 0)
                return vpa;

            String modifiedVpa = "";
            // A local part over 11 characters keeps four characters at each end, so
            // "abcdefghijkl@bank" becomes "abcd...ijkl@bank".
            if (vpaParts[0].length() > 11) {
                modifiedVpa = vpaParts[0].substring(0, 4) + "..." + vpaParts[0].substring(vpaParts[0].length() - 4);
            } else {
                modifiedVpa += vpaParts[0];
            }

            if (vpaParts.length > 1) {
                // Only the text between the first and second '@' is kept as the domain.
                modifiedVpa += "@" + vpaParts[1];
            }
            return modifiedVpa;
        }

        public final int iconRes(PaymentMode paymentMode) {
            // UPI_INTENT and any mode not listed here share the UPI icon through the default
            // branch.
            switch (paymentMode) {
                case WALLET:
                    return R.drawable.cf_ic_wallet;
                case PAY_LATER:
                    return R.drawable.cf_ic_pay_later;
                case NET_BANKING:
                    return R.drawable.cf_ic_bank_placeholder;
                case UPI_COLLECT:
                default:
                    return R.drawable.cf_ic_upi;
            }
        }

        public final Drawable tintedIcon(int iconRes) {
            Drawable drawable = ResourcesCompat.getDrawable(itemView.getResources(), iconRes, null);
            // The icon is tinted with the navigation bar background colour. A missing drawable is
            // returned as null, without a tint.
            int textColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
            if (drawable != null) {
                DrawableCompat.setTintList(drawable, ColorStateList.valueOf(textColor));
            }
            return drawable;
        }

        public final String labelFor(PaymentMode paymentMode) {
            // Modes not listed fall out of the switch to the same uppercased UPI label that the
            // UPI cases return.
            switch (paymentMode) {
                case UPI_COLLECT:
                case UPI_INTENT:
                    return itemView.getResources().getString(StringIds.upi).toUpperCase(Locale.ROOT);
                case WALLET:
                    return itemView.getResources().getString(StringIds.wallet);
                case PAY_LATER:
                    return itemView.getResources().getString(StringIds.payLater);
                case NET_BANKING:
                    return itemView.getResources().getString(StringIds.netBanking);
            }

            return itemView.getResources().getString(StringIds.upi).toUpperCase(Locale.ROOT);
        }

        public void bind(PaymentMethodEntry paymentMethodEntry) {
            isBinding = false;

            // A phone number takes priority. Without one, only UPI_COLLECT shows a detail line,
            // the masked VPA taken from the entry's id, and other modes hide the line.
            if (!PhoneValidator.isEmpty(paymentMethodEntry.getPhoneNo())) {
                detailText.setText(maskPhone(paymentMethodEntry.getPhoneNo()));
                detailText.setVisibility(View.VISIBLE);
            } else if (paymentMethodEntry.getPaymentMode() == PaymentMode.UPI_COLLECT) {
                detailText.setText(maskVpa(paymentMethodEntry.getId()));
                detailText.setVisibility(View.VISIBLE);
            } else {
                detailText.setVisibility(View.GONE);
            }

            // For UPI_COLLECT the mode label becomes the title and the side label is hidden. Other
            // modes show the entry name as the title, with the mode label beside it.
            if (paymentMethodEntry.getPaymentMode() == PaymentMode.UPI_COLLECT) {
                labelText.setVisibility(View.GONE);
                titleText.setText(labelFor(paymentMethodEntry.getPaymentMode()));
            } else {
                labelText.setVisibility(View.VISIBLE);
                labelText.setText(labelFor(paymentMethodEntry.getPaymentMode()));
                titleText.setText(paymentMethodEntry.getName());
            }

            // UPI_INTENT rows use an embedded base64 icon instead of a URL, and the return keeps
            // loadUrl from replacing it.
            if (paymentMethodEntry.getPaymentMode() == PaymentMode.UPI_INTENT) {
                if (paymentMethodEntry.getBase64Icon() != null) {
                    final byte[] decodedString = Base64.decode(paymentMethodEntry.getBase64Icon(), Base64.NO_WRAP);
                    final Bitmap decodedBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    logo.setImageBitmap(decodedBitmap);
                }
                return;
            }
            // Other modes load the entry's image URL, with the tinted mode icon passed as the
            // second argument.
            logo.loadUrl(paymentMethodEntry.getImageUrl(), tintedIcon(iconRes(paymentMethodEntry.getPaymentMode())));
        }

        public void release() {
            isBinding = true;
        }

        public void selectRadio() {
            radioButton.setChecked(true);
        }

        public final void applyTheme() {
            // A checked radio takes the navigation bar background colour and an unchecked one
            // gray, while the text uses the primary text colour in every state.
            int buttonTextColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
            int disabledTextColor = Color.GRAY;
            int textColor = Color.parseColor(theme.getPrimaryTextColor());
            int[] textColors = new int[]{buttonTextColor, disabledTextColor};
            int[] states = new int[]{android.R.attr.state_checked, -android.R.attr.state_checked};

            titleText.setTextColor(textColor);
            detailText.setTextColor(textColor);
            labelText.setTextColor(textColor);

            CompoundButtonCompat.setButtonTintList(radioButton, new ColorStateList(new int[][]{{states[0]}, {states[1]}}, textColors));
        }

        @Override
        public void deselect() {
            radioButton.setChecked(false);
        }
    }

    /**
     * Lets the adapter uncheck its holders without depending on the holder class.
     */
    public interface Deselectable {
        void deselect();
    }
}
