/*
 * Holds one shared SizedCache, constructed with 13 when the class is first initialized.
 */
package unnamed;

public abstract class CacheHolder {
    public static final SizedCache cache = new SizedCache(13);
}
