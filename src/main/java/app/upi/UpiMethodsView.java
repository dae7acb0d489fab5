/*
 * Builds the UPI section of a payment screen: a UPI-id field with a submit button, an optional QR
 * card and an expandable grid of at most six UPI app cards. Each choice becomes a PaymentMethod.
 * It is either read from a view tag by vpaClickListener or built in an app card's click handler,
 * and submitPayment turns it into PaymentInitiationData for the PaymentListener. saveMethod
 * follows the checkbox and is read at submit time. intentVisible tracks whether intentContainer is
 * shown, and methodCards holds the cards that highlightMethod unhighlights.
 */
package app.upi;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.api.utils.CFUPIUtil;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.utils.ValidationUtil;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cache.BitmapCache;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import res.ArrayIds;
import res.DrawableIds;
import res.LayoutIds;
import res.ViewIds;
import ui.ArrowAnimator;
import ui.ButtonStyler;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import v4.PhoneValidator;
import androidx.core.view.ViewCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.core.widget.ImageViewCompat;

public class UpiMethodsView extends BaseSectionView {
    /**
     * Shared by the UPI-id button, the keyboard's done action and the QR card, so the clicked
     * view's tag must be a PaymentMethod. Only UPI_COLLECT methods are validated, so the QR method
     * with a null id is submitted as is. An empty or invalid id shows the field error instead of
     * paying.
     */
    public final View.OnClickListener vpaClickListener = v -> {
        PaymentMethod method = (PaymentMethod) v.getTag();

        if (PaymentMethod.getMode(method) == PaymentMode.UPI_COLLECT &&
                (PhoneValidator.isEmpty(PaymentMethod.getAppId(method))
                        || !ValidationUtil.isUpiVpaValid(PaymentMethod.getAppId(method)))) {
            setVpaError();
            return;
        }

        submitPayment(method);
    };
    /**
     * The app cards built by populateApps, each tagged with its app id string.
     */
    public final ArrayList<MaterialCardView> methodCards = new ArrayList<>();
    public final CFTheme theme;
    public final MaterialButton vpaButton;
    public final PaymentListener listener;
    public final TextInputEditText vpaInput;
    public final TextView footerText;
    public final LayoutInflater inflater;
    public final GridLayout appGrid;
    public final AppCompatImageView vpaIcon;
    public final MaterialCheckBox saveCheckBox;
    public final TextView intentText;
    public final View rootView;
    public final AppCompatTextView upiHeaderText;
    public final TextView upiHeading;
    public final OrderDetails orderDetails;
    public final ArrowAnimator intentArrow;
    public final ArrowAnimator upiArrow;
    public final ConstraintLayout intentSection;
    public final MaterialCardView vpaCard;
    public final AppCompatImageView vpaTrailingIcon;
    public final LinearLayoutCompat vpaContainer;
    public final ConstraintLayout upiHeader;
    public final TextInputLayout vpaLayout;
    public final LinearLayoutCompat intentContainer;
    /**
     * saveMethod mirrors the save checkbox and is copied into each submission. intentVisible is
     * true while intentContainer is shown.
     */
    public boolean saveMethod = true, intentVisible = false;

    public UpiMethodsView(ViewGroup container,
                          OrderDetails orderDetails, boolean isVpa,
                          boolean isQREnabled,
                          CFTheme theme,
                          ArrayList<CFUPIApp> apps,
                          PaymentListener listener) {
        // With a non-null parent, inflate attaches the layout and returns the parent itself.
        // rootView is therefore the container, and every findViewById below searches the
        // container's whole subtree.
        rootView = LayoutInflater.from(container.getContext())
                .inflate(LayoutIds.upi_payment_section, container);

        this.listener = listener;
        this.orderDetails = orderDetails;
        this.theme = theme;
        inflater = LayoutInflater.from(rootView.getContext());

        vpaInput = rootView.findViewById(ViewIds.vpa_input);

        vpaContainer = rootView.findViewById(ViewIds.vpa_container);
        vpaIcon = rootView.findViewById(ViewIds.vpa_icon);

        vpaCard = rootView.findViewById(ViewIds.vpa_card);

        upiHeader = rootView.findViewById(ViewIds.upi_header);
        upiHeaderText = rootView.findViewById(ViewIds.upi_header_text);
        upiArrow = new ArrowAnimator(rootView.findViewById(ViewIds.upi_arrow), theme);

        intentSection = rootView.findViewById(ViewIds.intent_section);

        vpaLayout = rootView.findViewById(ViewIds.vpa_layout);
        RelativeLayout intentHeader = rootView.findViewById(ViewIds.intent_header);

        intentContainer = rootView.findViewById(ViewIds.intent_container);
        appGrid = rootView.findViewById(ViewIds.app_grid);

        intentArrow = new ArrowAnimator(rootView.findViewById(ViewIds.intent_arrow), theme);

        upiHeading = rootView.findViewById(ViewIds.upi_heading);
        intentText = rootView.findViewById(ViewIds.intent_text);

        vpaButton = rootView.findViewById(ViewIds.vpa_button);

        vpaTrailingIcon = rootView.findViewById(ViewIds.vpa_trailing_icon);
        footerText = rootView.findViewById(ViewIds.footer_text);

        // The UPI-id card is shown only for isVpa, and the heading also needs at least one app.
        if (isVpa) {
            vpaCard.setVisibility(View.VISIBLE);
            if (!apps.isEmpty()) {
                upiHeading.setVisibility(View.VISIBLE);
            }
        }

        saveCheckBox = rootView.findViewById(ViewIds.save_checkbox);

        ButtonStyler.apply(vpaButton, orderDetails, theme);

        // Must run after every field it tints is assigned; a theme colour string that
        // Color.parseColor cannot read throws here.
        applyTheme();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vpaInput.setAutofillHints("upiVirtualPaymentAddress");
        }

        vpaInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            public void afterTextChanged(Editable s) {
            }

            // Each edit clears any error and retags the button with a fresh UPI_COLLECT method
            // that carries the typed text and the name UPI. A click or done action then submits
            // the latest text. The button is enabled only for a non-empty, valid id.
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                String vpa = s.toString();
                vpaLayout.setError("");
                vpaLayout.setErrorEnabled(false);

                vpaButton.setTag(new PaymentMethod(PaymentMode.UPI_COLLECT, vpa, null, "UPI"));
                vpaButton.setEnabled(!PhoneValidator.isEmpty(vpa) && ValidationUtil.isUpiVpaValid(vpa));
            }
        });
        // Handles only the done action and returns true to consume it. Invalid input shows the
        // error, while valid input goes through the same click listener using the tag set by the
        // text watcher.
        vpaInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String vpa = vpaInput.getText().toString();
                if (PhoneValidator.isEmpty(vpa) ||
                        !ValidationUtil.isUpiVpaValid(vpa)) {
                    setVpaError();
                    return true;
                }

                vpaClickListener.onClick(vpaButton);
                return true;
            }
            return false;
        });
        vpaInput.setTag("vpa");
        intentContainer.setVisibility(View.GONE);

        appGrid.setColumnCount(3);
        appGrid.setRowCount(2);

        MaterialCardView qrCard = rootView.findViewById(ViewIds.qr_card);

        // The QR card is null-checked. Its method carries only a mode, which vpaClickListener does
        // not validate.
        if (isQREnabled && qrCard != null) {
            qrCard.setVisibility(View.VISIBLE);
            qrCard.setTag(new PaymentMethod(PaymentMode.QR_CODE, null, null, null));
            qrCard.setOnClickListener(vpaClickListener);
        }

        // The listener is attached before the box is checked, so saveMethod stays in step with the
        // checkbox from the start.
        saveCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> saveMethod = isChecked);
        saveCheckBox.setChecked(true);

        vpaButton.setOnClickListener(vpaClickListener);
        // Tapping the intent header first clears card strokes and hides intentSection, then
        // toggles the intent content. An open section closes and reports a collapse; a closed one
        // opens through expandIntent.
        intentHeader.setOnClickListener(v -> {
            clearSelectionAndHideIntent();
            if (intentVisible) {
                hideIntentContent();

                listener.onSectionCollapsed(PaymentMode.UPI_INTENT);
            } else {
                expandIntent();
            }
        });
        // Losing focus hides the soft keyboard. Gaining focus calls highlightMethod with the vpa
        // tag, which keeps the typed id. In both cases an empty field leaves the button disabled.
        vpaInput.setOnFocusChangeListener((v, hasFocus) -> {


            if (!hasFocus) {
                InputMethodManager imm = (InputMethodManager) v.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            } else {
                highlightMethod("vpa");
            }
            if (PhoneValidator.isEmpty(vpaInput.getText().toString()))
                vpaButton.setEnabled(false);
        });

        populateApps(apps);
        bindHeaderToggle();
    }

    @Override
    public boolean isIntentVisible() {
        return intentVisible;
    }

    @Override
    public void showIntent() {
        expandIntent();
    }

    public void showVpaError() {
        setVpaError();
    }

    public final void setVpaError() {
        vpaLayout.setError("Please enter a valid upi id.");
        vpaLayout.setErrorEnabled(true);
    }

    /**
     * Clears the stroke of every card whose tag differs from selectedTag and never sets a
     * highlight colour itself. Any tag other than vpa also empties and unfocuses the UPI-id field,
     * which fires the focus listener and hides the keyboard. Card tags are cast to String,
     * matching the app ids that populateApps stores.
     */
    public final void highlightMethod(String selectedTag) {

        for (MaterialCardView card : methodCards) {
            if (!((String) card.getTag()).equals(selectedTag)) {
                card.setStrokeColor(ContextCompat.getColor(
                        card.getContext(), android.R.color.transparent));
            }
        }

        if (!"vpa".equals(selectedTag)) {
            vpaInput.setText("");
            vpaInput.clearFocus();
        }
    }

    /**
     * Does nothing unless the intent content is open. Otherwise it clears strokes, hides
     * intentSection and closes the content without notifying the listener.
     */
    public void resetState() {
        if (intentVisible) {
            clearSelectionAndHideIntent();
            hideIntentContent();
        }
    }

    private void clearSelectionAndHideIntent() {
        highlightMethod("");
        intentSection.setVisibility(View.GONE);
    }

    private void hideIntentContent() {
        intentVisible = false;
        intentContainer.setVisibility(View.GONE);
        intentArrow.collapse();
    }

    private void applyTheme() {
        final int enabledColor, disabledColor;
        enabledColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
        disabledColor = Color.GRAY;

        final int mainColor = Color.parseColor(theme.getPrimaryTextColor()), errorColor = Color.WHITE;

        ViewCompat.setBackgroundTintList(vpaContainer, ColorStateList.valueOf(enabledColor));

        vpaIcon.setSupportImageTintList(ColorStateList.valueOf(enabledColor));

        final int[][] states = {new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled}};
        vpaLayout.setBoxStrokeColor(enabledColor);
        vpaLayout.setHintTextColor(new ColorStateList(states, new int[]{enabledColor, disabledColor}));

        CompoundButtonCompat.setButtonTintList(saveCheckBox,
                new ColorStateList(states, new int[]{enabledColor, disabledColor}));

        intentText.setTextColor(mainColor);

        // These two views are null-checked because findViewById returns null when an id is not in
        // the inflated layout.
        if (vpaTrailingIcon != null)
            ImageViewCompat.setImageTintList(vpaTrailingIcon, ColorStateList.valueOf(enabledColor));

        if (footerText != null)
            footerText.setTextColor(new ColorStateList(states, new int[]{mainColor, errorColor}));

        upiHeaderText.setTextColor(mainColor);
        upiHeading.setTextColor(mainColor);
    }

    /**
     * Sets intentVisible, shows the content and reports the expansion to the listener before the
     * arrow animates.
     */
    private void expandIntent() {
        intentVisible = true;
        intentContainer.setVisibility(View.VISIBLE);
        listener.onSectionExpanded(PaymentMode.UPI_INTENT);
        intentArrow.expand();
    }

    /**
     * Copies the method's mode, id, icon and name into PaymentInitiationData and adds the current
     * saveMethod, so the checkbox state at tap time decides saving. For the QR method, the id,
     * icon and name are null.
     */
    public final void submitPayment(@NonNull final PaymentMethod method) {
        PaymentInitiationData initiationData = new PaymentInitiationData(
                PaymentMethod.getMode(method)
        );

        initiationData.setId(PaymentMethod.getAppId(method));
        initiationData.setImageRawData(PaymentMethod.getBase64Icon(method));
        initiationData.setName(PaymentMethod.getDisplayName(method));
        initiationData.setSaveMethod(saveMethod);

        listener.startPayment(initiationData);
    }

    /**
     * Toggles intentSection from the UPI header. Only the expanding path runs an AutoTransition on
     * vpaCard, so collapsing happens at once.
     */
    public final void bindHeaderToggle() {
        upiHeader.setOnClickListener(v -> {
            if (intentSection.getVisibility() == View.VISIBLE) {
                intentSection.setVisibility(View.GONE);
                upiArrow.collapse();
            } else {
                TransitionManager.beginDelayedTransition(vpaCard, new AutoTransition());
                intentSection.setVisibility(View.VISIBLE);
                upiArrow.expand();
            }
        });
    }

    /**
     * Orders apps by the upi_app_order string array. Ids in the array come first, in array order,
     * and the rest follow in HashMap iteration order, which is unspecified. Example: order [a, b]
     * with input [c, b, a] gives [a, b, c]. Apps that share an id collapse to the last one in the
     * input.
     */
    @NonNull
    public final ArrayList<CFUPIApp> sortApps(ArrayList<CFUPIApp> installedApps) {
        final List<String> appOrder = Arrays
                .asList(rootView.getResources().getStringArray(ArrayIds.upi_app_order));
        HashMap<String, CFUPIApp> appsWithOrder = new HashMap<>();

        for (int i = 0; i < installedApps.size(); i++) {
            CFUPIApp app = installedApps.get(i);
            appsWithOrder.put(app.getAppId(), app);
        }

        final ArrayList<CFUPIApp> orderedItem = new ArrayList<>();

        for (int i = 0; i < appOrder.size(); i++) {
            String key = appOrder.get(i);
            if (appsWithOrder.containsKey(key)) {
                orderedItem.add(appsWithOrder.get(key));
                appsWithOrder.remove(key);
            }
        }
        for (final Map.Entry<String, CFUPIApp> entry : appsWithOrder.entrySet()) {
            orderedItem.add(entry.getValue());
        }

        return orderedItem;
    }

    /**
     * With more than six apps, a More entry is inserted at index five, so the grid shows five apps
     * plus More. Example: eight apps become nine items, the first six are shown, and tapping More
     * passes the eight apps without More to showMoreApps. The cards are built on the UI thread,
     * and methodCards is refilled there.
     */
    public void populateApps(ArrayList<CFUPIApp> installedApps) {
        final ArrayList<CFUPIApp> sortedItems = sortApps(installedApps);

        if (!sortedItems.isEmpty() && sortedItems.size() > 6) {
            Context context = rootView.getContext();
            if (context != null) {
                Drawable resizedBitmap = ResourcesCompat.getDrawable(context.getResources(),
                        DrawableIds.ic_upi_more, context.getTheme());
                String encodedImage = "";
                // If encoding the icon throws, the exception is ignored and the More entry is
                // still added.
                try {
                    encodedImage = new String(CFUPIUtil.encodeIcon(resizedBitmap));
                } catch (Exception e) {

                }
                sortedItems.add(5, new CFUPIApp("More", encodedImage, "More"));
            }
        }
        ThreadUtil.runOnUIThread(() -> {
            methodCards.clear();
            for (final CFUPIApp app1 :
                    sortedItems.subList(0, Math.min(sortedItems.size(), 6))) {
                // Inflated with rootView for its layout params but not attached; the view joins
                // the grid through addView below.
                View view = inflater.inflate(LayoutIds.upi_app_item, (ViewGroup) rootView, false);
                MaterialCardView card = view.findViewById(ViewIds.app_card);
                card.setTag(app1.getAppId());
                card.setOnClickListener(v -> {
                    // Every tap, including a tap on More, logs a selection event with the app id
                    // before acting.
                    AnalyticsUtil.addEvent(UserEvents.cfevent_payment_method_select, new HashMap() {{
                        put("payment_mode", PaymentMode.UPI_INTENT.name());
                        put("payment_method", app1.getAppId());
                    }});

                    // The copy removes index five, which holds the More entry because the list had
                    // more than six items.
                    if (app1.getAppId().contentEquals("More")) {
                        ArrayList<CFUPIApp> apps = new ArrayList<>(sortedItems);
                        apps.remove(5);
                        listener.showMoreApps(apps, orderDetails);
                    } else {
                        PaymentMethod method = new PaymentMethod(PaymentMode.UPI_INTENT,
                                app1.getAppId(),
                                app1.getBase64Icon(), app1.getDisplayName());
                        submitPayment(method);
                    }
                });

                ImageView imageView = view.findViewById(ViewIds.app_icon);
                // If the bytes do not decode to a bitmap, the card keeps its layout icon and
                // nothing is cached. Otherwise the raw bytes are cached under the app id prefixed
                // with upi:/.
                final byte[] decodedString = Base64.decode(app1.getBase64Icon(), 2);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                if (decodedByte != null) {
                    BitmapCache.getInstance().put("upi:/" + app1.getAppId(), decodedString);
                    imageView.setImageBitmap(decodedByte);
                }

                TextView appName = view.findViewById(ViewIds.app_name);
                appName.setText(app1.getDisplayName());

                methodCards.add(card);
                // Weight 1 on an undefined column makes the three columns share the width evenly,
                // and cards fill rows left to right in insertion order. The top margin is in
                // pixels.
                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.topMargin = 8;
                layoutParams.setGravity(Gravity.CENTER);
                layoutParams.columnSpec
                        = GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1f);
                view.setLayoutParams(layoutParams);
                appGrid.addView(view);

            }
        });
    }

    /**
     * Receives submissions and, when More is tapped, the request to list the full app list.
     */
    public interface PaymentListener
            extends PaymentCallback {
        void startPayment(@NonNull PaymentInitiationData data);

        void showMoreApps(@NonNull ArrayList<CFUPIApp> upiApps,
                          @NonNull OrderDetails orderDetails);
    }

    /**
     * One payment choice. The UPI-id path sets mode, id and the name UPI, the QR card sets only
     * the mode, and app cards set all four fields.
     */
    public static class PaymentMethod {
        public final PaymentMode mode;
        public final String appId;
        public final String base64Icon;

        public final String displayName;

        public PaymentMethod(PaymentMode mode, String appId, String base64Icon, String displayName) {
            this.mode = mode;
            this.appId = appId;
            this.base64Icon = base64Icon;
            this.displayName = displayName;
        }

        public String getBase64Icon() {
            return base64Icon;
        }

        public String getAppId() {
            return appId;
        }

        public String getDisplayName() {
            return displayName;
        }

        public static PaymentMode getMode(PaymentMethod method) {
            return method.mode;
        }

        public static String getAppId(PaymentMethod method) {
            return method.appId;
        }

        public static String getBase64Icon(PaymentMethod method) {
            return method.base64Icon;
        }

        public static String getDisplayName(PaymentMethod method) {
            return method.displayName;
        }

    }
}
