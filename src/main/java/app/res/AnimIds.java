package app.res;

import com.renterio.R;

/**
 * Holds the app's screen transition animations, in the style of ResourceIds: the new screen slides
 * in from the right and the old one slides out to the left, under each name the screens use.
 */
public abstract class AnimIds {
    /**
     * Every enter name points to slide_in and every exit name to slide_out, so changing one
     * resource changes all screens.
     */
    public static int enter = R.anim.slide_in;
    public static int exit = R.anim.slide_out;
    public static int activityEnter = R.anim.slide_in;
    public static int activityExit = R.anim.slide_out;
    public static int enterAnim = R.anim.slide_in;
    public static int exitAnim = R.anim.slide_out;
    public static int enter_anim = R.anim.slide_in;
    public static int exit_anim = R.anim.slide_out;
    public static int enter_alternate = R.anim.slide_in;
    public static int slideIn = R.anim.slide_in;
    public static int slideOut = R.anim.slide_out;
}
