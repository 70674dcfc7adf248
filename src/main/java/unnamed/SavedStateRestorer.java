/*
 * Tracks saved-state registry setup for an owner. attach must run once, while the owner's
 * lifecycle is still INITIALIZED. It then runs the onAttach task and registers a RestoreObserver
 * on that lifecycle. providers is a LinkedHashMap, so it keeps registration order.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle$State;

import java.util.LinkedHashMap;

public final class SavedStateRestorer {
    public boolean attached;
    public Bundle restoredState;
    public boolean restored;
    public final StateHolder3 owner;
    public final TaggedTask onAttach;
    public final DateTimeFormats components;
    public final LinkedHashMap providers;
    /**
     * Starts true, so saving is allowed until something turns it off.
     */
    public boolean allowSaving;

    public SavedStateRestorer(StateHolder3 stateHolder3, TaggedTask taggedTask) {
        this.owner = stateHolder3;
        this.onAttach = taggedTask;
        this.components = new DateTimeFormats(14);
        this.providers = new LinkedHashMap<>();
        this.allowSaving = true;
    }

    public final void attach() {
        LifecycleHolder holder = this.owner;
        // Attaching later than the INITIALIZED state would miss lifecycle events the observer
        // needs, so it fails outright.
        if (((LifecycleRegistry) holder.getConfig2()).currentState != Lifecycle$State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        if (this.attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        this.onAttach.call();
        holder.getConfig2().addObserver(new RestoreObserver(1, this));
        // attached is set last, so if onAttach or addObserver throws, the flag stays false.
        this.attached = true;
    }
}
