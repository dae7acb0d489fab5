package app.res;

import com.renterio.R;

/**
 * Holds the app's drawable resource ids, in the style of ResourceIds.
 */
public abstract class DrawableRes {
    public static int tab_selected_bg = R.drawable.bg_button_selected;
    public static int tab_unselected_bg = R.drawable.bg_button_unselected;
    public static int activeBackground = R.drawable.bg_button_selected;
    public static int inactiveBackground = R.drawable.bg_button_unselected;
}
