package app.res;

import com.renterio.R;

/**
 * Holds the app's colour resource ids, in the style of ResourceIds.
 */
public abstract class ColorRes {
    // Login screens
    public static int progressColor = R.color.colorAccent;
}
