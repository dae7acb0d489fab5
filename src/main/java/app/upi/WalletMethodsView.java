/*
 * Renders the collapsible wallet section. It shows every wallet option as a card in a three-column
 * grid, takes a phone number and emits a WALLET PaymentInitiationData to the host callback. The
 * pay button is enabled only when a wallet card is selected and the phone field holds exactly ten
 * characters. Both the card click listener and the phone text watcher re-check that rule. The
 * watcher also trims longer input such as a "+91" or leading "0" prefix down to ten characters.
 * Toggling or collapsing clears the selection, which removes the pay button's stored option.
 */
package app.upi;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.gridlayout.widget.GridLayout;

import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.config.Customer;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import res.LayoutIds;
import res.ViewIds;
import ui.ArrowAnimator;
import ui.ButtonStyler;
import utils.ImageUrlResolver;
import v4.PhoneValidator;

public class WalletMethodsView extends BaseSectionView {

    private final View rootView;

    /**
     * Adds the payment request hook to the shared expand/collapse callbacks.
     */
    public interface WalletCallback extends PaymentCallback {
        void onPaymentRequested(PaymentInitiationData data);
    }

    private WalletCallback callback;
    private final LinearLayoutCompat header;
    private final AppCompatImageView logo;
    private final RelativeLayout toggleRow;
    /**
     * Raw list read as PaymentOption elements when building the grid.
     */
    private final List methods;

    private final GridLayout methodGrid;
    private final TextView titleText;

    private final ArrowAnimator arrowAnimator;
    private MaterialButton payButton;
    private TextInputEditText phoneInput;
    private TextInputLayout phoneLayout;

    private final CFTheme theme;

    private final MaterialCheckBox saveCheckBox;

    private boolean saveMethod = true;

    private LinearLayoutCompat formLayout;

    private boolean expanded = false;


    /**
     * The customer's phone is filled in after bindListeners, so the text watcher runs on it. A
     * stored number with a "+91" prefix is cut to its last ten characters, and the length filter
     * is installed.
     */
    public WalletMethodsView(ViewGroup parent, List methods, OrderDetails orderDetails, Customer customer, CFTheme theme, WalletCallback callback) {

        rootView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.wallet_section, parent);

        this.theme = theme;
        this.methods = methods;
        this.callback = callback;

        // Bind views
        header = rootView.findViewById(ViewIds.wallet_header);
        logo = rootView.findViewById(ViewIds.wallet_logo);
        toggleRow = rootView.findViewById(ViewIds.wallet_toggle_row);
        formLayout = rootView.findViewById(ViewIds.wallet_form);

        methodGrid = rootView.findViewById(ViewIds.wallet_grid);

        phoneInput = rootView.findViewById(ViewIds.wallet_phone_input);
        phoneLayout = rootView.findViewById(ViewIds.wallet_phone_layout);
        titleText = rootView.findViewById(ViewIds.wallet_title);
        arrowAnimator = new ArrowAnimator(rootView.findViewById(ViewIds.wallet_arrow), theme);
        payButton = rootView.findViewById(ViewIds.wallet_pay_button);

        saveCheckBox = rootView.findViewById(ViewIds.wallet_save_checkbox);

        ButtonStyler.apply(payButton, orderDetails, theme);
        applyColors();
        populateMethods();
        bindListeners();

        if (!PhoneValidator.isEmpty(customer.getPhone())) {
            phoneInput.setText(customer.getPhone());
        }
    }


    private void applyColors() {
        int navigationBarColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
        int disabledColor = Color.GRAY;

        int primaryTextColor = Color.parseColor(theme.getPrimaryTextColor());

        ColorStateList colorStateList = ColorStateList.valueOf(navigationBarColor);

        ViewCompat.setBackgroundTintList(header, colorStateList);

        ImageViewCompat.setImageTintList(logo, colorStateList);

        int[][] checkBoxStates = {{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}};
        int[] checkBoxColors = {navigationBarColor, disabledColor};

        titleText.setTextColor(primaryTextColor);

        // The hint reuses the checkbox state list: navigation-bar colour when enabled, grey when
        // disabled.
        phoneLayout.setBoxStrokeColor(navigationBarColor);

        phoneLayout.setHintTextColor(new ColorStateList(checkBoxStates, checkBoxColors));

        CompoundButtonCompat.setButtonTintList(saveCheckBox,
                new ColorStateList(checkBoxStates, checkBoxColors));
    }


    /**
     * Clears the grid first, so a rerun replaces the cards instead of appending. Unlike net
     * banking, no count limit is applied.
     */
    private void populateMethods() {

        methodGrid.setColumnCount(3);
        methodGrid.removeAllViews();

        payButton.setEnabled(false);

        LayoutInflater inflater = LayoutInflater.from(rootView.getContext());

        for (PaymentOption option : (List<PaymentOption>) methods) {

            View btn = inflater.inflate(LayoutIds.wallet_item, null);

            MaterialCardView cardView = btn.findViewById(ViewIds.method_card);
            // The option tag is what the click listener, WalletAnalyticsMap and the pay button all
            // read back.
            cardView.setTag(option);

            cardView.setOnClickListener(methodClickListener);
            CFNetworkImageView logo = btn.findViewById(ViewIds.wallet_item_logo);
            logo.loadUrl(ImageUrlResolver.getImageUrl(option.getNick()), R.drawable.cf_ic_wallet);

            TextView walletName = btn.findViewById(ViewIds.method_name);
            walletName.setText(option.getDisplay());

            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.topMargin = 8;
            params.setGravity(Gravity.CENTER);
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED,
                    GridLayout.FILL,
                    1f);
            btn.setLayoutParams(params);

            methodGrid.addView(btn);
        }
    }

    /**
     * Logs the selection, removes the other outlines, outlines this card and copies its option
     * onto the pay button. Paying is enabled only if the phone text is exactly ten characters;
     * e.g. nine characters keep it disabled until the watcher sees the tenth.
     */
    private final View.OnClickListener methodClickListener = v -> {

        AnalyticsUtil.addEvent(UserEvents.cfevent_payment_method_select, new WalletAnalyticsMap(this, v));

        resetSelection((PaymentOption) v.getTag());
        highlightCard((MaterialCardView) v);

        payButton.setTag(v.getTag());


        if (phoneInput.getText() != null) {
            String phoneText = phoneInput.getText().toString();
            payButton.setEnabled(phoneText.length() == 10);
        } else {
            payButton.setEnabled(false);
        }
    };


    /**
     * Removes outlines from grid items whose tag differs from the given option. Passing null also
     * strips the pay button's option and disables it, and the text watcher then keeps it disabled
     * because its tag check fails.
     */
    private void resetSelection(PaymentOption option) {

        for (int i = 0; i < methodGrid.getChildCount(); i++) {
            View child = methodGrid.getChildAt(i);
            if (!(child instanceof FrameLayout)) {
                continue;
            }

            // Compares the child's own tag by reference with the option; the item root is the
            // card, which carries the option tag.
            if (child.getTag() != option) {
                deselectCard((MaterialCardView) child.findViewById(ViewIds.method_card));
            }
        }

        if (option == null) {
            payButton.setTag(null);
            payButton.setEnabled(false);
        }
    }

    private void deselectCard(MaterialCardView card) {
        card.setStrokeColor(ContextCompat.getColor(card.getContext(), android.R.color.transparent));
    }

    private void clearSelection() {
        resetSelection(null);
    }

    private void highlightCard(MaterialCardView card) {
        card.setStrokeColor(Color.parseColor(theme.getNavigationBarBackgroundColor()));
    }

    /**
     * Uses the option stored on the button by the last card click. The phone text is sent as
     * typed; its ten-character length is enforced only by when the button is enabled. A null
     * editable shows the error instead of paying.
     */
    private final View.OnClickListener payClickListener = v -> {

        PaymentOption option = (PaymentOption) v.getTag();

        if (phoneInput.getText() != null) {

            String phoneNo = phoneInput.getText().toString();
            String url = ImageUrlResolver.getImageUrl(option.getNick());

            PaymentInitiationData data = new PaymentInitiationData(PaymentMode.WALLET);
            data.setName(option.getDisplay());
            data.setImageURL(url);
            data.setPhoneNo(phoneNo);
            data.setCode(option.getCode());
            data.setId(option.getNick());
            data.setSaveMethod(saveMethod);
            callback.onPaymentRequested(data);

        } else {
            phoneLayout.setError("Please Enter a valid phone no.");
            phoneLayout.setErrorEnabled(true);

        }
    };

    /**
     * Returns the number cut down to its last part (without "+91" or a leading "0",
     * else its first ten characters), or null when the text needs no change.
     */
    private String normalizePhone(String phone) {

        // Worked cases: "+91" plus ten digits (13 chars) loses three, "0" plus ten digits (11
        // chars) loses one, and any other text over ten keeps its first ten. Text of ten or fewer
        // returns null.
        if (phone.length() <= 10) return null;

        if (phone.startsWith("+91")) {
            return phone.substring(3);
        } else if (phone.startsWith("0")) {
            return phone.substring(1);
        } else {
            return phone.substring(0, 10);
        }
    }


    private void bindListeners() {

        toggleRow.setOnClickListener(toggleClickListener);
        payButton.setOnClickListener(payClickListener);

        phoneInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // At exactly ten characters a length-10 filter blocks further typing. At any other
                // length all filters are removed, so longer pasted or prefilled text can still
                // arrive and be trimmed in afterTextChanged. setFilters replaces the whole filter
                // array each time.
                if (s.length() == 10) {
                    InputFilter[] FilterArray = new InputFilter[1];

                    FilterArray[0] = new InputFilter.LengthFilter(10);
                    phoneInput.setFilters(FilterArray);
                } else {
                    phoneInput.setFilters(new InputFilter[]{});
                }

                // Any edit clears an error set by the pay listener.
                phoneLayout.setError("");
                phoneLayout.setErrorEnabled(false);

                // Both a ten-character number and a selected wallet, the pay button tag, are
                // required.
                payButton.setEnabled(s.length() == 10 && payButton.getTag() != null);
            }

            @Override
            public void afterTextChanged(Editable s) {

                String normalized = normalizePhone(s.toString());

                if (normalized != null) {
                    // setText re-enters this watcher, but the new text is at most ten characters
                    // or is shorter, so normalizePhone returns null on the next pass and the
                    // recursion stops.
                    phoneInput.setText(normalized);
                }
            }
        });

        saveCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> saveMethod = isChecked);
        // Set checked after the listener is attached; saveMethod already starts true, so it stays
        // in step either way.
        saveCheckBox.setChecked(true);
    }

    /**
     * Clearing the selection first means reopening always starts with no wallet chosen and paying
     * disabled. Collapse is reported here, expansion inside showForm.
     */
    private final View.OnClickListener toggleClickListener = v -> {

        clearSelection();

        if (expanded) {
            hideForm();
            callback.onSectionCollapsed(PaymentMode.WALLET);
        } else {
            showForm();
        }
    };

    private void showForm() {

        formLayout.setVisibility(View.VISIBLE);
        expanded = true;
        arrowAnimator.expand();

        callback.onSectionExpanded(PaymentMode.WALLET);

    }

    private void hideForm() {
        formLayout.setVisibility(View.GONE);
        expanded = false;

        arrowAnimator.collapse();
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void expand() {
        showForm();
    }

    /**
     * Quietly closes the section without calling onSectionCollapsed, and does nothing if it is
     * already closed.
     */
    public void collapse() {
        if (expanded) {
            clearSelection();
            hideForm();
        }
    }
}
