/*
 * Abstract base with no members that ties subclasses to the SuspendCallback contract.
 */
package unnamed;

public abstract class BaseEventSource implements SuspendCallback {
}
