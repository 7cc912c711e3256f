package god;

import android.app.Activity;

/** Reports which page the user sees. */
public final class VisibilityHelper {
    private VisibilityHelper() {
    }

    public static void onShown(Activity activity) {
        EventReporter.report("PageShow", activity.getClass().getSimpleName());
    }
}
