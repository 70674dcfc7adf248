/*
 * Abstract base type that implements SuspendCallback and adds no members.
 */
package unnamed;

public abstract class AbstractAppHandler implements SuspendCallback {
}
