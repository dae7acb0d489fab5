/*
 * Lists UPI apps in a RecyclerView styled from a payment theme. setItems replaces the list,
 * redraws it and, when it holds more than TALL_LIST entries, runs the onTallList callback. Each
 * bind sets the app's name, the theme colours, an unchecked radio button and an icon decoded from
 * Base64. A tap on the row checks that radio and passes the app's id, icon and name to the
 * listener.
 */
package adapters;

import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.utils.CFUPIApp;

import java.util.ArrayList;

/**
 * UPI apps as rows of icon and name; tapping a row picks that app at once. A list longer than
 * TALL_LIST rows reports itself, so the sheet can give it a fixed height.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    public static final int TALL_LIST = 6;

    public final CFTheme theme;
    public final AppSelectedListener listener;
    public final Runnable onTallList;
    public ArrayList<CFUPIApp> items = new ArrayList<>();

    public interface AppSelectedListener {
        void onAppSelected(String appId, String base64Icon, String appName);
    }

    public AppListAdapter(CFTheme theme, AppSelectedListener listener, Runnable onTallList) {
        this.theme = theme;
        this.listener = listener;
        this.onTallList = onTallList;
    }

    public void setItems(ArrayList<CFUPIApp> items) {
        this.items = items;
        notifyDataSetChanged();
        // The test is strictly greater: 7 apps run onTallList, 6 do not. The callback runs on
        // every such setItems call, not just the first.
        if (items.size() > TALL_LIST) {
            onTallList.run();
        }
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.upiAppItem, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        CFUPIApp app = items.get(position);
        TextView name = holder.itemView.findViewById(ViewIds.itemName);
        ImageView icon = holder.itemView.findViewById(ViewIds.itemIcon);
        AppCompatRadioButton radio = holder.itemView.findViewById(ViewIds.upiAppRadio);
        name.setText(app.getDisplayName());
        // Color.parseColor throws IllegalArgumentException when the theme string is not a colour
        // it can read, so a bad theme value makes the bind fail.
        name.setTextColor(Color.parseColor(theme.getPrimaryTextColor()));
        CompoundButtonCompat.setButtonTintList(radio, ColorStateList.valueOf(Color.parseColor(theme.getNavigationBarBackgroundColor())));
        // Reset on every bind because rows are recycled; without it, a row reused for another app
        // could still show the check from an earlier tap.
        radio.setChecked(false);
        byte[] decoded = Base64.decode(app.getBase64Icon(), Base64.NO_WRAP);
        // BitmapFactory returns null for bytes it cannot decode, which leaves the icon view empty
        // instead of failing.
        icon.setImageBitmap(BitmapFactory.decodeByteArray(decoded, 0, decoded.length));
        holder.itemView.findViewById(ViewIds.upiAppContainer).setOnClickListener(view -> {
            radio.setChecked(true);
            listener.onAppSelected(app.getAppId(), app.getBase64Icon(), app.getDisplayName());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public AppViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
