package app.base;

import android.widget.BaseAdapter;

/**
 * Base of the adapters that fill the home screen's dialog grids: an item's id is its position.
 */
public abstract class BaseGridAdapter extends BaseAdapter {

    @Override
    public long getItemId(int position) {
        // Ids follow positions, so they change when items are inserted or reordered.
        return position;
    }
}
