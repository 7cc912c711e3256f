package god;

import android.util.Log;

/** Counts the use of the functions: here it is logged, nothing more. */
public final class Analytics {
    private Analytics() {
    }

    public static void logEvent(String event) {
        Log.i("Analytics", event);
    }
}
