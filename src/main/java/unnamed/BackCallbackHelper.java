/*
 * Static helpers for the platform back-callback API that fetch an activity's back dispatcher, wrap
 * a listener in a callback adapter and register it, and later unregister that callback.
 * Dispatchers and callbacks are passed as Object and cast back inside, so callers must pass in the
 * values that getBackDispatcher and registerBackCallback returned.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackCallbackHelper {

    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    /**
     * Wraps the listener in an {@link OnBackInvokedCallback} and registers it on the given dispatcher.
     */
    public static OnBackInvokedCallback registerBackCallback(
            Object backDispatcher,
            final BackPressListener onBackPressListener) {
        // A null listener fails here, before any adapter is built or registered.
        Objects.requireNonNull(onBackPressListener);
        BackCallbackAdapter callback =
                new BackCallbackAdapter(1, onBackPressListener);
        OnBackInvokedDispatcher dispatcher = (OnBackInvokedDispatcher) backDispatcher;
        CompatUtils.registerBackCallback(dispatcher, callback);
        // The adapter is returned so the caller can keep it and hand it to unregisterBackCallback
        // later.
        return callback;
    }

    /**
     * Unregister a previously registered {@link OnBackInvokedCallback}.
     */
    public static void unregisterBackCallback(Object backDispatcher, Object callback) {
        OnBackInvokedCallback onBackInvokedCallback = CompatUtils.castBackCallback(callback);
        OnBackInvokedDispatcher dispatcher = (OnBackInvokedDispatcher) backDispatcher;
        dispatcher.unregisterOnBackInvokedCallback(onBackInvokedCallback);
    }
}
