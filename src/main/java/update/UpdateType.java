package update;

import com.google.android.play.core.install.model.AppUpdateType;

/**
 * The kinds of in-app update: IMMEDIATE blocks the app until the new version is installed.
 */
public class UpdateType {

    /**
     * Play's own AppUpdateType value, so it goes straight to the update manager.
     */
    public static int IMMEDIATE = AppUpdateType.IMMEDIATE;
}
