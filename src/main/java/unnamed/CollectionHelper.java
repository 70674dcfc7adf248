package unnamed;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class CollectionHelper {

    /** Sums the hash codes of every element in a Set, counting null as 0. */
    public static int hashCodeOf(Set<?> set) {
        int sum = 0;
        for (Object o : set) {
            sum += (o != null) ? o.hashCode() : 0;
        }
        return sum;
    }

    /**
     * Removes all elements of `elements` from `set` (iterates the set when
     * `elements` is a larger Set; else iterates elements). Wrapped
     * collections are unwrapped first.
     */
    public static boolean removeAllFrom(SwitchableSet set, Collection<?> elements) {
        // getClass() makes a null elements collection throw NullPointerException before any
        // removal.
        elements.getClass();
        if (elements instanceof CollectionWrapper) {
            elements = ((CollectionWrapper) elements).unwrap();
        }
        boolean changed;
        // Walks the smaller side. When elements is a larger Set, its contains is checked per set
        // entry. Otherwise each element is removed in turn, and duplicates simply fail their
        // second remove.
        if (elements instanceof Set && elements.size() > set.size()) {
            Iterator<?> it = set.iterator();
            changed = false;
            while (it.hasNext()) {
                if (elements.contains(it.next())) {
                    it.remove();
                    changed = true;
                }
            }
        } else {
            changed = false;
            for (Object el : elements) {
                changed |= set.remove(el);
            }
        }
        return changed;
    }

    // Hook for subclasses; does nothing by default.
    public void onHide(FloatingActionButton fab) { }
    // Hook for subclasses; does nothing by default.
    public void onShow() { }
}
