/*
 * Renders the collapsible net-banking section of a payment screen. It shows up to six bank cards
 * in a grid, tracks which one is picked, and turns a pay click into a PaymentInitiationData for
 * the host callback. Card clicks log an analytics event, outline the picked card, store its
 * BankItem on the pay button and enable that button. The toggle row and collapse() both clear the
 * selection and move the expanded flag. A "show more" click hands an alphabetically sorted copy of
 * the full bank list back to the host.
 */
package app.upi;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import res.LayoutIds;
import res.ViewIds;
import ui.ArrowAnimator;
import ui.ButtonStyler;
import utils.BankLogoResolver;

public class NetBankingMethodsView extends BaseSectionView {

    private final View rootView;

    /**
     * Host hooks on top of the shared section callbacks: one receives the built payment request,
     * the other receives the complete bank list after sorting.
     */
    public interface NetBankingCallback extends PaymentCallback {
        void onNetBankingPayment(PaymentInitiationData data);

        void onBanksSorted(List sortedBanks, OrderDetails orderDetails);
    }

    private final LinearLayoutCompat header;
    private final AppCompatImageView logo;
    private final RelativeLayout toggleRow;

    private final GridLayout bankGrid;
    private final TextView titleText;
    private final ArrowAnimator arrowAnimator;
    private final TextView showMoreText;
    private LinearLayoutCompat formLayout;

    /**
     * Raw list read as PaymentOption elements by the casts in populateBanks and the sort
     * comparator.
     */
    private List banks;
    private final MaterialButton payButton;

    private OrderDetails orderDetails;

    private final MaterialCheckBox saveCheckBox;
    /**
     * Mirrors the save checkbox and is copied into each payment request; starts true to match the
     * checkbox being set checked in bindListeners.
     */
    private boolean saveMethod = true;

    private boolean expanded = false;

    private NetBankingCallback callback;


    private final CFTheme theme;
    /**
     * Holds only the cards inflated by the latest populateBanks run; deselectOthers walks it to
     * drop outlines.
     */
    private final ArrayList methodCards = new ArrayList<>();

    /**
     * Immutable snapshot of a displayed bank, stored as a tag on its card and on the pay button so
     * the pay listener can rebuild the request without the PaymentOption.
     */
    public static class BankItem {
        public final int code;
        public final String name;
        public final String imageUrl;

        public BankItem(int code, String imageUrl, String name) {
            this.code = code;
            this.imageUrl = imageUrl;
            this.name = name;
        }

        public static int codeOf(BankItem item) {
            return item.code;
        }

        public static String imageUrlOf(BankItem item) {
            return item.imageUrl;
        }

        public static String nameOf(BankItem item) {
            return item.name;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }

    /**
     * Order matters: views must be found before styling, and populateBanks must build the cards
     * before bindListeners wires the toggle that clears card selection. Inflating with the parent
     * attaches the section layout to it, so rootView is that parent, not a new child.
     */
    public NetBankingMethodsView(
            ViewGroup parent,
            List banks,
            OrderDetails orderDetails,
            CFTheme theme,
            NetBankingCallback callback) {

        rootView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.net_banking_section, parent);

        this.theme = theme;
        this.banks = banks;
        this.callback = callback;
        this.orderDetails = orderDetails;

        titleText = rootView.findViewById(ViewIds.net_banking_title);
        header = rootView.findViewById(ViewIds.net_banking_header);
        logo = rootView.findViewById(ViewIds.net_banking_logo);
        toggleRow = rootView.findViewById(ViewIds.net_banking_toggle_row);
        formLayout = rootView.findViewById(ViewIds.net_banking_form);
        bankGrid = rootView.findViewById(ViewIds.net_banking_grid);

        arrowAnimator = new ArrowAnimator(rootView.findViewById(ViewIds.net_banking_arrow), theme);
        showMoreText = rootView.findViewById(ViewIds.net_banking_show_more);
        payButton = rootView.findViewById(ViewIds.net_banking_pay_button);
        saveCheckBox = rootView.findViewById(ViewIds.net_banking_save_checkbox);

        ButtonStyler.apply(payButton, orderDetails, theme);
        applyColors();
        populateBanks();
        bindListeners();
    }

    private void bindListeners() {
        toggleRow.setOnClickListener(toggleClickListener);
        showMoreText.setOnClickListener(sortClickListener);
        payButton.setOnClickListener(payClickListener);
        // The listener is installed before setChecked(true) so any later toggle by the user
        // updates saveMethod.
        saveCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> saveMethod = isChecked);
        saveCheckBox.setChecked(true);
    }


    private void applyColors() {

        int navigationBarColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
        int disabledColor = Color.GRAY;

        int primaryTextColor = Color.parseColor(theme.getPrimaryTextColor());

        // The first matching state wins: enabled boxes take the navigation-bar colour and disabled
        // ones fall back to grey.
        int[][] checkBoxStates = {{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}};
        int[] checkBoxColors = {navigationBarColor, disabledColor};

        ColorStateList colorStateList = ColorStateList.valueOf(navigationBarColor);

        ViewCompat.setBackgroundTintList(header, colorStateList);

        ImageViewCompat.setImageTintList(logo, colorStateList);

        showMoreText.setTextColor(navigationBarColor);

        titleText.setTextColor(primaryTextColor);

        CompoundButtonCompat.setButtonTintList(saveCheckBox,
                new ColorStateList(checkBoxStates, checkBoxColors));
    }


    /**
     * Rebuilds the card list and disables paying until a card is clicked. A 3×2 grid fits the
     * six-card cap below.
     */
    private void populateBanks() {

        bankGrid.setColumnCount(3);
        bankGrid.setRowCount(2);

        payButton.setEnabled(false);

        methodCards.clear();

        LayoutInflater inflater = LayoutInflater.from(rootView.getContext());

        // Caps visible banks at six; e.g. ten banks give six cards and a visible "show more",
        // while four banks give four cards and hide it.
        int showLimitBanks = Math.min(banks.size(), 6);

        for (PaymentOption option : (List<PaymentOption>) banks.subList(0, showLimitBanks)) {

            // Inflated without a parent, so the grid layout params are set by hand below instead
            // of coming from the item XML.
            View bankLayout = inflater.inflate(LayoutIds.bank_item, null);

            MaterialCardView btn = bankLayout.findViewById(ViewIds.method_card);

            String imageUrl = BankLogoResolver.getLogoUrl(option.getNick(), "32/");
            TextView bankName = bankLayout.findViewById(ViewIds.method_name);
            CFNetworkImageView logo = bankLayout.findViewById(ViewIds.bank_item_logo);

            String name = option.getSanitizedName();
            BankItem bankItem = new BankItem(option.getCode(), imageUrl, name);
            // The tag is what deselectOthers reads to compare bank codes.
            btn.setTag(bankItem);

            // Clears other outlines before outlining this card, so at most one card shows the
            // theme stroke. The BankItem is then parked on the pay button for payClickListener.
            btn.setOnClickListener(v -> {
                deselectOthers(NetBankingMethodsView.BankItem.codeOf(bankItem));
                highlightCard(btn);

                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_method_select, new NetBankingAnalyticsMap(this, option));

                payButton.setTag(bankItem);
                payButton.setEnabled(true);
            });

            bankName.setText(name);
            methodCards.add(btn);

            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.topMargin = 8;
            params.setGravity(Gravity.CENTER);
            // An undefined column with FILL and weight 1 lets the grid place items in order and
            // share spare width evenly across the three columns.
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED,
                    GridLayout.FILL,
                    1f);
            bankLayout.setLayoutParams(params);

            bankGrid.addView(bankLayout);

            logo.loadUrl(imageUrl, R.drawable.cf_ic_bank_placeholder);
        }

        if (banks.size() > 6) {
            showMoreText.setVisibility(View.VISIBLE);
        } else {
            showMoreText.setVisibility(View.GONE);
        }
    }

    /**
     * Sorts a copy by sanitized name, so this view's own list and grid stay in their original
     * order; only the callback sees the sorted list.
     */
    private final View.OnClickListener sortClickListener = v -> {

        List sortedBanks = new ArrayList(banks);

        Collections.sort(sortedBanks, (o1, o2) -> {
            PaymentOption bank1 = (PaymentOption) o1;
            PaymentOption bank2 = (PaymentOption) o2;

            return bank1.getSanitizedName().compareTo(bank2.getSanitizedName());
        });

        callback.onBanksSorted(sortedBanks, orderDetails);
    };

    /**
     * Reads the BankItem stored on the button by the last card click; the button stays disabled
     * until such a click, so the tag is set whenever this runs.
     */
    private final View.OnClickListener payClickListener = v -> {

        BankItem bank = (BankItem) v.getTag();

        PaymentInitiationData data = new PaymentInitiationData(PaymentMode.NET_BANKING);
        data.setCode(BankItem.codeOf(bank));
        data.setImageURL(BankItem.imageUrlOf(bank));
        data.setName(BankItem.nameOf(bank));
        data.setSaveMethod(saveMethod);

        callback.onNetBankingPayment(data);
    };

    /**
     * Clears any card selection on both open and close, so a reopened section always starts with
     * the pay button disabled. Only the collapse path notifies the host here; showForm reports
     * expansion itself.
     */
    private final View.OnClickListener toggleClickListener = v -> {

        clearSelection();

        if (expanded) {
            hideForm();
            callback.onSectionCollapsed(PaymentMode.NET_BANKING);
        } else {
            showForm();
        }

    };

    private void showForm() {
        formLayout.setVisibility(View.VISIBLE);
        expanded = true;
        arrowAnimator.expand();

        callback.onSectionExpanded(PaymentMode.NET_BANKING);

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
     * Removes the outline from every card whose code differs from selectedCode. The value -1 is
     * used by clearSelection to reach all cards and also disable the pay button.
     */
    private void deselectOthers(int selectedCode) {

        for (Object o : methodCards) {

            MaterialCardView card = (MaterialCardView) o;
            if (selectedCode != BankItem.codeOf((BankItem) card.getTag())) {
                clearStroke(card);
            }
        }

        if (selectedCode == -1) {
            payButton.setEnabled(false);
        }
    }


    /**
     * Collapses without calling onSectionCollapsed, unlike the toggle row, so the host is not
     * notified. It does nothing when already collapsed.
     */
    public void collapse() {
        if (expanded) {
            clearSelection();
            hideForm();
        }
    }

    private void clearSelection() {
        deselectOthers(-1);
    }

    /**
     * Transparent stroke hides the outline while keeping the card's stroke width.
     */
    private void clearStroke(MaterialCardView card) {
        card.setStrokeColor(ContextCompat.getColor(card.getContext(), android.R.color.transparent));
    }

    private void highlightCard(MaterialCardView card) {
        card.setStrokeColor(Color.parseColor(theme.getNavigationBarBackgroundColor()));
    }
}
