/*
 * Feeds a grid from a list of MenuTabBean entries. getView inflates or reuses a cell and sets its
 * icon and label from the entry at that position, and getItemId uses the entry's own id rather
 * than its position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renterio.model.MenuTabBean;

import java.util.List;

import app.res.LayoutRes;
import app.res.ResourceIds;

/**
 * Fills a menu grid: each cell shows its entry's icon with the label below it.
 */
public class MenuGridAdapter extends BaseAdapter {

    public Context context;
    public List<MenuTabBean> items;

    public MenuGridAdapter(Context context, List<MenuTabBean> items, String type) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The list is read on each call, so an empty list gives an empty grid.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled cell is reused without inflating again, and both of its views are refilled
        // every time, so no stale icon or label remains.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(LayoutRes.homeItemMenu, parent, false);
        }
        ((ImageView) view.findViewById(ResourceIds.menuIcon)).setImageResource(items.get(position).getIcon());
        ((TextView) view.findViewById(ResourceIds.menuName)).setText(items.get(position).getName());
        return view;
    }
}
