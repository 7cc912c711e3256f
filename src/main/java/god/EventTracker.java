package god;

import android.util.Log;

import java.util.Arrays;

/** Tracks the ad events: here they are logged, nothing more. */
public final class EventTracker {
    private EventTracker() {
    }

    public static void trackEvent(String event, String... values) {
        Log.i("EventTracker", event + " " + Arrays.toString(values));
    }
}
