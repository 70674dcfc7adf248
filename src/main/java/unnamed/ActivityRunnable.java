/*
 * Runs one of two actions against a stored activity, chosen by the integer code given at
 * construction.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public final class ActivityRunnable implements Runnable {
    public final int actionCode;
    public final ComponentActivity activity;

    public ActivityRunnable(ComponentActivity activity, int actionCode) {
        this.actionCode = actionCode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Code 0 passes the activity to the static helper; every other code calls
        // invalidateOptionsMenu.
        switch (this.actionCode) {
            case 0:
                ComponentActivity.k(this.activity);
                return;
            default:
                int i = ComponentActivity.r0;
                this.activity.invalidateOptionsMenu();
                return;
        }
    }
}
