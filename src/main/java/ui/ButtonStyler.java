/*
 * Tints a MaterialButton from the theme's colour strings and labels it with the order's currency
 * and amount; applyTheme only forwards to apply.
 */
package ui;

import android.content.res.ColorStateList;
import android.graphics.Color;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.google.android.material.button.MaterialButton;

/**
 * Styles a checkout pay button: theme colours (grey while disabled) and "Pay" with the amount.
 */
public class ButtonStyler {

    public static void apply(MaterialButton button, OrderDetails orderDetails, CFTheme theme) {
        // ColorStateList takes the first state set that matches, so an enabled button gets the
        // theme background and any other gets grey.
        int[][] states = {{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}};
        // Color.parseColor throws IllegalArgumentException if the theme string is not a colour it
        // can parse.
        int[] colors = {Color.parseColor(theme.getButtonBackgroundColor()), Color.GRAY};
        button.setBackgroundTintList(new ColorStateList(states, colors));
        button.setTextColor(Color.parseColor(theme.getButtonTextColor()));
        // With currency "INR" and amount "500.00", the text is "Pay INR 500.00".
        button.setText("Pay " + orderDetails.getOrderCurrency() + " " + orderDetails.getOrderAmount());
    }

    public static void applyTheme(MaterialButton button, OrderDetails orderDetails, CFTheme theme) {
        apply(button, orderDetails, theme);
    }
}
