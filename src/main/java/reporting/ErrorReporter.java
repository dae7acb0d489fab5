package reporting;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Sends caught errors and breadcrumb messages to Crashlytics. The screens use several verbs for the
 * same two jobs; each hands on to recordException or log.
 */
public class ErrorReporter {

    public static ErrorReporter instance;

    /**
     * Synchronized so concurrent first calls share one reporter.
     */
    public static synchronized ErrorReporter getInstance() {
        if (instance == null) {
            instance = new ErrorReporter();
        }
        return instance;
    }

    public void recordException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public void log(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    /**
     * The aliases below add nothing; changing recordException or log changes all of them.
     */
    public void logError(Throwable throwable) {
        recordException(throwable);
    }

    public void logException(Throwable throwable) {
        recordException(throwable);
    }

    public void report(Throwable throwable) {
        recordException(throwable);
    }

    /**
     * Tags become breadcrumb log lines, not Crashlytics custom keys.
     */
    public void setTag(String tag) {
        log(tag);
    }

    public void addTag(String tag) {
        log(tag);
    }

    public void logMessage(String message) {
        log(message);
    }

    public void recordMessage(String message) {
        log(message);
    }
}
