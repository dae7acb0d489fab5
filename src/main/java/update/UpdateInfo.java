/*
 * Wraps the AppUpdateInfo from one Play update check and answers whether an update is offered.
 */
package update;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * What one update check found on Google Play.
 */
public class UpdateInfo {

    public AppUpdateInfo appUpdateInfo;

    public UpdateInfo(AppUpdateInfo appUpdateInfo) {
        this.appUpdateInfo = appUpdateInfo;
    }

    /**
     * True only for UPDATE_AVAILABLE, so an update already in progress counts as not available.
     */
    public boolean isUpdateAvailable() {
        return appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE;
    }
}
