package god;

import android.util.Log;

/** Reports the app's events: here they are logged, nothing more. */
public final class EventReporter {
    private static final String TAG = "EventReporter";

    private EventReporter() {
    }

    public static void report(String event, String value) {
        Log.i(TAG, event + ": " + value);
    }

    public static void reportEvent(String event) {
        Log.i(TAG, event);
    }
}
