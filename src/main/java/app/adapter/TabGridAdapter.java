/*
 * Feeds a grid from a list of TabBean entries. getView inflates or reuses a card and sets its
 * background colour, icon, title and description from the entry at that position. Item ids come
 * from BaseGridAdapter, which uses the position.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renterio.model.TabBean;

import java.util.List;

import app.base.BaseGridAdapter;
import app.res.LayoutRes;
import app.res.ResourceIds;

/**
 * Fills a dialog's choice grid: each card shows its icon, title and description on its own
 * background colour.
 */
public class TabGridAdapter extends BaseGridAdapter {

    public Context context;
    public List<TabBean> items;

    public TabGridAdapter(Context context, List<TabBean> items, String type) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(LayoutRes.homeItemTab, parent, false);
        }
        TabBean item = items.get(position);
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for text it does not recognise, so a bad bgColor fails the
        // whole getView.
        view.findViewById(ResourceIds.tabCard).setBackgroundColor(Color.parseColor(item.getBgColor()));
        ((ImageView) view.findViewById(ResourceIds.tabIcon)).setImageResource(item.getIcon());
        ((TextView) view.findViewById(ResourceIds.tabTitle)).setText(item.getTitle());
        ((TextView) view.findViewById(ResourceIds.tabDesc)).setText(item.getDesc());
        return view;
    }
}
