package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Registered by the Application for every activity; remembers the activity most recently created,
 * started or resumed, so code without an activity at hand (e.g. the network-change screen, which
 * returns to it) can reach the one in front. Held weakly so a finished activity is not kept alive.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static final ActivityTracker INSTANCE = new ActivityTracker();
    private static WeakReference<Activity> current;

    public static Activity currentActivity() {
        WeakReference<Activity> ref = current;
        return ref != null ? ref.get() : null;
    }

    private static void track(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        track(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        track(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        track(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Forget it only if it is still the one remembered.
        if (currentActivity() == activity) {
            current = null;
        }
    }
}
