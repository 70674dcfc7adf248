/*
 * Holds a required, non-null list of listeners as an OptionType2 value.
 */
package unnamed;

import java.util.List;

public final class ListenerList implements OptionType2 {
    public final List listeners;

    public ListenerList(List listeners) {
        NullChecks.checkParameter(listeners, "listeners");
        this.listeners = listeners;
    }
}
