package app.res;

import com.renterio.R;

/**
 * Holds the app's string resource ids, in the style of ResourceIds.
 */
public abstract class StringRes {
    public static int ok = R.string.ok;
    public static int cancel = R.string.cancel;
}
