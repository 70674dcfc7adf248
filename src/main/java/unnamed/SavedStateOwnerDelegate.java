/*
 * Wraps a StateMap and forwards its map operations to it, while also supplying a lifecycle and a
 * saved-state registry on demand. At construction it restores any Bundle stored under the
 * saved-state registry key. It then calls getOrCreate under that same key with a task bound to
 * this object. The registry controller and the lifecycle are each created at most once and reused
 * after that.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;

public final class SavedStateOwnerDelegate implements ValueStore, StateHolder3 {
    public OwnerLifecycle lifecycleRegistry;
    public final StateMap delegate;
    public TaskContext savedStateController;

    public SavedStateOwnerDelegate(StateMap savedStateHandle) {
        this.delegate = savedStateHandle;
        Bundle savedState = null;
        // Restoration happens only when the value under the registry key is a Bundle; a missing or
        // other-typed value skips it.
        Object value = savedStateHandle.consume("androidx.savedstate.SavedStateRegistry");
        if (value instanceof Bundle) {
            savedState = (Bundle) value;
        }
        if (savedState != null && this.savedStateController == null) {
            TaskContext f = new TaskContext(new SavedStateRestorer(this, new TaggedTask(9, this)));
            this.savedStateController = f;
            f.restoreState(savedState);
        }
        savedStateHandle.getOrCreate("androidx.savedstate.SavedStateRegistry", new TaggedTask(7, this));
    }

    @Override
    public final StateEntry getOrCreate(String key, ValueFactory factory) {
        return this.delegate.getOrCreate(key, factory);
    }

    @Override
    public final boolean matches(Object obj) {
        return this.delegate.matches(obj);
    }

    @Override
    public final Map entries() {
        return this.delegate.entries();
    }

    @Override
    public final Object consume(String key) {
        return this.delegate.consume(key);
    }

    /**
     * Creates the controller with no saved state if the constructor did not create one, then
     * returns its value as the registry.
     */
    @Override
    public final SavedStateStore getSavedStateRegistry() {
        TaskContext f;
        if (this.savedStateController == null) {
            SavedStateRestorer observer = new SavedStateRestorer(this, new TaggedTask(9, this));
            f = new TaskContext(observer);
            this.savedStateController = f;
            f.restoreState(null);
        }
        return (SavedStateStore) this.savedStateController.value;
    }

    /**
     * The lifecycle is created on the first call and cached, so every later call returns the same
     * object.
     */
    @Override
    public final TransitionHandler getLifecycle() {
        OwnerLifecycle lifecycle = this.lifecycleRegistry;
        if (lifecycle != null) {
            return lifecycle;
        }
        OwnerLifecycle created = new OwnerLifecycle(this, false);
        this.lifecycleRegistry = created;
        return created;
    }
}
