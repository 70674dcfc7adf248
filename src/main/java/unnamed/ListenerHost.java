/*
 * Fragment base that collects HostListener registrations in an insertion-ordered set, ignoring
 * duplicate adds.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class ListenerHost extends BaseFragment {
    public final LinkedHashSet listeners = new LinkedHashSet<>();

    public void addListener(HostListener listener) {
        this.listeners.add(listener);
    }
}
