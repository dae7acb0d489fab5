package base;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Lets vector drawables load from resources on every API level, as each screen asks in its static
 * block under one of several names.
 */
public class AppInit {

    /**
     * This only flips AppCompat's vector-from-resources flag; setFlag, setEnabled, setDebug and
     * configure all forward here.
     */
    public static void setDebugEnabled(boolean enabled) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(enabled);
    }

    public static void setFlag(boolean enabled) {
        setDebugEnabled(enabled);
    }

    public static void setEnabled(boolean enabled) {
        setDebugEnabled(enabled);
    }

    public static void setDebug(boolean enabled) {
        setDebugEnabled(enabled);
    }

    public static void configure(boolean enabled) {
        setDebugEnabled(enabled);
    }
}
