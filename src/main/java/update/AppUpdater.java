package update;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.install.model.InstallErrorCode;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Asks Google Play whether a newer version of the app is out and, when one is, starts Play's
 * in-app update flow for it (com.google.android.play:app-update). The activity gets the flow's
 * result under the given request code; the listener hears the outcome of every check.
 */
public class AppUpdater {

    /**
     * Told what a check found, or the error code and cause that stopped it.
     */
    public interface Listener {

        void onUpdateStatus(UpdateInfo info);

        void onUpdateError(int code, Throwable throwable);
    }

    public Activity activity;
    public int requestCode;
    public AppUpdateManager manager;
    public Listener listener;
    public boolean allowAutoResume;
    /**
     * IMMEDIATE unless setUpdateType changes it; Play receives the value unchanged.
     */
    public int updateType = UpdateType.IMMEDIATE;

    public AppUpdater(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.manager = AppUpdateManagerFactory.create(activity);
    }

    public static AppUpdater create(Activity activity, int requestCode) {
        return new AppUpdater(activity, requestCode);
    }

    /**
     * With this set, an update the app started earlier and that is still running is shown again.
     */
    public AppUpdater setAllowAutoResume(boolean allowAutoResume) {
        this.allowAutoResume = allowAutoResume;
        return this;
    }

    public AppUpdater setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public AppUpdater setUpdateType(int updateType) {
        this.updateType = updateType;
        return this;
    }

    /**
     * Runs one check. The listener must be set first, because every outcome goes to it, including
     * finding no update.
     */
    public void startUpdate() {
        manager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo info) {
                // An offered update counts only if Play allows it for the chosen update type.
                boolean available = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(updateType);
                // Only an update this app started itself that is still running can be reopened,
                // and only with auto-resume on.
                boolean resumed = allowAutoResume && info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS;
                if (available || resumed) {
                    try {
                        manager.startUpdateFlowForResult(info, updateType, activity, requestCode);
                    } catch (IntentSender.SendIntentException e) {
                        listener.onUpdateError(InstallErrorCode.ERROR_INTERNAL_ERROR, e);
                        return;
                    }
                }
                // Reached whether or not a flow was started, so the listener hears the result of
                // every successful check.
                listener.onUpdateStatus(new UpdateInfo(info));
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Play's own error code when the failure carries one; any other failure is
                // reported as ERROR_UNKNOWN.
                listener.onUpdateError(e instanceof InstallException ? ((InstallException) e).getErrorCode() : InstallErrorCode.ERROR_UNKNOWN, e);
            }
        });
    }

    /**
     * Installs an update that Play has finished downloading.
     */
    public void completeUpdate() {
        manager.completeUpdate();
    }
}
