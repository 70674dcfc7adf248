/*
 * Abstract base type that implements SuspendCallback and adds no members of its own.
 */
package unnamed;

public abstract class AbstractNamedSource implements SuspendCallback {
}
