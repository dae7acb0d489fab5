package adapters;

import android.widget.BaseAdapter;

/**
 * A list adapter whose rows are known by position only: a subclass gives the count and the
 * views, and each row's item and id is its position.
 */
public abstract class BaseListAdapter extends BaseAdapter {

    /**
     * Item and id are both just the position, so neither is tied to a row's data.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
