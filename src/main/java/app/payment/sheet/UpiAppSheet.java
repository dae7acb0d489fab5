/*
 * Shows a bottom sheet listing installed UPI apps with a pay button pinned below, and hands the
 * chosen app to a UpiSelectionListener. All wiring happens in the show listener: it adds the
 * footer, reserves room for it, styles the pay button, builds a UpiAppAdapter and expands the
 * sheet. A row tap stores a UPI_INTENT PaymentMethod in the pay button's tag. A pay click turns
 * that tag into a PaymentInitiationData, passes it to the listener and closes the sheet.
 */
package app.payment.sheet;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.SheetIds;
import app.ui.LayoutIds;
import app.ui.ViewIds;
import app.upi.UpiMethodsView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import ui.ButtonStyler;
import v4.PhoneValidator;

public class UpiAppSheet extends BottomSheetDialog {

    public final UpiSelectionListener listener;
    public final ArrayList<CFUPIApp> upiApps;
    public final CFTheme theme;
    public final OrderDetails orderDetails;

    /**
     * Null until the sheet is shown, because it is looked up in the inflated footer inside the
     * show listener.
     */
    public MaterialButton payButton;

    public interface UpiSelectionListener {
        void onPaymentData(PaymentInitiationData paymentData);
    }

    public UpiAppSheet(@NonNull Context context,
                       ArrayList<CFUPIApp> upiApps,
                       OrderDetails orderDetails,
                       CFTheme theme,
                       UpiSelectionListener listener) {
        super(context);
        this.upiApps = upiApps;
        this.listener = listener;
        this.orderDetails = orderDetails;
        this.theme = theme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.upiAppSheet);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // All setup runs each time the sheet is shown, using views looked up from the shown
        // dialog.
        setOnShowListener(dialogInterface -> {
            BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;

            CoordinatorLayout coordinatorLayout = dialog.findViewById(SheetIds.coordinator);
            FrameLayout layout = UpiAppSheet.this.findViewById(SheetIds.container);
            LayoutInflater inflater = dialog.getLayoutInflater();

            // Pay button footer pinned to the bottom of the sheet container
            final View bottomView = inflater.inflate(LayoutIds.payButtonFooter, null);
            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            p.gravity = Gravity.BOTTOM;
            bottomView.setLayoutParams(p);
            // Gravity.BOTTOM inside the container keeps the footer at the sheet's bottom edge
            // while the list scrolls.
            layout.addView(bottomView);

            // Reserve space under the sheet content for the footer
            bottomView.post(() -> {
                // Posted so it runs after the footer has been attached to the container.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) coordinatorLayout.getLayoutParams();

                int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                // Measuring with UNSPECIFIED specs gives the footer's natural height; if it
                // measures 72 px, the coordinator gets a 72 px bottom margin, so no list rows sit
                // hidden beneath the footer.
                bottomView.measure(widthMeasureSpec, heightMeasureSpec);
                int height = bottomView.getMeasuredHeight();
                marginLayoutParams.bottomMargin = height;
                layout.requestLayout();
            });

            payButton = bottomView.findViewById(ViewIds.payButton);
            ButtonStyler.applyTheme(payButton, orderDetails, theme);

            // The icon string passed as imageUrl is the app's base64 icon, which the click handler
            // later reads back through getBase64Icon.
            UpiAppAdapter adapter = new UpiAppAdapter(theme, (appId, imageUrl, displayName) -> {
                UpiMethodsView.PaymentMethod paymentMethod = new UpiMethodsView.PaymentMethod(PaymentMode.UPI_INTENT, appId, imageUrl, displayName);
                payButton.setTag(paymentMethod);
                payButton.setEnabled(true);
            });

            payButton.setOnClickListener(view -> {
                // The tag is a PaymentMethod only after a row has been tapped.
                UpiMethodsView.PaymentMethod tag = (UpiMethodsView.PaymentMethod) view.getTag();
                PaymentInitiationData paymentData = new PaymentInitiationData(PaymentMode.UPI_INTENT);
                paymentData.setName(tag.getDisplayName());
                paymentData.setId(tag.getAppId());
                paymentData.setImageRawData(tag.getBase64Icon());
                listener.onPaymentData(paymentData);
                dismiss();
            });

            adapter.setApps(upiApps);

            RecyclerView recyclerView = UpiAppSheet.this.findViewById(ViewIds.upiAppList);
            recyclerView.setAdapter(adapter);

            FrameLayout bottomSheet = dialog.findViewById(SheetIds.bottomSheet);
            // Opens the sheet fully expanded rather than at its peek height.
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    }

    /**
     * Holds no view references; the adapter looks up each child view on every bind.
     */
    public static class UpiAppViewHolder extends RecyclerView.ViewHolder {
        public UpiAppViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Keeps a single selection by app id and redraws every row when the selection changes.
     */
    public static class UpiAppAdapter extends RecyclerView.Adapter<UpiAppViewHolder> {

        public ArrayList<CFUPIApp> apps = new ArrayList<>();
        public final CFTheme theme;
        public final UpiAppSelectedListener listener;
        /**
         * Null until the first tap.
         */
        public String selectedAppId = null;

        public interface UpiAppSelectedListener {
            void onAppSelected(String appId, String imageUrl, String displayName);
        }

        public UpiAppAdapter(CFTheme theme, UpiAppSelectedListener listener) {
            this.theme = theme;
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }

        @Override
        public void onBindViewHolder(@NonNull UpiAppViewHolder upiViewHolder, int position) {
            RelativeLayout relativeLayout = upiViewHolder.itemView.findViewById(ViewIds.upiAppContainer);
            ImageView appIcon = upiViewHolder.itemView.findViewById(ViewIds.itemIcon);
            TextView textView = upiViewHolder.itemView.findViewById(ViewIds.itemName);
            AppCompatRadioButton appRadioButton = upiViewHolder.itemView.findViewById(ViewIds.upiAppRadio);

            applyColors(textView, appRadioButton);

            // The row is checked only when selectedAppId is non-empty per PhoneValidator.isEmpty
            // and equals this row's app id; rebinding resets recycled rows.
            if (PhoneValidator.isEmpty(selectedAppId) || !selectedAppId.equals(apps.get(position).getAppId())) {
                appRadioButton.setChecked(false);
            } else {
                appRadioButton.setChecked(true);
            }

            textView.setText(apps.get(position).getDisplayName());
            // Icons arrive as base64 text, decoded with NO_WRAP into bytes and then into a bitmap.
            byte[] decodedString = Base64.decode(apps.get(position).getBase64Icon(), Base64.NO_WRAP);
            appIcon.setImageBitmap(BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length));

            relativeLayout.setOnClickListener(view -> {
                appRadioButton.setChecked(true);
                // Records the id and redraws all rows, so the previously checked row is unchecked
                // on rebind.
                selectedAppId = apps.get(position).getAppId();
                notifyDataSetChanged();
                CFUPIApp selectedApp = apps.get(position);
                listener.onAppSelected(selectedApp.getAppId(), selectedApp.getBase64Icon(), selectedApp.getDisplayName());
            });
        }

        @NonNull
        @Override
        public UpiAppViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new UpiAppViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.upiAppItem, null));
        }

        @Override
        public void onViewRecycled(@NonNull UpiAppViewHolder holder) {
            AppCompatRadioButton appRadioButton = holder.itemView.findViewById(ViewIds.upiAppRadio);
            super.onViewRecycled(holder);
        }

        public void setApps(ArrayList<CFUPIApp> apps) {
            // Keeps the caller's list itself rather than a copy, then redraws every row.
            this.apps = apps;
            notifyDataSetChanged();
        }

        public final void applyColors(TextView textView, AppCompatRadioButton radioButton) {
            // A checked radio uses the navigation bar color and an unchecked one uses gray;
            // Color.parseColor throws IllegalArgumentException on an invalid theme color string.
            int[] radioButtonColorList = {Color.parseColor(theme.getNavigationBarBackgroundColor()), Color.GRAY};
            int textColor = Color.parseColor(theme.getPrimaryTextColor());
            int[][] states = {{android.R.attr.state_checked}, {-android.R.attr.state_checked}};

            textView.setTextColor(textColor);
            CompoundButtonCompat.setButtonTintList(radioButton, new ColorStateList(states, radioButtonColorList));
        }
    }
}
