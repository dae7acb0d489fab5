/*
 * Shows notification records in RecyclerView rows, each with a title, a message and a timestamp,
 * and turns a tap on a row into a call to the listener's onRetry with that notification's id. Rows
 * are inflated through the activity's layout inflater. The list is read by reference, so its
 * current size and contents decide what binds.
 */
package adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renterio.model.NotificationBean;

import app.res.LayoutRes;
import app.res.ResourceIds;

import listener.ItemClickListener;

import java.util.List;

/**
 * Shows each notification with its title, text and time. Tapping one asks the listener to load
 * the notifications again.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    public Activity activity;
    public List<NotificationBean> notifications;
    public ItemClickListener listener;

    public NotificationAdapter(Activity activity, List<NotificationBean> notifications, ItemClickListener listener) {
        this.activity = activity;
        this.notifications = notifications;
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView message;
        public TextView time;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(ResourceIds.notificationTitle);
            message = view.findViewById(ResourceIds.notificationMessage);
            time = view.findViewById(ResourceIds.notificationTime);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(activity.getLayoutInflater().inflate(LayoutRes.itemNotification, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the click listener below can capture it. Each bind installs a new
        // listener, so a recycled row always reports the notification bound to it last.
        final NotificationBean notification = notifications.get(position);
        holder.title.setText(notification.getTitle());
        holder.message.setText(notification.getMessage());
        holder.time.setText(notification.getTimestamp());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the id carries data; the other two arguments are always empty strings.
                listener.onRetry(notification.getId(), "", "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }
}
