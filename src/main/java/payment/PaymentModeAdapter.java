/*
 * Backs a list view with one Button per payment mode, labelled with the rupee prefix followed by
 * the amount. getView reuses a recycled Button when it gets one and attaches a new click listener
 * each time, so a reused button reports the mode at its new position. A tap passes the amount, the
 * shown label and the position as text.
 */
package payment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.util.List;

import app.config.ApiConstants;
import listeners.OnModeSelectedListener;

/**
 * Shows each payment mode as a button with its amount; a tap hands the mode to the listener.
 */
public class PaymentModeAdapter extends BaseAdapter {

    public Context context;
    public List<PaymentMode> paymentModes;
    public OnModeSelectedListener listener;

    public PaymentModeAdapter(Context context, List<PaymentMode> paymentModes, OnModeSelectedListener listener) {
        this.context = context;
        this.paymentModes = paymentModes;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return paymentModes.size();
    }

    @Override
    public Object getItem(int position) {
        return paymentModes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled view that is not a Button is discarded and a new Button is built.
        final Button button = convertView instanceof Button ? (Button) convertView : new Button(context);
        final PaymentMode paymentMode = paymentModes.get(position);
        button.setText(ApiConstants.rupeePrefix + paymentMode.getAmount());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: amount "500" at position 2 passes "500", rupeePrefix + "500" and "2".
                listener.onSelected(paymentMode.getAmount(), button.getText().toString(), String.valueOf(position));
            }
        });
        return button;
    }
}
