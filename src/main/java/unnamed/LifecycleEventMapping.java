/*
 * Table from Lifecycle.Event ordinals to switch case numbers 1 to 7, built once when the class
 * loads.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapping {
    // Maps each lifecycle event ordinal to its switch case index.
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Sized to the enum's length at runtime; slots that are never assigned stay 0, which
        // matches no case.
        int[] indices = new int[Lifecycle.Event.values().length];
        // Each assignment has its own guard, so a constant missing at runtime (NoSuchFieldError)
        // leaves only its slot at 0 and the rest of the table still fills.
        try {
            indices[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indices[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            indices[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            indices[Lifecycle.Event.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            indices[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            indices[Lifecycle.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = indices;
    }
}
