/*
 * Shows a bottom sheet that lists installed UPI apps for an order, together with the merchant
 * name, order id and amount, and passes the chosen app to UpiAppSelectionListener as UPI intent
 * payment data. onCreate inflates the layout, caches the views, binds the order details and theme
 * colors, builds the ordered app list and installs an adapter. A show listener keeps the sheet
 * expanded through SheetStateCallback. Back presses open a ConfirmDialog whose action cancels this
 * sheet, and that dialog is dismissed when this one stops. A toggle button fades an overlay view
 * in or out.
 */
package app.upi.sheet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.payment.sheet.ConfirmDialog;
import app.resources.SheetIds;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.hidden.network.response.models.config.MerchantInfo;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.QuickUPIApps;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import androidx.core.graphics.drawable.DrawableCompat;

import ids.LayoutIds;
import ids.StringIds;
import ids.ViewIds;

import t4.LoggerService;

import persistence.SdkInstance;

import adapters.AppListAdapter;

public class UpiAppsBottomSheetDialog  extends BottomSheetDialog {

    public ImageView backButton;
    public ImageView toggleButton;
    public TextView titleView;
    public TextView merchantNameView;
    public TextView orderIdView;
    public TextView amountView;
    public RecyclerView appListView;

    /**
     * Iterated by buildAppList without being changed, so a null list makes onCreate throw.
     */
    public final ArrayList installedApps;
    /**
     * Empty when no QuickUPIApps object is given; buildAppList still checks it for null as well.
     */
    public final List quickUpiApps;
    public View overlay;
    /**
     * At most one live confirm dialog is kept: each back press dismisses the previous one before
     * creating a new one.
     */
    public ConfirmDialog confirmDialog;
    /**
     * Read from the SdkInstance singleton when the dialog is constructed; sortApps uses it to
     * order the apps that are not quick apps.
     */
    public final List preferredAppIds;

    public final CFTheme theme;
    public final OrderDetails orderDetails;
    public final MerchantInfo merchantInfo;
    public final UpiAppSelectionListener paymentListener;



    /**
     * Acts only on a confirm dialog that exists and is showing, so it can be called before any
     * back press.
     */
    private void dismissDialog() {
        if(this.confirmDialog != null && this.confirmDialog.isShowing()) {
            this.confirmDialog.dismiss();
        }
    }


    /**
     * Color.parseColor throws IllegalArgumentException for an unparsable color string, and nothing
     * here catches it, so a bad theme color stops onCreate.
     */
    private void setTheme() {
        int primaryTextColor = Color.parseColor(theme.getPrimaryTextColor());
        int backGroundColor = Color.parseColor(theme.getBackgroundColor());
        titleView.setTextColor(primaryTextColor);
        findViewById(ViewIds.sheet_container).setBackgroundColor(backGroundColor);
        DrawableCompat.setTint(toggleButton.getDrawable(), primaryTextColor);
        DrawableCompat.setTint(backButton.getDrawable(), primaryTextColor);
    }


    /**
     * Every lookup searches the layout set by setContentView, so this must run after it.
     */
    public final void initUI() {
        backButton = findViewById(ViewIds.back_button);
        toggleButton = findViewById(ViewIds.toggle_button);
        titleView = findViewById(ViewIds.title);
        merchantNameView = findViewById(ViewIds.merchant_name);
        orderIdView = findViewById(ViewIds.order_id);
        appListView = findViewById(ViewIds.app_list);
        amountView = findViewById(ViewIds.amount);
        overlay = findViewById(ViewIds.overlay);
    }


    /**
     * The overlay's visibility changes only when the animation ends: to VISIBLE for a target of
     * exactly 1 and to GONE for any other value. The duration is the platform's short animation
     * time.
     */
    public final void animateOverlay(float targetAlpha) {
        int duration = getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
        overlay.animate().alpha(targetAlpha).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (targetAlpha == 1f) {
                    overlay.setVisibility(View.VISIBLE);
                } else {
                    overlay.setVisibility(View.GONE);
                }
                overlay.clearAnimation();
            }
        });
    }


    public UpiAppsBottomSheetDialog(Context context, ArrayList installedApps, QuickUPIApps quickUPIApps, OrderDetails orderDetails, MerchantInfo merchantInfo
            , CFTheme theme, UpiAppSelectionListener paymentListener) {
        super(context);
        this.installedApps= installedApps;
        this.quickUpiApps = quickUPIApps != null ? quickUPIApps.getQuickUPIApps() : new ArrayList<>();
        this.preferredAppIds = SdkInstance.getInstance().getPreferredAppIds();
        this.paymentListener = paymentListener;
        this.orderDetails = orderDetails;
        this.merchantInfo = merchantInfo;
        this.theme = theme;
    }

    @Override
    public void onBackPressed() {
        // Closing any open confirm dialog first keeps repeated back presses from stacking dialogs;
        // the new dialog is given cancel on this sheet as its callback.
        dismissDialog();
        confirmDialog = new ConfirmDialog(getContext(), theme, this::cancel);
        confirmDialog.show();
    }

    @Override
    public void onStop() {
        // Dismissing the confirm dialog here keeps it from staying open after this sheet stops.
        super.onStop();
        dismissDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initUI needs the inflated layout, and bindOrderDetails, setTheme and the
        // listeners below need the views that initUI caches.
        setContentView(LayoutIds.upi_apps_sheet);
        initUI();
        bindOrderDetails();
        setTheme();

        // First callback: turns the chosen app's id, name and raw image data into UPI intent
        // payment data, hands it to the listener and only then dismisses the sheet.
        AppListAdapter adapter = new AppListAdapter(theme, (appId, rawBitmap, appName) -> {
            PaymentInitiationData paymentData = new PaymentInitiationData(PaymentMode.UPI_INTENT);
            paymentData.setName(appName);
            paymentData.setId(appId);
            paymentData.setImageRawData(rawBitmap);
            paymentListener.onAppSelected(paymentData);
            dismiss();
        }, () -> {
            // Second callback sets the list height to the screen height in pixels minus 400, for
            // example 2000 on a display 2400 pixels high; when it runs is up to the adapter.
            ViewGroup.LayoutParams layoutParams = appListView.getLayoutParams();
            int heightInPx = getContext().getResources().getDisplayMetrics().heightPixels - 400;
            layoutParams.height = heightInPx;
            appListView.setLayoutParams(layoutParams);
        });

        backButton.setOnClickListener(v -> onBackPressed());
        toggleButton.setOnClickListener(v -> toggleSheet());
        // Tapping the overlay hides it at once, with no animation.
        overlay.setOnClickListener(v -> {
            overlay.setVisibility(View.GONE);
        });

        // The overlay starts hidden, so the first toggle fades it in.
        overlay.setVisibility(View.GONE);
        adapter.setItems(new ArrayList(buildAppList()));
        appListView.setAdapter(adapter);
        setCancelable(false);
        // Touches outside the sheet do not close it.
        setCanceledOnTouchOutside(false);
        // Runs when the sheet is shown: finds the bottom sheet frame by SheetIds.bottom_sheet,
        // opens it fully and adds SheetStateCallback so later drags snap it back to expanded.
        setOnShowListener((dialogInterface) -> {
            FrameLayout bottomSheet = ((BottomSheetDialog) dialogInterface).findViewById(SheetIds.bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            BottomSheetBehavior.from(bottomSheet).addBottomSheetCallback(new SheetStateCallback(UpiAppsBottomSheetDialog.this));
        });
    }


    /**
     * Decides by the overlay's current visibility. Because animateOverlay changes the visibility
     * only when its animation ends, a second tap during a fade still sees the old state.
     */
    public final void toggleSheet() {
        if(overlay.getVisibility() == View.VISIBLE) {
            animateOverlay(0f);
        } else {
            animateOverlay(1f);
        }
    }

    // Installed quick apps come first in quick-app order, the other installed apps follow in preferred order.
    public final List buildAppList() {
        List apps = new ArrayList();
        List quickApps = new ArrayList();
        // Worked example: quick apps [B, A], installed [A, C, B, D] and preferred ids [D] give
        // apps [B, A] and quickApps [C, D]; sortApps turns the latter into [D, C], so the result
        // is [B, A, D, C]. A quick app that is not installed is left out.
        if(this.quickUpiApps != null && !this.quickUpiApps.isEmpty()) {
            // The id set lets the third loop skip installed apps that the second loop already
            // placed by quick-app order.
            Set quickAppIds = new HashSet();
            Iterator iterator = this.quickUpiApps.iterator();

            while(iterator.hasNext()) {
                CFUPIApp app = (CFUPIApp)iterator.next();
                quickAppIds.add(app.getAppId());
            }

            iterator = this.quickUpiApps.iterator();

            while(iterator.hasNext()) {
                CFUPIApp app = (CFUPIApp)iterator.next();
                // Only the first installed app with a matching id is taken, so duplicate installed
                // entries for a quick app appear once.
                Iterator installedIterator = this.installedApps.iterator();

                while(installedIterator.hasNext()) {
                    CFUPIApp installedApp = (CFUPIApp)installedIterator.next();
                    if(installedApp.getAppId().equals(app.getAppId())) {
                        apps.add(installedApp);
                        break;
                    }
                }
            }

            iterator = this.installedApps.iterator();

            while(iterator.hasNext()) {
                CFUPIApp app = (CFUPIApp)iterator.next();
                boolean isNotQuickApp = quickAppIds.contains(app.getAppId()) ^ true;
                if(isNotQuickApp) {
                    quickApps.add(app);
                }
            }
        } else {
            // With no quick apps, every installed app goes to sortApps.
            quickApps.addAll(this.installedApps);
        }

        List sortedFallback = new ArrayList(apps);
        sortedFallback.addAll(this.sortApps(quickApps));
        return sortedFallback;
    }


    public final void bindOrderDetails() {
        // Any exception while binding, such as an amount text shorter than two characters when the
        // span is set, is caught and logged, and the views not yet set keep their earlier text.
        try {
            if(merchantInfo != null && merchantInfo.getMerchantName() != null)  {
                merchantNameView.setText(merchantInfo.getMerchantName());
            }
            if(orderDetails != null) {
                SpannableStringBuilder boldSpan1 = new SpannableStringBuilder();
                if(orderDetails.getOrderId() != null) {
                    orderIdView.setText(orderDetails.getOrderId());
                }

                // USD orders use the usd_amount_format string, while any other or missing currency
                // uses amount_format; the order amount is the only format argument.
                boldSpan1.append(String.format((orderDetails.getOrderCurrency() != null && "USD".equals(orderDetails.getOrderCurrency()) ?
                        getContext().getString(StringIds.usd_amount_format) : getContext().getString(StringIds.amount_format))
                        , orderDetails.getOrderAmount()));
                // The last two characters of the formatted amount are drawn at 80% size.
                boldSpan1.setSpan(new RelativeSizeSpan(0.8F), boldSpan1.length() - 2, boldSpan1.length(), 17);
                amountView.setText(boldSpan1);
            }
        } catch (Exception e) {
            LoggerService.getInstance().log("UPISeamlessBottomSheetDialog", e.getMessage());
        }
    }


    // Apps listed in the preferred ids come first in that order, the rest keep their order.
    public final List sortApps(List apps) {
        List sortedApps = new ArrayList();
        List nonQuickApps = new ArrayList();

        // For preferred ids [D, A] and apps [A, C, D], this loop collects [D, A] and the next
        // keeps [C], giving [D, A, C]. Each preferred id takes at most its first matching app, and
        // the other apps sharing that id are not kept.
        for(String appId: (List<String>) this.preferredAppIds) {
            Iterator iterator = apps.iterator();

            while(iterator.hasNext()) {
                CFUPIApp app = (CFUPIApp)iterator.next();
                boolean matches = app.getAppId().equals(appId);
                if(matches) {
                    sortedApps.add(app);
                    break;
                }
            }
        }

        // A set copy of the preferred ids, used to leave out every app whose id the first loop
        // already covered.
        Set preferredAppIds = new HashSet(this.preferredAppIds);

        for(Iterator iterator = apps.iterator(); iterator.hasNext(); ) {
            CFUPIApp app = (CFUPIApp)iterator.next();
            boolean isNotPreferred = !preferredAppIds.contains(app.getAppId());
            if(isNotPreferred) {
                nonQuickApps.add(app);
            }
        }

        List result = new ArrayList(sortedApps);
        result.addAll(nonQuickApps);
        return result;
    }

    /**
     * Receives the payment data for the app the user picked; it is called before the sheet is
     * dismissed.
     */
    public  interface UpiAppSelectionListener {
        void onAppSelected(PaymentInitiationData paymentInitiationData);

    }

}
