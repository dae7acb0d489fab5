package t4;

import android.util.Log;

/** Stand-in for the Cashfree PG SDK's logger (an obfuscated SDK class): writes to the log. */
public class LoggerService {
    private static final LoggerService instance = new LoggerService();

    public static LoggerService getInstance() {
        return instance;
    }

    public void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
