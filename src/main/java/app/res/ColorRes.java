package app.res;

import com.renterio.R;

/**
 * Holds the app's colour resource ids, in the style of ResourceIds.
 */
public abstract class ColorRes {
}
