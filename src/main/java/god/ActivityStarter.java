/*
 * Starts an Activity by class, either with a fresh Intent or with a prepared one whose extras
 * travel along.
 */
package god;

import android.content.Context;
import android.content.Intent;

public final class ActivityStarter {
    private ActivityStarter() {
    }

    public static void start(Class<?> activity, Context context) {
        startWithIntent(activity, context, new Intent());
    }

    public static void startWithIntent(Class<?> activity, Context context, Intent intent) {
        // setClass overwrites any component already in the intent, so the class argument always
        // decides the target.
        intent.setClass(context, activity);
        context.startActivity(intent);
    }
}
