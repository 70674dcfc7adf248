/*
 * Final subclass that adds no members; all of its behavior comes from SharedCacheHolder.
 */
package unnamed;

public final class DefaultDelegate extends SharedCacheHolder {
}
