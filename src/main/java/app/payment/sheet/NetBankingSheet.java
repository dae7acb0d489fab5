/*
 * Shows a bottom sheet for choosing a net-banking bank from a searchable list and hands the chosen
 * bank to a NetBankingCallback. onCreate finds the views, themes them, builds a BankAdapter over
 * every payment option and wires the listeners. A row tap stores that bank as a BankItem in the
 * pay button's tag and enables the button. A search edit clears the selection, disables the button
 * and swaps in the filtered options. A pay click turns the tag into a NET_BANKING
 * PaymentInitiationData, passes it to the callback and dismisses the sheet.
 */
package app.payment.sheet;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.SheetIds;
import app.ui.LayoutIds;
import app.ui.ViewIds;
import app.upi.NetBankingMethodsView;

import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import ui.ButtonStyler;
import utils.BankLogoResolver;

public class NetBankingSheet extends BottomSheetDialog {

    /**
     * Receives the payment data when the pay button is clicked.
     */
    public final NetBankingMethodsView.NetBankingCallback listener;
    /**
     * The full, unfiltered option list; filterOptions always searches this list, never the
     * adapter's current subset.
     */
    public final List<PaymentOption> paymentOptions;
    public final CFTheme theme;
    public final OrderDetails orderDetails;

    public TextInputLayout inputLayout;
    public TextInputEditText searchInput;
    public RecyclerView bankList;
    /**
     * Created in setUI; the search watcher dereferences it, so setUI must run before any text
     * change can reach the watcher.
     */
    public BankAdapter bankAdapter;
    /**
     * Carries the selected bank as a NetBankingMethodsView.BankItem in its view tag; enabled only
     * after a row is chosen.
     */
    public MaterialButton payButton;

    public interface Deselectable {
        void deselect();
    }

    public NetBankingSheet(@NonNull Context context,
                               List<PaymentOption> paymentOptions,
                               OrderDetails orderDetails,
                               CFTheme theme,
                               NetBankingMethodsView.NetBankingCallback listener) {
        // Uses the library's CFBottomSheetDialog style; the other constructor arguments are only
        // stored here and are read in onCreate.
        super(context, R.style.CFBottomSheetDialog);
        this.paymentOptions = paymentOptions;
        this.listener = listener;
        this.orderDetails = orderDetails;
        this.theme = theme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.netBankingSheet);

        // These lookups must come before ButtonStyler, setTheme, setUI and setListeners, all of
        // which dereference these fields.
        inputLayout = findViewById(ViewIds.searchInputLayout);
        searchInput = findViewById(ViewIds.searchInput);
        bankList = findViewById(ViewIds.bankList);
        payButton = findViewById(ViewIds.payButton);

        ButtonStyler.applyTheme(payButton, orderDetails, theme);

        setTheme();
        setUI();
        setListeners();
    }

    private void setListeners() {
        // Clicks only arrive while the button is enabled, and it is enabled only by the adapter
        // callback after that callback sets the tag, so the cast reads a BankItem.
        payButton.setOnClickListener(view -> {
            NetBankingMethodsView.BankItem bankTag = (NetBankingMethodsView.BankItem) view.getTag();
            PaymentInitiationData paymentData = new PaymentInitiationData(PaymentMode.NET_BANKING);
            paymentData.setName(bankTag.getName());
            paymentData.setCode(bankTag.getCode());
            paymentData.setImageURL(bankTag.getImageUrl());
            listener.onNetBankingPayment(paymentData);
            dismiss();
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // The filtered list may no longer hold the selected bank, so the selection and the
                // enabled button are dropped before the rows are replaced.
                bankAdapter.setSelectedNick(null);
                payButton.setEnabled(false);
                bankAdapter.setOptions(filterOptions(editable.toString()));
            }
        });

        searchInput.setOnFocusChangeListener((view, focused) -> {
            if (focused) {
                // Gaining focus expands the sheet fully; losing focus leaves its state unchanged.
                FrameLayout bottomSheet = NetBankingSheet.this.findViewById(SheetIds.bottomSheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        setOnShowListener(dialog -> {});
    }

    private void setUI() {
        // The user can dismiss this sheet with back or an outside touch, with no callback fired.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        payButton.setEnabled(false);
        // Each row tap replaces the pay button's tag with the newly chosen bank.
        bankAdapter = new BankAdapter(theme, (code, imageUrl, displayName) -> {
            payButton.setTag(new NetBankingMethodsView.BankItem(code, imageUrl, displayName));
            payButton.setEnabled(true);
        });
        // The sheet opens showing every option; searching later narrows the list.
        bankAdapter.setOptions(paymentOptions);
        bankList.setAdapter(bankAdapter);
    }

    private void setTheme() {
        // The enabled hint uses the navigation bar color and the disabled hint uses gray;
        // Color.parseColor throws IllegalArgumentException if the theme string is not a valid
        // color.
        int[] colors = {Color.parseColor(theme.getNavigationBarBackgroundColor()), Color.GRAY};
        int[][] states = {{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}};
        inputLayout.setBoxStrokeColor(Color.parseColor(theme.getNavigationBarBackgroundColor()));
        inputLayout.setHintTextColor(new ColorStateList(states, colors));
    }

    /**
     * Case-insensitive substring match on display name or nick, in the device locale; for example,
     * the query "state" keeps an option displayed as "State Bank". An empty query matches every
     * option because contains("") is true.
     */
    public final List<PaymentOption> filterOptions(String query) {
        ArrayList<PaymentOption> fuzzyMatches = new ArrayList<>();
        for (PaymentOption option : paymentOptions) {
            if (option.getDisplay().toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault())) ||
                    option.getNick().toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault()))) {
                fuzzyMatches.add(option);
            }
        }
        return fuzzyMatches;
    }

    /**
     * Row view for one bank: a logo, a name and a radio button whose checked state marks the
     * selection.
     */
    public static class BankViewHolder extends RecyclerView.ViewHolder implements Deselectable {

        public final RelativeLayout container;
        public final CFNetworkImageView logo;
        public final TextView nameText;
        public final AppCompatRadioButton radio;
        public final CFTheme theme;

        public BankViewHolder(@NonNull View itemView, CFTheme theme) {
            super(itemView);
            container = itemView.findViewById(ViewIds.bankContainer);
            logo = itemView.findViewById(ViewIds.itemIcon);
            nameText = itemView.findViewById(ViewIds.itemName);
            radio = itemView.findViewById(ViewIds.bankRadio);
            this.theme = theme;
            // Colors are applied once per holder at creation, not on every bind.
            applyColors();
        }

        private void applyColors() {
            // A checked radio uses the navigation bar color and an unchecked one uses gray; the
            // name text uses the theme's primary text color.
            int[] radioButtonColorList = {Color.parseColor(theme.getNavigationBarBackgroundColor()), Color.GRAY};
            int textColor = Color.parseColor(theme.getPrimaryTextColor());
            int[][] states = {{android.R.attr.state_checked}, {-android.R.attr.state_checked}};
            nameText.setTextColor(textColor);
            CompoundButtonCompat.setButtonTintList(radio, new ColorStateList(states, radioButtonColorList));
        }

        public void bind(PaymentOption option, String imageUrl) {
            nameText.setText(option.getDisplay());
            // Falls back to the bank placeholder drawable for the logo.
            logo.loadUrl(imageUrl, R.drawable.cf_ic_bank_placeholder);
        }

        public void select() {
            radio.setChecked(true);
        }

        @Override
        public void deselect() {
            radio.setChecked(false);
        }

        /**
         * Gives the adapter the identity it compares against in deselectOthers.
         */
        public Deselectable asDeselectable() {
            return this;
        }
    }

    /**
     * Keeps a single selection, tracked by nick, so the choice survives rebinding and filtering as
     * long as setSelectedNick is not called.
     */
    public static class BankAdapter extends RecyclerView.Adapter<BankViewHolder> {

        public final List<PaymentOption> options = new ArrayList<>();
        /**
         * Every holder bound so far; the set means rebinding the same holder adds no duplicate,
         * and a click unchecks all of them except the tapped one.
         */
        public final HashSet<Deselectable> selectedHolders = new HashSet<>();
        public final CFTheme theme;
        public final BankSelectedListener listener;
        /**
         * Nick of the selected bank, or null when nothing is selected; bind uses it to restore the
         * radio on reused holders.
         */
        public String selectedNick;

        public interface BankSelectedListener {
            void onBankSelected(int code, String imageUrl, String displayName);
        }

        public BankAdapter(CFTheme theme, BankSelectedListener listener) {
            this.theme = theme;
            this.listener = listener;
        }

        public void setSelectedNick(String selectedNick) {
            this.selectedNick = selectedNick;
        }

        @Override
        public int getItemCount() {
            return options.size();
        }

        @Override
        public void onBindViewHolder(@NonNull BankViewHolder holder, int position) {
            // The logo URL is derived from the option's nick with the "32/" argument and is passed
            // on both to the row and to the selection callback.
            String imageUrl = BankLogoResolver.getLogoUrl(options.get(position).getNick(), "32/");
            holder.bind(options.get(position), imageUrl);

            // Holders are reused, so the checked state must be reset on every bind; otherwise a
            // recycled row would keep a stale check mark.
            if (selectedNick != null && selectedNick.equals(options.get(position).getNick())) {
                holder.select();
            } else {
                holder.deselect();
            }

            holder.container.setOnClickListener(view -> {
                // Stores the nick first so later rebinds show this row checked, then updates the
                // visible radios directly without a full refresh.
                selectedNick = options.get(position).getNick();
                holder.select();
                deselectOthers(holder.asDeselectable());
                listener.onBankSelected(options.get(position).getCode(), imageUrl, options.get(position).getDisplay());
            });

            selectedHolders.add(holder);
        }

        /**
         * Compares by reference, so only the holder passed in keeps its check mark.
         */
        public final void deselectOthers(Deselectable keep) {
            for (Deselectable d : selectedHolders) {
                if (d != keep) d.deselect();
            }
        }

        @NonNull
        @Override
        public BankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.bankItem, null);
            return new BankViewHolder(view, theme);
        }

        @Override
        public void onViewRecycled(@NonNull BankViewHolder holder) {
            super.onViewRecycled(holder);
        }

        public void setOptions(List<PaymentOption> options) {
            // Copies the elements into the adapter's own list, so later changes to the caller's
            // list do not alter the rows, then redraws every row.
            this.options.clear();
            this.options.addAll(options);
            notifyDataSetChanged();
        }
    }
}
