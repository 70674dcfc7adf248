/*
 * Holds five prebuilt PlatformView constants and a helper that wraps any Collection in the most
 * specific unmodifiable view the JDK offers for its type.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

public abstract class CollectionViews {
	/**
	 * Each constant uses type 9 and consecutive arguments: FloatProvider 23 to 27 paired with
	 * ValueDecoder 9 to 13.
	 */
	public static final PlatformView FIRST = new PlatformView(9, new FloatProvider(23), new ValueDecoder(9));
	public static final PlatformView SECOND = new PlatformView(9, new FloatProvider(24), new ValueDecoder(10));
	public static final PlatformView THIRD = new PlatformView(9, new FloatProvider(25), new ValueDecoder(11));
	public static final PlatformView FOURTH = new PlatformView(9, new FloatProvider(26), new ValueDecoder(12));
	public static final PlatformView FIFTH = new PlatformView(9, new FloatProvider(27), new ValueDecoder(13));

	// Creates an unmodifiable view of the given Collection
	public static Collection unmodifiableView(Collection collection) {
		// SortedSet must be tested before Set because every SortedSet is also a Set. For example,
		// a TreeSet keeps its sorted-set interface, an ArrayList comes back as a List view, and an
		// ArrayDeque gets the generic wrapper.
		if (collection instanceof SortedSet) {
			return Collections.unmodifiableSortedSet((SortedSet) collection);
		} else if (collection instanceof Set) {
			return Collections.unmodifiableSet((Set) collection);
		} else if (collection instanceof List) {
			return Collections.unmodifiableList((List) collection);
		} else {
			return Collections.unmodifiableCollection(collection);
		}
	}
}
