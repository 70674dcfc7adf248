/*
 * Fills the table by ordinal: ON_START, ON_STOP, ON_RESUME and ON_PAUSE get case numbers 1 to 4,
 * and every other event keeps 0. Each store catches NoSuchFieldError, so a constant missing from
 * the loaded Lifecycle.Event leaves its slot at 0 instead of failing class initialization.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

// Ordinal lookup table used by switches over Lifecycle.Event.
public abstract class LifecycleEventSwitchMap2 {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] map = new int[Lifecycle.Event.values().length];
        try {
            map[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}
