/*
 * Lifecycle observer that connects one result key of an ActivityResultRegistry to its callback.
 * ON_START puts the callback and contract into the registry's callback map under the key and
 * delivers any value already waiting for that key. ON_STOP removes that entry, and ON_DESTROY
 * passes the key to the registry's f.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.Lifecycle$Event;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ActivityResultObserver implements LifecycleEventObserver {
    public final ActivityResultRegistry registry;
    public final String key;
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;

    public ActivityResultObserver(ActivityResultRegistry registry, String key, ActivityResultCallback callback, ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public void onStateChanged(ConfigSource owner, Lifecycle$Event event) {
        ActivityResultRegistry registry = this.registry;
        Map callbacks = registry.e;
        Lifecycle$Event start = Lifecycle$Event.ON_START;
        String key = this.key;
        if (start == event) {
            Bundle results = registry.g;
            LinkedHashMap<String, Object> pendingResults = registry.f;
            ActivityResultCallback callback;
            ActivityResultContract contract;
            callbacks.put(key, new RegisteredCallback(callback = this.callback, contract = this.contract));
            if (pendingResults.containsKey(key)) {
                Object pending = pendingResults.get(key);
                // The value is removed before delivery so a later ON_START cannot deliver it
                // twice; it reaches the callback unparsed.
                pendingResults.remove(key);
                callback.b(pending);
            }
            // A stored raw ActivityResult is instead parsed through the contract from its code and
            // data; if both kinds are waiting, one ON_START delivers both.
            ActivityResult result = (ActivityResult) BundleUtils.getParcelable(key, results);
            if (result != null) {
                results.remove(key);
                callback.b(contract.parseResult(result.getResultCode(), result.getData()));
                return;
            }
        } else if (Lifecycle$Event.ON_STOP == event) {
            callbacks.remove(key);
            return;
        } else if (Lifecycle$Event.ON_DESTROY == event) {
            registry.f(key);
        }

    }

}
