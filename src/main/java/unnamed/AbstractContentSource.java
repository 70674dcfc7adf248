/*
 * Abstract base type that adds no members; it only ties content sources to the SuspendCallback
 * interface.
 */
package unnamed;

public abstract class AbstractContentSource implements SuspendCallback {
}
