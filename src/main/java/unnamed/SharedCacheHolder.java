/*
 * Holds one IndexedFactory, built with 12, shared through a static field.
 */
package unnamed;

public abstract class SharedCacheHolder {
    public static final IndexedFactory cache = new IndexedFactory(12);
}
