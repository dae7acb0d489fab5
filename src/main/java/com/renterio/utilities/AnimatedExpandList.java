package com.renterio.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An expandable list whose groups open with the list's own animation, scrolling the opened group's
 * rows into view.
 */
public class AnimatedExpandList extends ExpandableListView {

    public AnimatedExpandList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns false when the group is already open, so nothing changes.
     */
    public boolean expandGroupWithAnimation(int groupPosition) {
        // The true flag asks ExpandableListView to animate the expansion and bring the group's
        // rows into view.
        return expandGroup(groupPosition, true);
    }

    /**
     * Returns false when the group was already closed.
     */
    public boolean collapseGroupWithAnimation(int groupPosition) {
        return collapseGroup(groupPosition);
    }

    /**
     * The adapter for this list: a subclass gives its rows as the "real" children, and the list
     * asks for them through the usual child calls.
     */
    public abstract static class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

        public abstract int getRealChildrenCount(int groupPosition);

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

        /**
         * Final, so subclasses give the count through getRealChildrenCount, and it must match the
         * positions getRealChildView accepts.
         */
        @Override
        public final int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }

        /**
         * Final, so rows always come from getRealChildView. The list passes positions from 0 to
         * getRealChildrenCount minus 1.
         */
        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            return getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        }
    }
}
