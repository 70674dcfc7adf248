/*
 * A reference entry that also exposes its associated CacheReference state.
 */
package unnamed;

public interface StateProvider extends ReferenceEntry
{
    CacheReference getState();
}
