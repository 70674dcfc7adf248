/*
 * Provides one Handler bound to the main looper, created when the class loads.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreads {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
