/*
 * Passes a frame content velocity to a view. LinkageError is caught, so on platforms without
 * View.setFrameContentVelocity the call does nothing instead of crashing.
 */
package unnamed;

import android.view.View;

public abstract class ScrollCompat {
    public static void setContentVelocity(View view, float velocity) {
        try {
            view.setFrameContentVelocity(velocity);
        } catch (LinkageError e) {
        }
    }
}
